/*
 * Holds the views of the dialog_paywall_expire_validity layout: a ConstraintLayout root, an inner
 * ConstraintLayout container, a close control and two text views. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind resolves cl_container, ift_close,
 * tv_expire_date and tv_label in that order and returns a binding only when all four exist.
 * Otherwise it throws with the name of the first one it could not find.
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

public final class DialogPaywallExpireValidityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child distinct from rootView even though both are ConstraintLayouts: bind finds this one by
   * cl_container, while rootView is the view bind was given.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvLabel;

  public DialogPaywallExpireValidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull IconFontTextView iftClose,
      @NonNull TextView tvExpireDate, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.iftClose = iftClose;
    this.tvExpireDate = tvExpireDate;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaywallExpireValidityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and no attachment, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaywallExpireValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the root is attached once, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_paywall_expire_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaywallExpireValidityBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any binding is returned.
      return new DialogPaywallExpireValidityBinding((ConstraintLayout) rootView, clContainer,
          iftClose, tvExpireDate, tvLabel);
    }
    // For a missing tv_label, the message ends with its full name, such as
    // "com.cylebex.enlighten:id/tv_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
