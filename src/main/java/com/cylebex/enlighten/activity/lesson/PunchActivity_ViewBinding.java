/*
 * Binds the views of a PunchActivity layout to the activity's fields and wires three click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id under a root
 * view, which is the window's decor view unless one is passed, and assigns it to the matching
 * field on the target. The edit, exit and share views get DebouncingOnClickListener instances,
 * which drop repeated taps in quick succession and forward to editPunch, exitPage and
 * shareToTimeLine. Construct the binding only after the layout is set on the activity, and call
 * unbind at most once.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class PunchActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; becoming null is also how unbind detects a
   * second call.
   */
  private PunchActivity target;

  /**
   * The views that carry listeners are held here so unbind can detach them after the target's own
   * fields are cleared; exit and share have no field on the activity.
   */
  private View punchEditView;
  private View exitView;
  private View shareView;

  @UiThread
  public PunchActivity_ViewBinding(PunchActivity target) {
    // Searching from the decor view covers the whole window, so every id below must already be
    // inflated there or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchActivity_ViewBinding(final PunchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // and the quoted description names the field in that error.
    target.rlContentContainer = Utils.findRequiredViewAsType(source, R.id.rl_content_container, "field 'rlContentContainer'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.ivCylebex = Utils.findRequiredViewAsType(source, R.id.ic_cylebex, "field 'ivCylebex'", ImageView.class);
    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.zh_title, "field 'tvTitle'", TextView.class);
    target.tvQrCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_des, "field 'tvQrCodeDes'", TextView.class);
    target.tvFrameDes = Utils.findRequiredViewAsType(source, R.id.tv_frame_des, "field 'tvFrameDes'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.sdvQrCode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrCode'", ImageView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    // This view serves both as a field and as a click source, so the lookup and the cast are
    // separate steps and the description names both uses.
    view = Utils.findRequiredView(source, R.id.ll_punch_edit, "field 'llPunchEdit' and method 'editPunch'");
    target.llPunchEdit = Utils.castView(view, R.id.ll_punch_edit, "field 'llPunchEdit'", LinearLayout.class);
    punchEditView = view;
    // The tapped view is passed through so editPunch receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editPunch(clicked);
      }
    });
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    target.tvPunchHint = Utils.findRequiredViewAsType(source, R.id.tv_punch_hint, "field 'tvPunchHint'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.mShareTipView = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'mShareTipView'", TextView.class);
    target.mShareTipView1 = Utils.findRequiredViewAsType(source, R.id.tv_share_tip1, "field 'mShareTipView1'", TextView.class);
    target.mTvInviteText = Utils.findRequiredViewAsType(source, R.id.tv_invite_text, "field 'mTvInviteText'", TextView.class);
    target.zhTopTitle = Utils.findRequiredViewAsType(source, R.id.zh_top_title, "field 'zhTopTitle'", ZhTextView.class);
    target.tvTopTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_title_desc, "field 'tvTopTitleDesc'", TextView.class);
    // tv_exit backs only a handler, so no field on the target is set, only the local reference for
    // later detaching.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exitPage'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exitPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share_wechat_circle, "method 'shareToTimeLine'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareToTimeLine(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding counts as released from this point
    // on.
    this.target = null;

    target.rlContentContainer = null;
    target.rlTitle = null;
    target.llContent = null;
    target.tvContent = null;
    target.sdvAvatar = null;
    target.ivCylebex = null;
    target.sdvBg = null;
    target.tvDay = null;
    target.tvTitle = null;
    target.tvQrCodeDes = null;
    target.tvFrameDes = null;
    target.tvSlogan = null;
    target.sdvQrCode = null;
    target.rlPhoto = null;
    target.llPunchEdit = null;
    target.llQrCode = null;
    target.tvPunchHint = null;
    target.rvPhotos = null;
    target.svContainer = null;
    target.mShareTipView = null;
    target.mShareTipView1 = null;
    target.mTvInviteText = null;
    target.zhTopTitle = null;
    target.tvTopTitleDesc = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping the finished activity reachable.
    punchEditView.setOnClickListener(null);
    punchEditView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
