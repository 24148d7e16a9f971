/*
 * Assigns the activity's view fields from the views found in its layout and sends clicks on the
 * related-products row to clickOtherSet. unbind later undoes all of this. The one-argument
 * constructor searches from the window's decor view. The clicked view is kept in a field so that
 * unbind can remove its listener after clearing the target's fields.
 */
package com.cylebex.enlighten.activity.sticko;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class StickoCourseImageActivity_ViewBinding implements Unbinder {
  private StickoCourseImageActivity target;

  private View viewOtherSetLayout;

  @UiThread
  public StickoCourseImageActivity_ViewBinding(StickoCourseImageActivity target) {
    // The decor view holds the layout only after setContentView, which is why onCreate binds after
    // setting its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickoCourseImageActivity_ViewBinding(final StickoCourseImageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or belongs to a view of another type; the string
    // names the field in that error.
    target.mAssembleDemo = Utils.findRequiredViewAsType(source, R.id.sdv_assemble_demo, "field 'mAssembleDemo'", SimpleDraweeView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.ztv_header_title, "field 'mHeaderTitle'", ZhTextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.mOtherSet = Utils.findRequiredViewAsType(source, R.id.sdv_other_set, "field 'mOtherSet'", SimpleDraweeView.class);
    // The row view is both stored in a field and given the listener, so it is looked up once
    // untyped and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ll_other_set_layout, "field 'mOtherSetLayout' and method 'clickOtherSet'");
    target.mOtherSetLayout = Utils.castView(view, R.id.ll_other_set_layout, "field 'mOtherSetLayout'", LinearLayout.class);
    viewOtherSetLayout = view;
    // A repeat tap that arrives before the previous one has been handled is dropped, so a fast
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOtherSet();
      }
    });
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mHeaderLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickoCourseImageActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssembleDemo = null;
    target.mHeaderTitle = null;
    target.frameLayout = null;
    target.mOtherSet = null;
    target.mOtherSetLayout = null;
    target.mHeaderLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewOtherSetLayout.setOnClickListener(null);
    viewOtherSetLayout = null;
  }
}
