/*
 * Gives typed access to the same four child IDs as the aa expiry binding, but for the
 * item_expire_validity_bb layout, whose root is a ShadowRelativeLayout. The inflate overloads
 * build that tree, and bind checks the four children in turn. It builds the binding only when all
 * four are present.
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
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public final class ItemExpireValidityBbBinding implements ViewBinding {
  @NonNull
  public final ShadowRelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clExpireContainer;

  @NonNull
  public final ImageView ivPostpone;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvHint;

  public ItemExpireValidityBbBinding(@NonNull ShadowRelativeLayout rootView,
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
  public ShadowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpireValidityBbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireValidityBbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params from it while leaving
    // the view unattached.
    View root = inflater.inflate(R.layout.item_expire_validity_bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireValidityBbBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The lookups follow the aa binding's order, so a tree missing several of these IDs reports
    // the same first ID in both classes.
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

      // Bind expects a tree whose root is a ShadowRelativeLayout. Any other root type fails this
      // cast with ClassCastException, even when all four children were found.
      return new ItemExpireValidityBbBinding((ShadowRelativeLayout) rootView, clExpireContainer,
          ivPostpone, tvExpireDate, tvHint);
    }
    // Reached only after a failed lookup, with id still set to the ID of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
