/*
 * Connects InviteParentShareActivity's annotated fields and click handlers to views found under a
 * root view. The constructor looks up each view by id, assigns it to the activity field and
 * attaches listeners that call cancelClick, noClick, sessionClick or circleClick. The clickable
 * views are also kept here so that unbind can clear their listeners and null every field it set.
 */
package com.cylebex.enlighten.activity.invite.parent;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public class InviteParentShareActivity_ViewBinding implements Unbinder {
  private InviteParentShareActivity target;

  /**
   * This field and the next three are kept only so unbind can remove the click listeners attached
   * in the constructor.
   */
  private View topView;

  private View shareInvitationClickView;

  private View sessionView;

  private View circleView;

  @UiThread
  public InviteParentShareActivity_ViewBinding(InviteParentShareActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteParentShareActivity_ViewBinding(final InviteParentShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type. The quoted description is used
    // in the error raised when it does not.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mTvScanFor = Utils.findRequiredViewAsType(source, R.id.tv_scan_for, "field 'mTvScanFor'", TextView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'mIvQrCode'", ImageView.class);
    target.mTvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip, "field 'mTvBottomTitle'", TextView.class);
    target.mTvBottomScore = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip1, "field 'mTvBottomScore'", TextView.class);
    target.mBulletinView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'mBulletinView'", BulletinView.class);
    // One view serves both as the mShareView field and as the cancelClick target.
    view = Utils.findRequiredView(source, R.id.rl_top_view, "field 'mShareView' and method 'cancelClick'");
    target.mShareView = view;
    topView = view;
    // The debouncing listener suppresses rapid repeat clicks, on top of the activity's own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_view, "field 'shareInvitationView' and method 'noClick'");
    target.shareInvitationView = view;
    shareInvitationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_to_session, "method 'sessionClick'");
    sessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sessionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_to_circle, "method 'circleClick'");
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
    InviteParentShareActivity target = this.target;
    // A second unbind throws. The activity calls it once, from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated call detectable.
    this.target = null;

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

    // Removing the listeners drops the anonymous listeners, which hold the activity as target.
    topView.setOnClickListener(null);
    topView = null;
    shareInvitationClickView.setOnClickListener(null);
    shareInvitationClickView = null;
    sessionView.setOnClickListener(null);
    sessionView = null;
    circleView.setOnClickListener(null);
    circleView = null;
  }
}
