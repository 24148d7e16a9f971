/*
 * Wraps item_home_cylebex_choice_item_view, a ConstraintLayout root holding a product image, a
 * price container, an index text and a price text. inflate builds the tree and optionally adds it
 * to a parent. bind takes the root as clRoot and then resolves the other four views by id. The
 * first id that cannot be found is reported in a NullPointerException, so no binding is returned
 * with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemHomeCylebexChoiceItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrice;

  public ItemHomeCylebexChoiceItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivProduct,
      @NonNull RelativeLayout rlPrice, @NonNull TextView tvIndex, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivProduct = ivProduct;
    this.rlPrice = rlPrice;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCylebexChoiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCylebexChoiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_cylebex_choice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCylebexChoiceItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // clRoot is the root itself rather than a looked-up child, so clRoot and rootView are the
      // same object. This cast runs before any lookup, so a root of another type throws
      // ClassCastException before any missing id could be reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that a break leaves it naming the failed view. For
      // example, if rl_price is absent, id equals R.id.rl_price, and tv_index and tv_price are
      // never searched.
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemHomeCylebexChoiceItemViewBinding((ConstraintLayout) rootView, clRoot, ivProduct,
          rlPrice, tvIndex, tvPrice);
    }
    // This is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
