/*
 * Ties a game-gallery tips row, item_game_gallery_game_tips, to its ImageView and TextView.
 * Callers get an instance from either inflate overload, which inflates and then calls bind, or by
 * calling bind on an existing view. bind confirms both children exist before constructing, so both
 * fields are set.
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

public final class ItemGameGalleryGameTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvTips;

  public ItemGameGalleryGameTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameGalleryGameTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGalleryGameTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params. When attachToParent is true the
    // view is added afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_game_gallery_game_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGalleryGameTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // iv_tips is checked before tv_tips, so when both are missing the exception names iv_tips.
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException.
      return new ItemGameGalleryGameTipsBinding((ConstraintLayout) rootView, ivTips, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
