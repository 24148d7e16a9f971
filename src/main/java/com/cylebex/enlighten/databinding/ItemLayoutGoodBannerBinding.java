/*
 * Wraps the item_layout_good_banner layout: a ConstraintLayout root with a BGABanner, a constraint
 * Group and three plain views. Both inflate overloads end in bind, which looks the five children
 * up by ID in declaration order and builds the holder only when each is found. The first missing
 * one aborts the lookup and its resource name goes into a NullPointerException.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

public final class ItemLayoutGoodBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BGABanner bgaBanner;

  /**
   * A ConstraintLayout helper; it is found by ID like any other child.
   */
  @NonNull
  public final Group groupBanner;

  @NonNull
  public final View vBackTop;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vNoBanner;

  public ItemLayoutGoodBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABanner bgaBanner, @NonNull Group groupBanner, @NonNull View vBackTop,
      @NonNull View vBlank, @NonNull View vNoBanner) {
    this.rootView = rootView;
    this.bgaBanner = bgaBanner;
    this.groupBanner = groupBanner;
    this.vBackTop = vBackTop;
    this.vBlank = vBlank;
    this.vNoBanner = vNoBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_good_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodBannerBinding bind(@NonNull View rootView) {
    // Left unassigned here; every path that breaks out of the block has set it first, so the code
    // after the block can read it.
    int id;
    missingId: {
      id = R.id.bga_banner;
      BGABanner bgaBanner = ViewBindings.findChildViewById(rootView, id);
      if (bgaBanner == null) {
        break missingId;
      }

      id = R.id.group_banner;
      // findChildViewById returns the declared type through an unchecked cast, so an ID on a view
      // that is not a Group throws ClassCastException here instead of the missing-ID error.
      Group groupBanner = ViewBindings.findChildViewById(rootView, id);
      if (groupBanner == null) {
        break missingId;
      }

      id = R.id.v_back_top;
      View vBackTop = ViewBindings.findChildViewById(rootView, id);
      if (vBackTop == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_no_banner;
      View vNoBanner = ViewBindings.findChildViewById(rootView, id);
      if (vNoBanner == null) {
        break missingId;
      }

      // The root is cast last, so every child lookup runs before a wrong root type can throw.
      return new ItemLayoutGoodBannerBinding((ConstraintLayout) rootView, bgaBanner, groupBanner,
          vBackTop, vBlank, vNoBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
