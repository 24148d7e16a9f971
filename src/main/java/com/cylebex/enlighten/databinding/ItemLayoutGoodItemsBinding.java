/*
 * Wraps the item_layout_good_items layout: a FrameLayout root with seven required children, which
 * are an ImageView, a SimpleVideoView and five TextViews. inflate builds the tree and hands its
 * root to bind, which resolves each child by ID in a fixed order and stores it in a final field.
 * If any child is absent, binding fails as a whole, so callers never receive a binding with a
 * missing view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.SimpleVideoView;

public final class ItemLayoutGoodItemsBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout. getRoot returns it for attaching or
   * measuring.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final TextView tvDebugIndex;

  @NonNull
  public final TextView tvGoodDes;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSold;

  @NonNull
  public final TextView tvUnderlinePrice;

  @NonNull
  public final SimpleVideoView videoViewCover;

  /**
   * Stores the views exactly as given and does no checks. bind is the path that ensures each one
   * was found.
   */
  public ItemLayoutGoodItemsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGoodCover,
      @NonNull TextView tvDebugIndex, @NonNull TextView tvGoodDes, @NonNull TextView tvGoodPrice,
      @NonNull TextView tvGoodSold, @NonNull TextView tvUnderlinePrice,
      @NonNull SimpleVideoView videoViewCover) {
    this.rootView = rootView;
    this.ivGoodCover = ivGoodCover;
    this.tvDebugIndex = tvDebugIndex;
    this.tvGoodDes = tvGoodDes;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSold = tvGoodSold;
    this.tvUnderlinePrice = tvUnderlinePrice;
    this.videoViewCover = videoViewCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root the parent's layout params,
   * and addView then attaches it only on request. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemLayoutGoodItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_good_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodItemsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. For example, if iv_good_cover and
    // tv_debug_index resolve but tv_good_des does not, the block exits with id equal to
    // R.id.tv_good_des, and the exception names only that view.
    int id;
    missingId: {
      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.tv_debug_index;
      TextView tvDebugIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugIndex == null) {
        break missingId;
      }

      id = R.id.tv_good_des;
      TextView tvGoodDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDes == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_sold;
      TextView tvGoodSold = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodSold == null) {
        break missingId;
      }

      id = R.id.tv_underline_price;
      TextView tvUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderlinePrice == null) {
        break missingId;
      }

      id = R.id.video_view_cover;
      SimpleVideoView videoViewCover = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCover == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ItemLayoutGoodItemsBinding((FrameLayout) rootView, ivGoodCover, tvDebugIndex,
          tvGoodDes, tvGoodPrice, tvGoodSold, tvUnderlinePrice, videoViewCover);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message shows
    // the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
