/*
 * Wraps item_cylebex_rhyme_banner, a ConstraintLayout holding a BGABanner, a background image, a
 * renew container with its hint text, and a Space. inflate creates the tree and optionally
 * attaches it. bind then resolves the five children by id, checking each for null before moving
 * on, and either returns a binding with every reference filled or throws naming the first absent
 * id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

/**
 * Holds the views of item_cylebex_rhyme_banner. bind either fills every field or throws.
 */
public final class ItemCylebexRhymeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BGABanner bannerView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout clRenew;

  @NonNull
  public final TextView tvRenewHint;

  @NonNull
  public final Space viewHolder;

  public ItemCylebexRhymeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABanner bannerView, @NonNull ImageView bgImg,
      @NonNull ConstraintLayout clRenew, @NonNull TextView tvRenewHint,
      @NonNull Space viewHolder) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bgImg = bgImg;
    this.clRenew = clRenew;
    this.tvRenewHint = tvRenewHint;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCylebexRhymeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCylebexRhymeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cylebex_rhyme_banner, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps the layout root as the
    // value passed to bind rather than the parent. Parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCylebexRhymeBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Each lookup is typed by its local variable, so a view with the right id but a different
    // class fails with ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.bannerView;
      BGABanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cl_renew;
      ConstraintLayout clRenew = ViewBindings.findChildViewById(rootView, id);
      if (clRenew == null) {
        break missingId;
      }

      id = R.id.tv_renew_hint;
      TextView tvRenewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewHint == null) {
        break missingId;
      }

      id = R.id.view_holder;
      Space viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // As with the children, the root is cast without a check, so a non-ConstraintLayout root
      // throws ClassCastException.
      return new ItemCylebexRhymeBannerBinding((ConstraintLayout) rootView, bannerView, bgImg,
          clRenew, tvRenewHint, viewHolder);
    }
    // The resource name, not the raw integer, goes into the message so the failing layout entry
    // can be found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
