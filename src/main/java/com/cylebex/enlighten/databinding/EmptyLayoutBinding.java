/*
 * Wraps the empty_layout view tree so callers reach its root and text view through typed fields
 * instead of repeated lookups. Either inflate overload builds the tree and hands it to bind, which
 * checks the one required child before building the binding. bind can also be called directly on a
 * tree inflated elsewhere.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same view as rootView, because bind takes it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmpty;

  public EmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, because attaching inside the inflater would return the parent instead of
    // this layout. The parent still supplies layout params, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    LinearLayout llEmpty = (LinearLayout) rootView;

    TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
    if (tvEmpty == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_empty);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyLayoutBinding((LinearLayout) rootView, llEmpty, tvEmpty);
  }
}
