/*
 * Binds the item_rv_guess_buying_show layout to typed references for its root and nine child
 * views. Both inflate overloads end in bind. bind looks up each child by id in a fixed order, then
 * passes them, with the root cast to LinearLayout, to the constructor. If a lookup returns null,
 * the sequence stops and a NullPointerException names that id, so an instance never holds a
 * missing view. Instances keep only these final references and no other state.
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
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public final class ItemRvGuessBuyingShowBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose top-level element is
   * another type fails with ClassCastException before any instance exists.
   */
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
   * Typed as ShadowRelativeLayout here. The lookup in bind infers that type, so a view with this
   * id but a different class fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  public final ShadowRelativeLayout srlContainer;

  @NonNull
  public final LabelTextView tvCommodityName;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvUserName;

  public ItemRvGuessBuyingShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commodityImg, @NonNull SimpleDraweeView ivHead,
      @NonNull IconFontTextView ivLike, @NonNull IconFontTextView ivVideo,
      @NonNull RelativeLayout rlImage, @NonNull ShadowRelativeLayout srlContainer,
      @NonNull LabelTextView tvCommodityName, @NonNull TextView tvLikeNum,
      @NonNull TextView tvUserName) {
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
  public static ItemRvGuessBuyingShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so the container the
    // caller later adds it to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvGuessBuyingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching with false lets the inflater build LayoutParams from parent
    // while still returning the layout's own root. Attaching during inflate would return parent
    // instead, and bind needs the root.
    View root = inflater.inflate(R.layout.item_rv_guess_buying_show, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvGuessBuyingShowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which view was
    // missing when a break lands there.
    int id;
    // Every break skips the return and falls to the error path. The block can only end normally by
    // returning, so the code after it runs only for a missing view.
    missingId: {
      // Only the first missing view is reported. For example, if iv_head and tv_user_name are both
      // absent, id equals R.id.iv_head when the break fires, and tv_user_name is never looked up.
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
      ShadowRelativeLayout srlContainer = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemRvGuessBuyingShowBinding((LinearLayout) rootView, commodityImg, ivHead, ivLike,
          ivVideo, rlImage, srlContainer, tvCommodityName, tvLikeNum, tvUserName);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
