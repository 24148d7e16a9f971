/*
 * Finds the activity's views in a source view hierarchy, stores them in the activity's fields and
 * sends clicks on four views to the activity's handler methods. The one-argument constructor uses
 * the window's decor view as the source. The clickable views are also kept in this object's own
 * fields so that unbind can remove their listeners later. unbind sets every bound field of the
 * activity back to null and throws if it is called a second time.
 */
package com.cylebex.enlighten.activity.invite.parent;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class InviteParentSingleShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private InviteParentSingleShareActivity target;

  private View guideView;

  private View exitView;

  private View sessionView;

  private View circleView;

  @UiThread
  public InviteParentSingleShareActivity_ViewBinding(InviteParentSingleShareActivity target) {
    // Every lookup below throws if its id is missing from the hierarchy, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteParentSingleShareActivity_ViewBinding(final InviteParentSingleShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    // tv_guide is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept in guideView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'mTvGuide' and method 'guideClick'");
    target.mTvGuide = Utils.castView(view, R.id.tv_guide, "field 'mTvGuide'", TextView.class);
    guideView = view;
    // A debouncing listener ignores clicks that arrive before its re-enable task runs on the main
    // thread, so a quick double tap calls guideClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideClick();
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mTvScanFor = Utils.findRequiredViewAsType(source, R.id.tv_scan_for, "field 'mTvScanFor'", TextView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'mIvQrCode'", ImageView.class);
    target.mTvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip, "field 'mTvBottomTitle'", TextView.class);
    target.mTvBottomScore = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip1, "field 'mTvBottomScore'", TextView.class);
    target.mBulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'mBulletinView'", BulletinView.class);
    // These two are kept as plain View with no cast, so the layout may use any view type for them.
    target.mShareView = Utils.findRequiredView(source, R.id.rl_top_view, "field 'mShareView'");
    target.shareInvitationView = Utils.findRequiredView(source, R.id.layout_share_view, "field 'shareInvitationView'");
    // The exit, session and circle views have no activity field. Only this binding holds them, so
    // that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'cancelClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_session, "method 'sessionClick'");
    sessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sessionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_circle, "method 'circleClick'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteParentSingleShareActivity target = this.target;
    // Calling unbind a second time throws here instead of failing later on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
    target.mTvGuide = null;
    target.mIvCover = null;
    target.mTvName = null;
    target.mTvAction = null;
    target.mTvScanFor = null;
    target.mTvSlogan = null;
    target.mIvQrCode = null;
    target.mTvBottomTitle = null;
    target.mTvBottomScore = null;
    target.mBulletinView = null;
    target.mShareView = null;
    target.shareInvitationView = null;

    // Removing the listeners drops the anonymous classes' reference to target, so these views stop
    // holding the activity.
    guideView.setOnClickListener(null);
    guideView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    sessionView.setOnClickListener(null);
    sessionView = null;
    circleView.setOnClickListener(null);
    circleView = null;
  }
}
