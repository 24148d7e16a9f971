/*
 * Binds the dialog_paywall_expired layout, exposing its container, close control and tv_unlock
 * text view as final fields over a ConstraintLayout root. The inflate overloads create the tree
 * and delegate to bind. bind checks three IDs in order and either builds the binding or throws a
 * NullPointerException naming the first one that is missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogPaywallExpiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final TextView tvUnlock;

  public DialogPaywallExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull IconFontTextView iftClose,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.iftClose = iftClose;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaywallExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaywallExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true, the branch below adds it, so
    // a null parent in that case fails on addView.
    View root = inflater.inflate(R.layout.dialog_paywall_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaywallExpiredBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // If cl_container is absent, the break happens on this first check and the message names
      // cl_container, even if ift_close and tv_unlock are missing as well.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogPaywallExpiredBinding((ConstraintLayout) rootView, clContainer, iftClose,
          tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so all three child fields of a binding from bind hold
    // found views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
