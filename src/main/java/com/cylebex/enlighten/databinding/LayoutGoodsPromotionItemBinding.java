/*
 * Binds the goods promotion item layout: a CardView holding a container, a ClockView with its
 * prefix label, a logo and a RecyclerView. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up each child by ID and stops at the first missing one,
 * throwing an error with its resource name. Otherwise it hands all of them to the constructor.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ClockView;

public final class LayoutGoodsPromotionItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clPromotionContainer;

  /**
   * Typed as ClockView, so the view with ID clock_view must be of that class or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ClockView clockView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvCps;

  @NonNull
  public final TextView tvClockPrefix;

  public LayoutGoodsPromotionItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clPromotionContainer, @NonNull ClockView clockView,
      @NonNull ImageView ivLogo, @NonNull RecyclerView rvCps, @NonNull TextView tvClockPrefix) {
    this.rootView = rootView;
    this.clPromotionContainer = clPromotionContainer;
    this.clockView = clockView;
    this.ivLogo = ivLogo;
    this.rvCps = rvCps;
    this.tvClockPrefix = tvClockPrefix;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root. Attaching is left to
    // addView so that the binding is built from the item root rather than the parent.
    View root = inflater.inflate(R.layout.layout_goods_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsPromotionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The order of checks decides which ID is reported: if clock_view and rv_cps are both absent,
    // the break happens at clock_view.
    missingId: {
      id = R.id.cl_promotion_container;
      ConstraintLayout clPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionContainer == null) {
        break missingId;
      }

      id = R.id.clock_view;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_cps;
      RecyclerView rvCps = ViewBindings.findChildViewById(rootView, id);
      if (rvCps == null) {
        break missingId;
      }

      id = R.id.tv_clock_prefix;
      TextView tvClockPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvClockPrefix == null) {
        break missingId;
      }

      // The layout's top-level element must be a CardView for this cast to succeed.
      return new LayoutGoodsPromotionItemBinding((CardView) rootView, clPromotionContainer,
          clockView, ivLogo, rvCps, tvClockPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
