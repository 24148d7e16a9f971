/*
 * Binds the empty-shelf layout, layout_shelf_none, whose root is a ConstraintLayout holding a hint
 * image and a hint text. inflate creates the tree and calls bind. bind finds iv_hint, then
 * tv_hint, and throws NullPointerException naming whichever is missing first.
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

/**
 * Both child fields and the root are final, set once, and non-null when the instance comes from
 * bind.
 */
public final class LayoutShelfNoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvHint;

  public LayoutShelfNoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHint,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShelfNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached, and the caller is left to add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShelfNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to build layout params; the manual addView that follows
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shelf_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShelfNoneBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // If iv_hint is absent the break happens with id still equal to R.id.iv_hint, so tv_hint is
    // never looked up and the message names iv_hint.
    missingId: {
      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root has another
      // type.
      return new LayoutShelfNoneBinding((ConstraintLayout) rootView, ivHint, tvHint);
    }
    // The failed ID becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
