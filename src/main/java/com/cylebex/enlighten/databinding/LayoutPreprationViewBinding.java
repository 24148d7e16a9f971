/*
 * Binds the layout_prepration_view layout, a ConstraintLayout holding a RecyclerView and a
 * TextView, to typed fields. Both inflate overloads route through bind. bind looks up
 * rv_preparation and then tv_date, and throws with the first missing ID's resource name if either
 * is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutPreprationViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPreparation;

  @NonNull
  public final TextView tvDate;

  public LayoutPreprationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPreparation, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rvPreparation = rvPreparation;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreprationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreprationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout's own root; passing parent still gives the
    // root layout params from it. Attaching happens next, and only when requested.
    View root = inflater.inflate(R.layout.layout_prepration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreprationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rv_preparation is missing, tv_date is never looked up and the message names
      // rv_preparation.
      id = R.id.rv_preparation;
      RecyclerView rvPreparation = ViewBindings.findChildViewById(rootView, id);
      if (rvPreparation == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutPreprationViewBinding((ConstraintLayout) rootView, rvPreparation, tvDate);
    }
    // Turns the failing id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
