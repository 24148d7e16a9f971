/*
 * Binds the dialog_paywall_lock layout: a ConstraintLayout root with a container, a close control
 * and two text views, tv_hint and tv_unlock. inflate builds the tree and optionally attaches it to
 * parent, then hands the root to bind. bind looks up four IDs in a fixed order, and the
 * constructor stores the found views in final fields that getRoot and callers read.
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

public final class DialogPaywallLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Stores the arguments as given; only bind checks that each view exists, so a binding created
   * here directly carries whatever it was passed.
   */
  public DialogPaywallLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull IconFontTextView iftClose,
      @NonNull TextView tvHint, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.iftClose = iftClose;
    this.tvHint = tvHint;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaywallLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which causes no failure because attachToParent is false and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaywallLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the branch below attaches it only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_paywall_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaywallLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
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

      // With cl_container and ift_close present but tv_hint missing, id is R.id.tv_hint when the
      // block exits, and tv_unlock is never searched for.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new DialogPaywallLockBinding((ConstraintLayout) rootView, clContainer, iftClose,
          tvHint, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means all four child fields are non-null in each binding
    // that bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
