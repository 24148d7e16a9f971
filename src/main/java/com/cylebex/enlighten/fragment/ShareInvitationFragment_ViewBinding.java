/*
 * Connects a ShareInvitationFragment's view fields and two click handlers to its layout, and
 * undoes the wiring on unbind. The constructor looks up each required view by id under source and
 * stores it in the target's field. It also registers debounced click listeners on two more views,
 * which call shareWithSession and shareWithCircle. Those two clickable views are kept here so
 * unbind can detach their listeners. Unbind may run only once, because a second call finds target
 * already cleared and throws.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.IndicatorLayout;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class ShareInvitationFragment_ViewBinding implements Unbinder {
  private ShareInvitationFragment target;

  /**
   * Held only so unbind can remove the listener set on this view, since the fragment has no field
   * for it.
   */
  private View viewWechatSession;

  private View viewWechatCircle;

  @UiThread
  public ShareInvitationFragment_ViewBinding(final ShareInvitationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so a layout
    // change that drops or retypes one of these views breaks binding here rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.shareTip = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip, "field 'shareTip'", TextView.class);
    target.shareTip2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip1, "field 'shareTip2'", TextView.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorLayout'", IndicatorLayout.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bullet_view, "field 'bulletinView'", BulletinView.class);
    target.llShareContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_container, "field 'llShareContainer'", LinearLayout.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.tvSession = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tvSession'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_session, "method 'shareWithSession'");
    viewWechatSession = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double tap
    // triggers shareWithSession only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithSession();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_circle, "method 'shareWithCircle'");
    viewWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithCircle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and then cleared before any field is touched, so a second unbind call hits
    // the null check and throws.
    ShareInvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.shareTip = null;
    target.shareTip2 = null;
    target.indicatorLayout = null;
    target.bulletinView = null;
    target.llShareContainer = null;
    target.llBottomView = null;
    target.tvSession = null;
    target.tvCircle = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    viewWechatSession.setOnClickListener(null);
    viewWechatSession = null;
    viewWechatCircle.setOnClickListener(null);
    viewWechatCircle = null;
  }
}
