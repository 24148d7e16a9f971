/*
 * Binds the item_rv_guess_commodity layout, whose root is a RelativeLayout, to typed references
 * for five child views. Both inflate overloads end in bind. bind resolves commodity_img, the name,
 * the original price, the price and the grey label in that order, and constructs the binding only
 * if all are found. The first missing id aborts with a NullPointerException that names it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.LabelTextView;

public final class ItemRvGuessCommodityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView commodityImg;

  @NonNull
  public final LabelTextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityOriginalPrice;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvLabelGrey;

  public ItemRvGuessCommodityBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView commodityImg, @NonNull LabelTextView tvCommodityName,
      @NonNull TextView tvCommodityOriginalPrice, @NonNull TextView tvCommodityPrice,
      @NonNull TextView tvLabelGrey) {
    this.rootView = rootView;
    this.commodityImg = commodityImg;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityOriginalPrice = tvCommodityOriginalPrice;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvLabelGrey = tvLabelGrey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvGuessCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater gives the root no LayoutParams; the container it is added to
    // later provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvGuessCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. Attaching is done
    // separately below, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_rv_guess_commodity, parent, false);
    // addView is called on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvGuessCommodityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the view that was not found, and execution
    // falls through to the throw.
    missingId: {
      id = R.id.commodity_img;
      // Here commodity_img is expected to be a SimpleDraweeView. The type is inferred from this
      // assignment, so a plain ImageView with this id would fail with ClassCastException.
      SimpleDraweeView commodityImg = ViewBindings.findChildViewById(rootView, id);
      if (commodityImg == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      LabelTextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_commodity_original_price;
      TextView tvCommodityOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_commodity_price;
      TextView tvCommodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPrice == null) {
        break missingId;
      }

      id = R.id.tv_label_grey;
      TextView tvLabelGrey = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGrey == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different top-level type throws
      // ClassCastException here.
      return new ItemRvGuessCommodityBinding((RelativeLayout) rootView, commodityImg,
          tvCommodityName, tvCommodityOriginalPrice, tvCommodityPrice, tvLabelGrey);
    }
    // The resource name, not the raw int, goes into the message. For example, a missing
    // tv_label_grey is reported by its package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
