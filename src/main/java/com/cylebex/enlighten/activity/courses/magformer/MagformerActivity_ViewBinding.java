/*
 * Finds the activity's bound views inside a root view, assigns them to its fields, attaches the
 * two click handlers, and clears all of this on unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup throws when the id is missing, using the given
 * description in the message. Click handlers are debounced and forward to toPlayVideo and
 * clickTask. The clicked views are kept in fields so that unbind can detach their listeners.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public class MagformerActivity_ViewBinding implements Unbinder {
  public MagformerActivity target;

  public View guideBtnView;

  public View taskView;

  @UiThread
  public MagformerActivity_ViewBinding(MagformerActivity target) {
    // Requires setContentView to have run already, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagformerActivity_ViewBinding(final MagformerActivity target, View source) {
    this.target = target;

    View view;
    target.mNoVideoVp = Utils.findRequiredViewAsType(source, R.id.noVideoViewPager, "field 'mNoVideoVp'", NoScrollViewPager.class);
    target.llNoVideo = Utils.findRequiredViewAsType(source, R.id.llNoVideo, "field 'llNoVideo'", LinearLayout.class);
    target.mCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'mCustomerService'");
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    // Found once as a plain View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.guideBtn, "field 'guideBtn' and method 'toPlayVideo'");
    target.guideBtn = Utils.castView(view, R.id.guideBtn, "field 'guideBtn'", IconFontTextView.class);
    guideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toPlayVideo(clicked);
      }
    });
    // iv_task has no field on the activity; it is kept only in taskView so that its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.iv_task, "method 'clickTask'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagformerActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoVideoVp = null;
    target.llNoVideo = null;
    target.mCustomerService = null;
    target.rlTask = null;
    target.guideBtn = null;

    // Removing the listeners stops the views from keeping references to the old activity.
    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
    taskView.setOnClickListener(null);
    taskView = null;
  }
}
