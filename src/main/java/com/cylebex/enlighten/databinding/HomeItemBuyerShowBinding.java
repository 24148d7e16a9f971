/*
 * Binds the views of the home_item_buyer_show layout to typed final fields, so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind looks up ten child views by id in a fixed order and builds the binding only when
 * every one is found. The first id that comes back empty is reported by its resource name in a
 * NullPointerException.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.UgcTagView;
import com.cylebex.videoplayer.SimpleVideoView;

public final class HomeItemBuyerShowBinding implements ViewBinding {
  /**
   * The layout's top view, also returned by getRoot. bind casts the root to ConstraintLayout, so a
   * layout whose root is another type fails with ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView avatarImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatTextView labelCommentTxt;

  @NonNull
  public final TextView labelNameTxt;

  @NonNull
  public final TextView likeCountTxt;

  @NonNull
  public final IconFontTextView likeIcon;

  @NonNull
  public final TextView nickNameTxt;

  @NonNull
  public final IconFontTextView playFlagIcon;

  @NonNull
  public final UgcTagView ugcTagView;

  @NonNull
  public final SimpleVideoView videoView;

  /**
   * Stores the given views as they are, with no lookup or null check. bind is the path that checks
   * each view before calling this constructor.
   */
  public HomeItemBuyerShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarImg, @NonNull ImageView img,
      @NonNull AppCompatTextView labelCommentTxt, @NonNull TextView labelNameTxt,
      @NonNull TextView likeCountTxt, @NonNull IconFontTextView likeIcon,
      @NonNull TextView nickNameTxt, @NonNull IconFontTextView playFlagIcon,
      @NonNull UgcTagView ugcTagView, @NonNull SimpleVideoView videoView) {
    this.root = rootView;
    this.avatarImg = avatarImg;
    this.img = img;
    this.labelCommentTxt = labelCommentTxt;
    this.labelNameTxt = labelNameTxt;
    this.likeCountTxt = likeCountTxt;
    this.likeIcon = likeIcon;
    this.nickNameTxt = nickNameTxt;
    this.playFlagIcon = playFlagIcon;
    this.ugcTagView = ugcTagView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the returned root is detached and its layout attributes get no
   * parent-derived layout params.
   */
  @NonNull
  public static HomeItemBuyerShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build layout params. Attaching is done separately by
   * addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static HomeItemBuyerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_buyer_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so after a break leaves the labeled block, id still
   * names the view that was missing. Lookups run in field order: if both img and likeIcon are
   * absent, the error names img.
   */
  @NonNull
  public static HomeItemBuyerShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarImg;
      SimpleDraweeView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.labelCommentTxt;
      AppCompatTextView labelCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelCommentTxt == null) {
        break missingId;
      }

      id = R.id.labelNameTxt;
      TextView labelNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelNameTxt == null) {
        break missingId;
      }

      id = R.id.likeCountTxt;
      TextView likeCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTxt == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      IconFontTextView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.nickNameTxt;
      TextView nickNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTxt == null) {
        break missingId;
      }

      id = R.id.playFlagIcon;
      IconFontTextView playFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (playFlagIcon == null) {
        break missingId;
      }

      id = R.id.ugcTagView;
      UgcTagView ugcTagView = ViewBindings.findChildViewById(rootView, id);
      if (ugcTagView == null) {
        break missingId;
      }

      id = R.id.videoView;
      SimpleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new HomeItemBuyerShowBinding((ConstraintLayout) rootView, avatarImg, img,
          labelCommentTxt, labelNameTxt, likeCountTxt, likeIcon, nickNameTxt, playFlagIcon,
          ugcTagView, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // videoView is reported as its package name followed by id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
