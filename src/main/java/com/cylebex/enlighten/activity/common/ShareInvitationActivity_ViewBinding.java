/*
 * Looks up the ShareInvitationActivity's views by id, stores them in its fields, and wires the
 * guide and exit views to its goGuide and exit methods. All lookups and listeners are set in the
 * constructor. unbind later clears the fields and listeners, and is allowed to run only once per
 * binding object.
 */
package com.cylebex.enlighten.activity.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public class ShareInvitationActivity_ViewBinding implements Unbinder {
  private ShareInvitationActivity target;

  /**
   * Held so unbind can still detach the listener after the target reference has been dropped.
   */
  private View tvGuideView;

  /**
   * The exit view has no field on the target, so this is the only reference through which its
   * listener can be removed.
   */
  private View tvExitView;

  @UiThread
  public ShareInvitationActivity_ViewBinding(ShareInvitationActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInvitationActivity_ViewBinding(final ShareInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.recycleHeader = Utils.findRequiredViewAsType(source, R.id.recycle_header, "field 'recycleHeader'", RecyclerView.class);
    // The view is fetched once as a plain View, so the same instance serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuide' and method 'goGuide'");
    target.tvGuide = Utils.castView(view, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    tvGuideView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches goGuide once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goGuide();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exit'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInvitationActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recycleHeader = null;
    target.tvGuide = null;
    target.llContent = null;
    target.tvTitle = null;

    // The listeners capture the target, so leaving them on the views would keep the activity
    // reachable after unbinding.
    tvGuideView.setOnClickListener(null);
    tvGuideView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
