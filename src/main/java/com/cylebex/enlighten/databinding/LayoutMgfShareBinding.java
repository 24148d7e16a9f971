/*
 * Wraps the view tree inflated from R.layout.layout_mgf_share and keeps a typed, final reference
 * to each named view, so callers need no further lookups. Callers enter through an inflate
 * overload or call bind on a tree they already hold. inflate builds the tree and hands it to bind,
 * which looks up every required id in a fixed order and then calls the constructor. If any id is
 * absent, bind throws before a binding exists, so an instance returned by bind has every field
 * set. The root must be a RelativeLayout, and that same root object also fills
 * llShareContentContainer.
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
import com.cylebex.enlighten.R;

public final class LayoutMgfShareBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. bind passes the root for this parameter and
   * for llShareContentContainer, so both hold the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flTopHeader;

  @NonNull
  public final IconFontTextView iftHint;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final SimpleDraweeView ivQrcode;

  @NonNull
  public final LinearLayout llDescUp;

  /**
   * This field is not looked up by id: bind casts the root view itself into this slot, so it and
   * rootView refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llShareContentContainer;

  @NonNull
  public final LinearLayout rlDescContainer;

  @NonNull
  public final RelativeLayout rlPreferential;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final RelativeLayout rlShareLayout;

  @NonNull
  public final RelativeLayout rlSongDesc;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvHeadImg;

  @NonNull
  public final TextView tvAbilies1;

  @NonNull
  public final TextView tvAbilies2;

  @NonNull
  public final TextView tvAbilies3;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescWhat;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvShareAction;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSongPos;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserNickname;

  public LayoutMgfShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout flTopHeader,
      @NonNull IconFontTextView iftHint, @NonNull ImageView ivEmoji,
      @NonNull SimpleDraweeView ivQrcode, @NonNull LinearLayout llDescUp,
      @NonNull RelativeLayout llShareContentContainer, @NonNull LinearLayout rlDescContainer,
      @NonNull RelativeLayout rlPreferential, @NonNull RelativeLayout rlQrcode,
      @NonNull RelativeLayout rlShareLayout, @NonNull RelativeLayout rlSongDesc,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull SimpleDraweeView sdvHeadImg,
      @NonNull TextView tvAbilies1, @NonNull TextView tvAbilies2, @NonNull TextView tvAbilies3,
      @NonNull TextView tvClassName, @NonNull TextView tvCoupon, @NonNull TextView tvDesc,
      @NonNull TextView tvDescWhat, @NonNull TextView tvPreferential,
      @NonNull TextView tvShareAction, @NonNull TextView tvSlogan, @NonNull TextView tvSongPos,
      @NonNull TextView tvTip, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.flTopHeader = flTopHeader;
    this.iftHint = iftHint;
    this.ivEmoji = ivEmoji;
    this.ivQrcode = ivQrcode;
    this.llDescUp = llDescUp;
    this.llShareContentContainer = llShareContentContainer;
    this.rlDescContainer = rlDescContainer;
    this.rlPreferential = rlPreferential;
    this.rlQrcode = rlQrcode;
    this.rlShareLayout = rlShareLayout;
    this.rlSongDesc = rlSongDesc;
    this.sdvAvatar = sdvAvatar;
    this.sdvHeadImg = sdvHeadImg;
    this.tvAbilies1 = tvAbilies1;
    this.tvAbilies2 = tvAbilies2;
    this.tvAbilies3 = tvAbilies3;
    this.tvClassName = tvClassName;
    this.tvCoupon = tvCoupon;
    this.tvDesc = tvDesc;
    this.tvDescWhat = tvDescWhat;
    this.tvPreferential = tvPreferential;
    this.tvShareAction = tvShareAction;
    this.tvSlogan = tvSlogan;
    this.tvSongPos = tvSongPos;
    this.tvTip = tvTip;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMgfShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMgfShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so the root's layout attributes
    // resolve against it. Because the view is added on the next line, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mgf_share, parent, false);
    if (attachToParent) {
      // With attachToRoot true, inflate would return the parent. Adding the view here instead
      // keeps root the inflated layout, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMgfShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code after it,
    // where id still holds the id that failed.
    missingId: {
      id = R.id.fl_top_header;
      // Each lookup searches the views under rootView and returns null if the id is absent. The
      // order of these checks decides which id is reported when several are missing.
      LinearLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.id.ift_hint;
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

      id = R.id.ll_desc_up;
      LinearLayout llDescUp = ViewBindings.findChildViewById(rootView, id);
      if (llDescUp == null) {
        break missingId;
      }

      // The root fills this slot, so no lookup or null check is needed. The cast runs only after
      // the five lookups above have succeeded.
      RelativeLayout llShareContentContainer = (RelativeLayout) rootView;

      id = R.id.rl_desc_container;
      LinearLayout rlDescContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_share_layout;
      RelativeLayout rlShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShareLayout == null) {
        break missingId;
      }

      id = R.id.rl_song_desc;
      RelativeLayout rlSongDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlSongDesc == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdv_head_img;
      SimpleDraweeView sdvHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeadImg == null) {
        break missingId;
      }

      // For example, if both tv_abilies1 and tv_coupon are missing, this check breaks first, so
      // only tv_abilies1 is reported.
      id = R.id.tv_abilies1;
      TextView tvAbilies1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbilies1 == null) {
        break missingId;
      }

      id = R.id.tv_abilies2;
      TextView tvAbilies2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbilies2 == null) {
        break missingId;
      }

      id = R.id.tv_abilies3;
      TextView tvAbilies3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbilies3 == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_what;
      TextView tvDescWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvDescWhat == null) {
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

      id = R.id.tv_song_pos;
      TextView tvSongPos = ViewBindings.findChildViewById(rootView, id);
      if (tvSongPos == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. Arguments must follow the constructor's order
      // exactly, because many share the TextView type and a swap would still compile.
      return new LayoutMgfShareBinding((RelativeLayout) rootView, flTopHeader, iftHint, ivEmoji,
          ivQrcode, llDescUp, llShareContentContainer, rlDescContainer, rlPreferential, rlQrcode,
          rlShareLayout, rlSongDesc, sdvAvatar, sdvHeadImg, tvAbilies1, tvAbilies2, tvAbilies3,
          tvClassName, tvCoupon, tvDesc, tvDescWhat, tvPreferential, tvShareAction, tvSlogan,
          tvSongPos, tvTip, tvUserNickname);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name ending in id/ and the entry, for example id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames a required id therefore fails at bind time, not later when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
