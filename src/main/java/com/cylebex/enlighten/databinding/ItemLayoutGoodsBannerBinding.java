/*
 * Wraps the item_layout_goods_banner layout: a FrameLayout root holding one ImageView with ID
 * iv_goods_cover. inflate creates the tree and passes the root to bind, which finds the image once
 * and keeps it with the root in final fields.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemLayoutGoodsBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  public ItemLayoutGoodsBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGoodsCover) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attachToRoot is false applies the parent's layout params without
    // attaching. addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_goods_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodsBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean iv_goods_cover was not found under the root.
    missingId: {
      id = R.id.iv_goods_cover;
      ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      // Returned only after the image is found. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ItemLayoutGoodsBannerBinding((FrameLayout) rootView, ivGoodsCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
