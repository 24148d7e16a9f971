/*
 * Holds typed references into the item_layout_good_cylebex_choice product card: a container, a
 * cover image, a description layout and five text views for name, label, description and two
 * prices. Both inflate overloads converge on bind, which casts the root and then resolves the
 * children by ID in a fixed order, building the holder only when all are found. The first missing
 * child stops the sequence, and its ID is turned into a resource name for the NullPointerException
 * message, so later gaps are not reported in the same call.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

/**
 * Binds R.layout.item_layout_good_cylebex_choice. cardFav is the root CardView itself, and the eight
 * other fields are views found by ID.
 */
public final class ItemLayoutGoodCylebexChoiceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardFav;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final RelativeLayout rlGoodDesc;

  @NonNull
  public final TextView tvDelPrice;

  @NonNull
  public final TextView tvGoodDesc;

  @NonNull
  public final TextView tvGoodLabel;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvRealPrice;

  public ItemLayoutGoodCylebexChoiceBinding(@NonNull CardView rootView, @NonNull CardView cardFav,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivGoodCover,
      @NonNull RelativeLayout rlGoodDesc, @NonNull TextView tvDelPrice,
      @NonNull TextView tvGoodDesc, @NonNull TextView tvGoodLabel, @NonNull TextView tvGoodName,
      @NonNull TextView tvRealPrice) {
    this.rootView = rootView;
    this.cardFav = cardFav;
    this.clContainer = clContainer;
    this.ivGoodCover = ivGoodCover;
    this.rlGoodDesc = rlGoodDesc;
    this.tvDelPrice = tvDelPrice;
    this.tvGoodDesc = tvGoodDesc;
    this.tvGoodLabel = tvGoodLabel;
    this.tvGoodName = tvGoodName;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodCylebexChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout_ attributes when building params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodCylebexChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while the inflater does not attach; attaching is left to
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_good_cylebex_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind throws, a view added just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodCylebexChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child lookup.
      CardView cardFav = (CardView) rootView;

      id = R.id.cl_container;
      // Children are searched below the root; for example, if cl_container exists but
      // tv_good_label does not, id still equals R.id.tv_good_label at the break and the message
      // ends in id/tv_good_label.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.rl_good_desc;
      RelativeLayout rlGoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodDesc == null) {
        break missingId;
      }

      id = R.id.tv_del_price;
      TextView tvDelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_desc;
      TextView tvGoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_label;
      TextView tvGoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodLabel == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      return new ItemLayoutGoodCylebexChoiceBinding((CardView) rootView, cardFav, clContainer,
          ivGoodCover, rlGoodDesc, tvDelPrice, tvGoodDesc, tvGoodLabel, tvGoodName, tvRealPrice);
    }
    // Every break leaves id on the lookup that failed, so this names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
