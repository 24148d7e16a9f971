/*
 * Inflates or wraps the item_layout_member_instant_buy layout and keeps direct references to its
 * root and eight child views, so callers can fill them without repeated lookups. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root to
 * ShadowConstraintLayout and passes every view to the constructor, which stores them in final
 * fields that never change afterwards.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.cylebex.videoplayer.SimpleVideoView;

public final class ItemLayoutMemberInstantBuyBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, and getRoot returns it, so a caller adds
   * this view to a container and not one of the children.
   */
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final ImageView ivLimitBuy;

  @NonNull
  public final TextView tvDelPrice;

  @NonNull
  public final TextView tvGoodDesc;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final SimpleVideoView videoView;

  /**
   * Stores the views exactly as given, with no lookup or check; bind is the path that confirms
   * each one exists before calling this.
   */
  public ItemLayoutMemberInstantBuyBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivGoodCover,
      @NonNull ImageView ivLimitBuy, @NonNull TextView tvDelPrice, @NonNull TextView tvGoodDesc,
      @NonNull TextView tvGoodName, @NonNull TextView tvRealPrice,
      @NonNull SimpleVideoView videoView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivGoodCover = ivGoodCover;
    this.ivLimitBuy = ivLimitBuy;
    this.tvDelPrice = tvDelPrice;
    this.tvGoodDesc = tvGoodDesc;
    this.tvGoodName = tvGoodName;
    this.tvRealPrice = tvRealPrice;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMemberInstantBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container; the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMemberInstantBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match that container.
    // Attaching is kept false here and done below, so the inflater returns the item view rather
    // than the parent, and bind needs that item view as its root.
    View root = inflater.inflate(R.layout.item_layout_member_instant_buy, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMemberInstantBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. On a failed search, break leaves id holding
    // the first missing view's id for the message below, and the lookups after it are skipped.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.iv_limit_buy;
      ImageView ivLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitBuy == null) {
        break missingId;
      }

      id = R.id.tv_del_price;
      TextView tvDelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_desc;
      TextView tvGoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.videoView;
      SimpleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ShadowConstraintLayout; any other root
      // type throws ClassCastException here, after all children have been found.
      return new ItemLayoutMemberInstantBuyBinding((ShadowConstraintLayout) rootView, clContainer,
          ivGoodCover, ivLimitBuy, tvDelPrice, tvGoodDesc, tvGoodName, tvRealPrice, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing tv_real_price gives a message ending in id/tv_real_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
