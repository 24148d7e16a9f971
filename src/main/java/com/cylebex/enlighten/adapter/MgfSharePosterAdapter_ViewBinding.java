/*
 * Wires an MgfSharePosterAdapter to the views of an already inflated layout, and later releases
 * them, under ButterKnife's Unbinder contract. The constructor looks up nineteen views by resource
 * id inside source and assigns each one to the matching field on the target. unbind reverses this
 * by setting the same nineteen fields to null. The target reference is the only state, and it also
 * works as a guard so that unbinding can happen only once.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class MgfSharePosterAdapter_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already released.
   */
  public MgfSharePosterAdapter target;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field if source has no
   * view with that id or the view is not of the requested class, so a layout missing any of these
   * ids cannot be bound at all.
   */
  @UiThread
  public MgfSharePosterAdapter_ViewBinding(MgfSharePosterAdapter target, View source) {
    this.target = target;

    target.shareContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_content_container, "field 'shareContainer'", RelativeLayout.class);
    target.topHeadMask = Utils.findRequiredViewAsType(source, R.id.fl_top_header, "field 'topHeadMask'", LinearLayout.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.msSdvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'msSdvQrcode'", SimpleDraweeView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.descWhat = Utils.findRequiredViewAsType(source, R.id.tv_desc_what, "field 'descWhat'", TextView.class);
    target.shareAction = Utils.findRequiredViewAsType(source, R.id.tv_share_action, "field 'shareAction'", TextView.class);
    target.shareCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'shareCoupon'", TextView.class);
    target.rlPreferentialContainer = Utils.findRequiredViewAsType(source, R.id.rl_preferential, "field 'rlPreferentialContainer'", RelativeLayout.class);
    target.preferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'preferential'", TextView.class);
    target.songPos = Utils.findRequiredViewAsType(source, R.id.tv_song_pos, "field 'songPos'", TextView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'userNickName'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.mSdvCenterImg = Utils.findRequiredViewAsType(source, R.id.sdv_head_img, "field 'mSdvCenterImg'", SimpleDraweeView.class);
    target.rlDescContainer = Utils.findRequiredViewAsType(source, R.id.rl_desc_container, "field 'rlDescContainer'", LinearLayout.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mClassName'", TextView.class);
    target.mTvAbilies1 = Utils.findRequiredViewAsType(source, R.id.tv_abilies1, "field 'mTvAbilies1'", TextView.class);
    target.mTvAbilies2 = Utils.findRequiredViewAsType(source, R.id.tv_abilies2, "field 'mTvAbilies2'", TextView.class);
    target.mTvAbilies3 = Utils.findRequiredViewAsType(source, R.id.tv_abilies3, "field 'mTvAbilies3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied into a local and the field is cleared before the views are nulled. A
    // second call therefore finds null and throws, instead of running again.
    MgfSharePosterAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the adapter outlive its layout without keeping the view
    // tree reachable. Any later read of these fields on the target sees null.
    target.shareContainer = null;
    target.topHeadMask = null;
    target.sdvAvatar = null;
    target.msSdvQrcode = null;
    target.desc = null;
    target.descWhat = null;
    target.shareAction = null;
    target.shareCoupon = null;
    target.rlPreferentialContainer = null;
    target.preferential = null;
    target.songPos = null;
    target.userNickName = null;
    target.tvSlogan = null;
    target.mSdvCenterImg = null;
    target.rlDescContainer = null;
    target.mClassName = null;
    target.mTvAbilies1 = null;
    target.mTvAbilies2 = null;
    target.mTvAbilies3 = null;
  }
}
