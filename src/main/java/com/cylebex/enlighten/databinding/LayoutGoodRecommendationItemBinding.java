/*
 * Binds the good recommendation item layout, whose root is a CardView holding a BGABanner and a
 * debug index text. inflate creates the view from the layout resource and hands the root to bind.
 * bind requires both child views and returns them together, or throws an error naming the first
 * one it cannot find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

public final class LayoutGoodRecommendationItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BGABanner recommendBanner;

  @NonNull
  public final TextView tvDebugIndex;

  public LayoutGoodRecommendationItemBinding(@NonNull CardView rootView,
      @NonNull BGABanner recommendBanner, @NonNull TextView tvDebugIndex) {
    this.rootView = rootView;
    this.recommendBanner = recommendBanner;
    this.tvDebugIndex = tvDebugIndex;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view even when attachToParent is true; addView below does
    // that, so bind sees the CardView root and not the parent.
    View root = inflater.inflate(R.layout.layout_good_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodRecommendationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The banner is checked before the text, so if both are absent the error names
    // recommend_banner.
    missingId: {
      id = R.id.recommend_banner;
      BGABanner recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      id = R.id.tv_debug_index;
      TextView tvDebugIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugIndex == null) {
        break missingId;
      }

      // Requires the layout's top-level element to be a CardView; any other root type fails this
      // cast.
      return new LayoutGoodRecommendationItemBinding((CardView) rootView, recommendBanner,
          tvDebugIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
