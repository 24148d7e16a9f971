/*
 * Wraps the item_layout_goods_cps_banner layout, whose root is a ShadowConstraintLayout holding
 * one ImageView with ID iv_cps. inflate builds the tree and hands its root to bind. bind finds the
 * image once and stores it next to the typed root, so callers reach both without further lookups.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ItemLayoutGoodsCpsBannerBinding implements ViewBinding {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final ImageView ivCps;

  public ItemLayoutGoodsCpsBannerBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ImageView ivCps) {
    this.rootView = rootView;
    this.ivCps = ivCps;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodsCpsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodsCpsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and attachment is left to addView below. That call
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_goods_cps_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodsCpsBannerBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only. A break means iv_cps is absent, and id still holds that ID for the error
    // message.
    missingId: {
      id = R.id.iv_cps;
      ImageView ivCps = ViewBindings.findChildViewById(rootView, id);
      if (ivCps == null) {
        break missingId;
      }

      // The root is cast to ShadowConstraintLayout, so the layout's root element must be that
      // class. A plain ConstraintLayout root would fail here.
      return new ItemLayoutGoodsCpsBannerBinding((ShadowConstraintLayout) rootView, ivCps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
