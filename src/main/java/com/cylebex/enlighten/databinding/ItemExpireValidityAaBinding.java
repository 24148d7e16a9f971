/*
 * Gives typed access to the expiry container, postpone image, and expiry date and hint texts of
 * the item_expire_validity_aa layout, whose root is a ConstraintLayout. The inflate overloads turn
 * that layout into a view tree, and bind resolves its four children. The resulting fields are
 * final, so one binding stays tied to one inflated tree.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemExpireValidityAaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExpireContainer;

  @NonNull
  public final ImageView ivPostpone;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvHint;

  /**
   * Takes views that are already resolved. It neither looks anything up nor checks them.
   */
  public ItemExpireValidityAaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpireContainer, @NonNull ImageView ivPostpone,
      @NonNull TextView tvExpireDate, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.clExpireContainer = clExpireContainer;
    this.ivPostpone = ivPostpone;
    this.tvExpireDate = tvExpireDate;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpireValidityAaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireValidityAaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand instead. That way the inflater
    // returns this layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_expire_validity_aa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireValidityAaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The four IDs are checked in the order cl_expire_container, iv_postpone, tv_expire_date,
    // tv_hint. Only the first missing one is reported.
    missingId: {
      id = R.id.cl_expire_container;
      ConstraintLayout clExpireContainer = ViewBindings.findChildViewById(rootView, id);
      if (clExpireContainer == null) {
        break missingId;
      }

      id = R.id.iv_postpone;
      ImageView ivPostpone = ViewBindings.findChildViewById(rootView, id);
      if (ivPostpone == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ItemExpireValidityAaBinding((ConstraintLayout) rootView, clExpireContainer,
          ivPostpone, tvExpireDate, tvHint);
    }
    // The thrown message is the fixed prefix followed by the resource name of that first missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
