/*
 * Binds the item_rv_so_show layout to typed references for its LinearLayout root and nine child
 * views. It uses the same ids and lookup order as ItemRvGuessBuyingShowBinding, but expects
 * srl_container to be a plain RelativeLayout. Both inflate overloads end in bind. bind resolves
 * each view in turn and builds the binding only when all nine are present. The first missing id
 * aborts with a NullPointerException naming it.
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
import com.cylebex.enlighten.view.LabelTextView;

public final class ItemRvSoShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commodityImg;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final IconFontTextView ivLike;

  @NonNull
  public final IconFontTextView ivVideo;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * Declared as RelativeLayout, so any RelativeLayout subclass with this id in the layout binds
   * here.
   */
  @NonNull
  public final RelativeLayout srlContainer;

  @NonNull
  public final LabelTextView tvCommodityName;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvUserName;

  public ItemRvSoShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView commodityImg,
      @NonNull SimpleDraweeView ivHead, @NonNull IconFontTextView ivLike,
      @NonNull IconFontTextView ivVideo, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout srlContainer, @NonNull LabelTextView tvCommodityName,
      @NonNull TextView tvLikeNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.commodityImg = commodityImg;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivVideo = ivVideo;
    this.rlImage = rlImage;
    this.srlContainer = srlContainer;
    this.tvCommodityName = tvCommodityName;
    this.tvLikeNum = tvLikeNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields LayoutParams from parent but returns the layout's
    // own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_rv_so_show, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSoShowBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so a break leaves it pointing at the view that was not found.
    int id;
    // Lookups stop at the first miss. If both commodity_img and iv_video are absent, only
    // commodity_img is named in the exception.
    missingId: {
      id = R.id.commodity_img;
      ImageView commodityImg = ViewBindings.findChildViewById(rootView, id);
      if (commodityImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      IconFontTextView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_video;
      IconFontTextView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.srl_container;
      // The inferred type is RelativeLayout, so a view with this id of another class fails with
      // ClassCastException, not the missing-view message.
      RelativeLayout srlContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlContainer == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      LabelTextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemRvSoShowBinding((LinearLayout) rootView, commodityImg, ivHead, ivLike, ivVideo,
          rlImage, srlContainer, tvCommodityName, tvLikeNum, tvUserName);
    }
    // getResourceName gives the package-qualified id name. It throws Resources.NotFoundException
    // itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
