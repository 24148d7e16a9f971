/*
 * Resolves the item_pc_live_product layout into typed fields: the root ConstraintLayout, a nested
 * ConstraintLayout, two ImageViews and a TextView. Callers get an instance from inflate or from
 * bind on an existing view. Both paths go through bind's ordered id checks, so a partly matching
 * layout never yields an instance.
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

public final class ItemPcLiveProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id under the root; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clLiveStatus;

  @NonNull
  public final ImageView ivLoadingLives;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvIndex;

  public ItemPcLiveProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveStatus, @NonNull ImageView ivLoadingLives,
      @NonNull ImageView ivProduct, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.clLiveStatus = clLiveStatus;
    this.ivLoadingLives = ivLoadingLives;
    this.ivProduct = ivProduct;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPcLiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPcLiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the item root is what reaches bind. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_pc_live_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPcLiveProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_live_status, iv_loading_lives, iv_product, tv_index; the first one returning
    // null ends the block with id still set to it. For example, with only tv_index missing, the
    // three earlier views are found and the error names tv_index.
    missingId: {
      id = R.id.cl_live_status;
      ConstraintLayout clLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (clLiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_loading_lives;
      ImageView ivLoadingLives = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingLives == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Only the root is cast; the children already have the types their locals declare. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPcLiveProductBinding((ConstraintLayout) rootView, clLiveStatus, ivLoadingLives,
          ivProduct, tvIndex);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
