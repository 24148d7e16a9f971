/*
 * Binds the dialog_sticko_relate layout, a LinearLayout root holding a RecyclerView
 * rv_relate_products and a TextView tv_close. After inflate creates the tree, bind resolves both
 * by id and fails on the first missing one. It only wraps views: the RecyclerView gets no adapter
 * or layout manager here, so callers must set those before it shows items.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class DialogStickoRelateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRelateProducts;

  @NonNull
  public final TextView tvClose;

  public DialogStickoRelateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRelateProducts, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvRelateProducts = rvRelateProducts;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStickoRelateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given layout params from a
    // parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickoRelateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.dialog_sticko_relate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickoRelateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported.
    int id;
    // If rv_relate_products is found but tv_close is missing, id is R.id.tv_close at the break and
    // the message names tv_close.
    missingId: {
      id = R.id.rv_relate_products;
      RecyclerView rvRelateProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRelateProducts == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogStickoRelateBinding((LinearLayout) rootView, rvRelateProducts, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
