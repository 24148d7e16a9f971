/*
 * Connects SharePosterMeAdapter's annotated view fields to the views in a given view tree, and
 * later clears them. The constructor looks up each id under source and assigns the typed view to
 * the matching field of target. unbind sets all those fields back to null and forgets target.
 * SharePosterMeAdapter obtains this object through ButterKnife.bind and calls unbind from destory,
 * after which its image callbacks find null views.
 */
package com.cylebex.enlighten.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;

public class SharePosterMeAdapter_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private SharePosterMeAdapter target;

  @UiThread
  public SharePosterMeAdapter_ViewBinding(SharePosterMeAdapter target, View source) {
    this.target = target;

    target.shareContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_content_container, "field 'shareContainer'", RelativeLayout.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    // vBackColor is declared as a plain View, so this lookup has no type cast to fail.
    target.vBackColor = Utils.findRequiredView(source, R.id.v_back_color, "field 'vBackColor'");
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrcode'", SimpleDraweeView.class);
    target.sdvSongGradient = Utils.findRequiredViewAsType(source, R.id.sdv_song_bg_gradient, "field 'sdvSongGradient'", SimpleDraweeView.class);
    target.sdvSongBg = Utils.findRequiredViewAsType(source, R.id.sdv_song_bg, "field 'sdvSongBg'", SimpleDraweeView.class);
    target.tvSongIndexBack = Utils.findRequiredViewAsType(source, R.id.tv_song_index_back, "field 'tvSongIndexBack'", TextView.class);
    target.tvSongIndexFront = Utils.findRequiredViewAsType(source, R.id.tv_song_index_front, "field 'tvSongIndexFront'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.descBold = Utils.findRequiredViewAsType(source, R.id.tv_desc_bold, "field 'descBold'", TextView.class);
    target.descAction = Utils.findRequiredViewAsType(source, R.id.tv_desc_action, "field 'descAction'", TextView.class);
    target.descWhat = Utils.findRequiredViewAsType(source, R.id.tv_desc_what, "field 'descWhat'", TextView.class);
    target.shareAction = Utils.findRequiredViewAsType(source, R.id.tv_share_action, "field 'shareAction'", TextView.class);
    target.shareCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'shareCoupon'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hint'", TextView.class);
    target.rlPreferentialContainer = Utils.findRequiredViewAsType(source, R.id.rl_preferential, "field 'rlPreferentialContainer'", RelativeLayout.class);
    target.preferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'preferential'", TextView.class);
    target.songPos = Utils.findRequiredViewAsType(source, R.id.tv_song_pos, "field 'songPos'", TextView.class);
    target.learnDays = Utils.findRequiredViewAsType(source, R.id.tv_learn_number, "field 'learnDays'", TextView.class);
    target.musicTotal = Utils.findRequiredViewAsType(source, R.id.tv_music_number, "field 'musicTotal'", TextView.class);
    target.wordTotal = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'wordTotal'", TextView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'userNickName'", TextView.class);
    target.songTagContainer = Utils.findRequiredViewAsType(source, R.id.song_tag_container, "field 'songTagContainer'", RelativeLayout.class);
    target.songTag = Utils.findRequiredViewAsType(source, R.id.tv_song_tag, "field 'songTag'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", BDTextView.class);
    target.tvCourseZhName = Utils.findRequiredViewAsType(source, R.id.tv_course_zh_name, "field 'tvCourseZhName'", ZhXiTextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.rlDescContainer = Utils.findRequiredViewAsType(source, R.id.rl_desc_container, "field 'rlDescContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the fields can still be cleared after this.target is set to
    // null.
    SharePosterMeAdapter target = this.target;
    // A second call throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to the views. It also lets the adapter's
    // null checks see that binding has ended.
    target.shareContainer = null;
    target.sdvAvatar = null;
    target.vBackColor = null;
    target.qrcode = null;
    target.sdvSongGradient = null;
    target.sdvSongBg = null;
    target.tvSongIndexBack = null;
    target.tvSongIndexFront = null;
    target.desc = null;
    target.descBold = null;
    target.descAction = null;
    target.descWhat = null;
    target.shareAction = null;
    target.shareCoupon = null;
    target.hint = null;
    target.rlPreferentialContainer = null;
    target.preferential = null;
    target.songPos = null;
    target.learnDays = null;
    target.musicTotal = null;
    target.wordTotal = null;
    target.userNickName = null;
    target.songTagContainer = null;
    target.songTag = null;
    target.tvCourseName = null;
    target.tvCourseZhName = null;
    target.ivTag = null;
    target.tvSlogan = null;
    target.rlDescContainer = null;
  }
}
