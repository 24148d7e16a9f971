/*
 * Binds a top-banner row, item_family_edu_top_banner, to a BGABanner carousel, an image and a
 * plain View, so adapter code can fill the banner and wire the image without calling findViewById.
 * The two inflate overloads create the tree and delegate to bind. bind is also the entry point
 * when the view already exists, and it checks the three children in field order before
 * constructing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

public final class ItemFamilyEduTopBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BGABanner bannerView;

  @NonNull
  public final ImageView ivBackTop;

  /**
   * Typed only as View, so only View-level calls such as visibility or sizing are available on it
   * without a cast.
   */
  @NonNull
  public final View vBlank;

  public ItemFamilyEduTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABanner bannerView, @NonNull ImageView ivBackTop, @NonNull View vBlank) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivBackTop = ivBackTop;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyEduTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params. When attachToParent is true it
    // is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_family_edu_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduTopBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.bannerView;
      // The return type of findChildViewById is inferred from this variable. A view with this id
      // that is not a BGABanner therefore fails here with a ClassCastException rather than
      // returning null.
      BGABanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      return new ItemFamilyEduTopBannerBinding((ConstraintLayout) rootView, bannerView, ivBackTop,
          vBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
