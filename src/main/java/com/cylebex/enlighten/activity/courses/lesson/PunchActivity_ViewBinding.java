/*
 * Binds the punch-card page's views from its layout into PunchActivity's fields using
 * ButterKnife's Utils helpers. It also wires three click targets to the activity's editPunch,
 * exitPage and shareToTimeLine methods. The constructor looks up every id under the given root and
 * fails on any id that is missing, so the layout must contain all of them. unbind may run once: it
 * drops the activity reference, nulls every bound field and removes the three click listeners.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class PunchActivity_ViewBinding implements Unbinder {
  public PunchActivity target;
  /**
   * Held only so unbind can detach their click listeners; the exit and share views have no
   * matching field on the activity.
   */
  public View punchEditView;
  public View exitView;
  public View shareCircleView;

  @UiThread
  public PunchActivity_ViewBinding(PunchActivity target) {
    // Without an explicit root, the window's decor view is searched, so the ids are found only
    // once the activity's layout is in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchActivity_ViewBinding(final PunchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also casts to the listed class; the quoted text names the field in the failure
    // message when the id is absent or has another type.
    target.rlContentContainer = Utils.findRequiredViewAsType(source, R.id.rl_content_container, "field 'rlContentContainer'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.ivCylebex = Utils.findRequiredViewAsType(source, R.id.ic_cylebex, "field 'ivCylebex'", ImageView.class);
    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQrCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_des, "field 'tvQrCodeDes'", TextView.class);
    target.tvFrameDes = Utils.findRequiredViewAsType(source, R.id.tv_frame_des, "field 'tvFrameDes'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.sdvQrCode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrCode'", ImageView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    // This view is both stored in llPunchEdit and given the editPunch handler, so it is fetched
    // untyped first and cast separately on the next line.
    view = Utils.findRequiredView(source, R.id.ll_punch_edit, "field 'llPunchEdit' and method 'editPunch'");
    target.llPunchEdit = Utils.castView(view, R.id.ll_punch_edit, "field 'llPunchEdit'", LinearLayout.class);
    punchEditView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread runs its
    // posted reset, so a rapid double tap calls editPunch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPunch(p0);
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
    // tv_exit and ll_circle are bound only to methods, not to fields on the activity.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exitPage'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'shareToTimeLine'");
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToTimeLine(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchActivity target = this.target;
    // A second call to unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The anonymous listeners capture the activity, so removing them lets the views stop holding
    // it.
    punchEditView.setOnClickListener(null);
    punchEditView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
  }
}
