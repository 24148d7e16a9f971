/*
 * Wraps the item_layout_good_cylebex_choice_banner layout: a CardView root, exposed again as
 * cardFav, holding one ImageView with ID iv_fav. Both inflate overloads end in bind, which casts
 * the root and then looks up that image, throwing a NullPointerException with the resource name
 * when it is missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemLayoutGoodCylebexChoiceBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardFav;

  @NonNull
  public final ImageView ivFav;

  public ItemLayoutGoodCylebexChoiceBannerBinding(@NonNull CardView rootView,
      @NonNull CardView cardFav, @NonNull ImageView ivFav) {
    this.rootView = rootView;
    this.cardFav = cardFav;
    this.ivFav = ivFav;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodCylebexChoiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodCylebexChoiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_good_cylebex_choice_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodCylebexChoiceBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID lookup, so a root that is not a CardView throws
      // ClassCastException even when iv_fav is also absent; id is assigned only after this point.
      CardView cardFav = (CardView) rootView;

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      return new ItemLayoutGoodCylebexChoiceBannerBinding((CardView) rootView, cardFav, ivFav);
    }
    // Reached only by the break after the iv_fav lookup, so id always holds R.id.iv_fav here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
