/*
 * Wraps the item_layout_home_member_instant_buy layout: a ConstraintLayout root with five required
 * children, two ImageViews, two TextViews and a SimpleVideoView. inflate builds the tree and
 * passes its root to bind, which resolves the children by ID in a fixed order and stores them in
 * final fields. Binding is all or nothing: the first child not found stops it with an exception
 * that names that child.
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
import com.cylebex.videoplayer.SimpleVideoView;

public final class ItemLayoutHomeMemberInstantBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final ImageView ivLimitBuy;

  @NonNull
  public final TextView tvDelPrice;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final SimpleVideoView videoView;

  /**
   * Assigns the views exactly as given. Only bind checks that each one exists, so other callers of
   * this constructor must pass views taken from the same root.
   */
  public ItemLayoutHomeMemberInstantBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodCover, @NonNull ImageView ivLimitBuy, @NonNull TextView tvDelPrice,
      @NonNull TextView tvRealPrice, @NonNull SimpleVideoView videoView) {
    this.rootView = rootView;
    this.ivGoodCover = ivGoodCover;
    this.ivLimitBuy = ivLimitBuy;
    this.tvDelPrice = tvDelPrice;
    this.tvRealPrice = tvRealPrice;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHomeMemberInstantBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHomeMemberInstantBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. addView below attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_home_member_instant_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHomeMemberInstantBuyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search of the root's descendants. For example, if the two ImageViews
    // and tv_del_price resolve but tv_real_price does not, the block exits with id equal to
    // R.id.tv_real_price, and the later lookup for videoView never runs.
    missingId: {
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

      // Reached only when all five lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemLayoutHomeMemberInstantBuyBinding((ConstraintLayout) rootView, ivGoodCover,
          ivLimitBuy, tvDelPrice, tvRealPrice, videoView);
    }
    // The numeric ID is converted to its resource name so the exception text says which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
