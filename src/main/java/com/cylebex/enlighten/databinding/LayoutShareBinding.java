/*
 * Binds the share layout R.layout.layout_share to typed references for its child views, so callers
 * can fill its text, images and containers without repeating lookups. Either inflate overload
 * inflates the layout and hands the root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up each required child by ID, stops at the first one that is
 * absent, and builds the binding through the constructor only when every lookup succeeds. The
 * object then just holds the references in final fields and returns the root from getRoot, so it
 * points into the live view tree rather than a snapshot of it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;

/**
 * Instances hold references into one inflated tree; nothing here changes the views, it only makes
 * them reachable by field.
 */
public final class LayoutShareBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind fills it with the view it was given,
   * cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iftHint;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final SimpleDraweeView ivQrcode;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llDescUp;

  /**
   * Filled by bind with the root view itself rather than a looked-up child, so in a bound instance
   * it is the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout llShareContentContainer;

  @NonNull
  public final RelativeLayout rlDescContainer;

  @NonNull
  public final RelativeLayout rlPreferential;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final RelativeLayout rlSongDesc;

  @NonNull
  public final RelativeLayout rlSongIndex;

  @NonNull
  public final RelativeLayout rlSongIndexPrefix;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvSongBg;

  @NonNull
  public final SimpleDraweeView sdvSongBgGradient;

  @NonNull
  public final RelativeLayout songTagContainer;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final BDTextView tvCourseName;

  @NonNull
  public final ZhXiTextView tvCourseZhName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescAction;

  @NonNull
  public final TextView tvDescBold;

  @NonNull
  public final TextView tvDescWhat;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLearnLabel;

  @NonNull
  public final TextView tvLearnNumber;

  @NonNull
  public final TextView tvMusicLabel;

  @NonNull
  public final TextView tvMusicNumber;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvShareAction;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSongIndexBack;

  @NonNull
  public final TextView tvSongIndexFront;

  @NonNull
  public final TextView tvSongPos;

  @NonNull
  public final TextView tvSongTag;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvWordLabel;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * Held only as View, so callers need a cast to reach any subclass-specific method.
   */
  @NonNull
  public final View vBackColor;

  /**
   * Stores each reference as given, with no lookups or checks; bind is the path that ensures all
   * references come from one inflated tree and that llShareContentContainer equals rootView.
   */
  public LayoutShareBinding(@NonNull RelativeLayout rootView, @NonNull IconFontTextView iftHint,
      @NonNull ImageView ivEmoji, @NonNull SimpleDraweeView ivQrcode, @NonNull ImageView ivTag,
      @NonNull LinearLayout llDescUp, @NonNull RelativeLayout llShareContentContainer,
      @NonNull RelativeLayout rlDescContainer, @NonNull RelativeLayout rlPreferential,
      @NonNull RelativeLayout rlQrcode, @NonNull RelativeLayout rlSongDesc,
      @NonNull RelativeLayout rlSongIndex, @NonNull RelativeLayout rlSongIndexPrefix,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull SimpleDraweeView sdvSongBg,
      @NonNull SimpleDraweeView sdvSongBgGradient, @NonNull RelativeLayout songTagContainer,
      @NonNull TextView tvCoupon, @NonNull BDTextView tvCourseName,
      @NonNull ZhXiTextView tvCourseZhName, @NonNull TextView tvDesc,
      @NonNull TextView tvDescAction, @NonNull TextView tvDescBold, @NonNull TextView tvDescWhat,
      @NonNull TextView tvHint, @NonNull TextView tvLearnLabel, @NonNull TextView tvLearnNumber,
      @NonNull TextView tvMusicLabel, @NonNull TextView tvMusicNumber,
      @NonNull TextView tvPreferential, @NonNull TextView tvShareAction, @NonNull TextView tvSlogan,
      @NonNull TextView tvSongIndexBack, @NonNull TextView tvSongIndexFront,
      @NonNull TextView tvSongPos, @NonNull TextView tvSongTag, @NonNull TextView tvUserNickname,
      @NonNull TextView tvWordLabel, @NonNull TextView tvWordNumber, @NonNull View vBackColor) {
    this.rootView = rootView;
    this.iftHint = iftHint;
    this.ivEmoji = ivEmoji;
    this.ivQrcode = ivQrcode;
    this.ivTag = ivTag;
    this.llDescUp = llDescUp;
    this.llShareContentContainer = llShareContentContainer;
    this.rlDescContainer = rlDescContainer;
    this.rlPreferential = rlPreferential;
    this.rlQrcode = rlQrcode;
    this.rlSongDesc = rlSongDesc;
    this.rlSongIndex = rlSongIndex;
    this.rlSongIndexPrefix = rlSongIndexPrefix;
    this.sdvAvatar = sdvAvatar;
    this.sdvSongBg = sdvSongBg;
    this.sdvSongBgGradient = sdvSongBgGradient;
    this.songTagContainer = songTagContainer;
    this.tvCoupon = tvCoupon;
    this.tvCourseName = tvCourseName;
    this.tvCourseZhName = tvCourseZhName;
    this.tvDesc = tvDesc;
    this.tvDescAction = tvDescAction;
    this.tvDescBold = tvDescBold;
    this.tvDescWhat = tvDescWhat;
    this.tvHint = tvHint;
    this.tvLearnLabel = tvLearnLabel;
    this.tvLearnNumber = tvLearnNumber;
    this.tvMusicLabel = tvMusicLabel;
    this.tvMusicNumber = tvMusicNumber;
    this.tvPreferential = tvPreferential;
    this.tvShareAction = tvShareAction;
    this.tvSlogan = tvSlogan;
    this.tvSongIndexBack = tvSongIndexBack;
    this.tvSongIndexFront = tvSongIndexFront;
    this.tvSongPos = tvSongPos;
    this.tvSongTag = tvSongTag;
    this.tvUserNickname = tvUserNickname;
    this.tvWordLabel = tvWordLabel;
    this.tvWordNumber = tvWordNumber;
    this.vBackColor = vBackColor;
  }

  /**
   * Returns the top-level view, which is the one to add to a parent or window when inflate was
   * called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place getRoot() wherever it belongs.
   */
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally adds the root to parent, then binds; when attachToParent is true the root
   * is already in parent before bind can throw for a missing child.
   */
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout's own root, not parent,
    // which is what bind expects; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly;
    // the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a root inflated from this layout or one with the same IDs; rootView must
   * be a RelativeLayout containing each required child, or the call throws.
   */
  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after an early exit from the block it still holds the ID
    // that was not found and the error path can name it.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks to the error path after the
    // block, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // The checks run in this order, so a layout lacking several IDs reports only the first; for
      // example, with both ift_hint and tv_slogan absent the message names ift_hint.
      id = R.id.ift_hint;
      // findChildViewById searches beneath rootView rather than rootView itself and returns null
      // when no descendant has the ID; its generic result is cast to the declared type on
      // assignment.
      IconFontTextView iftHint = ViewBindings.findChildViewById(rootView, id);
      if (iftHint == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      SimpleDraweeView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_desc_up;
      LinearLayout llDescUp = ViewBindings.findChildViewById(rootView, id);
      if (llDescUp == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is given, so it is simply cast; a root of
      // another type fails with ClassCastException before any later lookup runs.
      RelativeLayout llShareContentContainer = (RelativeLayout) rootView;

      id = R.id.rl_desc_container;
      RelativeLayout rlDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDescContainer == null) {
        break missingId;
      }

      id = R.id.rl_preferential;
      RelativeLayout rlPreferential = ViewBindings.findChildViewById(rootView, id);
      if (rlPreferential == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.rl_song_desc;
      RelativeLayout rlSongDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlSongDesc == null) {
        break missingId;
      }

      id = R.id.rl_song_index;
      RelativeLayout rlSongIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlSongIndex == null) {
        break missingId;
      }

      id = R.id.rl_song_index_prefix;
      RelativeLayout rlSongIndexPrefix = ViewBindings.findChildViewById(rootView, id);
      if (rlSongIndexPrefix == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdv_song_bg;
      SimpleDraweeView sdvSongBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvSongBg == null) {
        break missingId;
      }

      id = R.id.sdv_song_bg_gradient;
      SimpleDraweeView sdvSongBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (sdvSongBgGradient == null) {
        break missingId;
      }

      id = R.id.song_tag_container;
      RelativeLayout songTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (songTagContainer == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BDTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_zh_name;
      ZhXiTextView tvCourseZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseZhName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_action;
      TextView tvDescAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAction == null) {
        break missingId;
      }

      id = R.id.tv_desc_bold;
      TextView tvDescBold = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBold == null) {
        break missingId;
      }

      id = R.id.tv_desc_what;
      TextView tvDescWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvDescWhat == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_learn_label;
      TextView tvLearnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnLabel == null) {
        break missingId;
      }

      id = R.id.tv_learn_number;
      TextView tvLearnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnNumber == null) {
        break missingId;
      }

      id = R.id.tv_music_label;
      TextView tvMusicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLabel == null) {
        break missingId;
      }

      id = R.id.tv_music_number;
      TextView tvMusicNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNumber == null) {
        break missingId;
      }

      id = R.id.tv_preferential;
      TextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.tv_share_action;
      TextView tvShareAction = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAction == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_song_index_back;
      TextView tvSongIndexBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSongIndexBack == null) {
        break missingId;
      }

      id = R.id.tv_song_index_front;
      TextView tvSongIndexFront = ViewBindings.findChildViewById(rootView, id);
      if (tvSongIndexFront == null) {
        break missingId;
      }

      id = R.id.tv_song_pos;
      TextView tvSongPos = ViewBindings.findChildViewById(rootView, id);
      if (tvSongPos == null) {
        break missingId;
      }

      id = R.id.tv_song_tag;
      TextView tvSongTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTag == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_word_label;
      TextView tvWordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLabel == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      id = R.id.v_back_color;
      View vBackColor = ViewBindings.findChildViewById(rootView, id);
      if (vBackColor == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; llShareContentContainer is passed as the
      // same root that is cast again here.
      return new LayoutShareBinding((RelativeLayout) rootView, iftHint, ivEmoji, ivQrcode, ivTag,
          llDescUp, llShareContentContainer, rlDescContainer, rlPreferential, rlQrcode, rlSongDesc,
          rlSongIndex, rlSongIndexPrefix, sdvAvatar, sdvSongBg, sdvSongBgGradient, songTagContainer,
          tvCoupon, tvCourseName, tvCourseZhName, tvDesc, tvDescAction, tvDescBold, tvDescWhat,
          tvHint, tvLearnLabel, tvLearnNumber, tvMusicLabel, tvMusicNumber, tvPreferential,
          tvShareAction, tvSlogan, tvSongIndexBack, tvSongIndexFront, tvSongPos, tvSongTag,
          tvUserNickname, tvWordLabel, tvWordNumber, vBackColor);
    }
    // Turns the numeric ID left in id by the failed lookup into its full resource name, such as
    // com.cylebex.enlighten:id/tv_hint, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is signalled by this NullPointerException; the caller never gets a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
