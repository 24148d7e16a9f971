/*
 * Binds the dialog_mrc_paid_not_active layout's ConstraintLayout root, an ImageView and an
 * IconFontTextView to final fields. Both inflate overloads end in bind, which looks up
 * iv_no_active_image and then tv_close. It throws naming the first one missing, so a returned
 * binding never holds a null view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogMrcPaidNotActiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoActiveImage;

  /**
   * Declared as IconFontTextView, so the view under tv_close must be that class or a subclass. A
   * plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final IconFontTextView tvClose;

  public DialogMrcPaidNotActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoActiveImage, @NonNull IconFontTextView tvClose) {
    this.rootView = rootView;
    this.ivNoActiveImage = ivNoActiveImage;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMrcPaidNotActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMrcPaidNotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; addView below attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mrc_paid_not_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMrcPaidNotActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only two lookups, the reported id is iv_no_active_image whenever the image is absent,
    // whatever the state of tv_close.
    missingId: {
      id = R.id.iv_no_active_image;
      ImageView ivNoActiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoActiveImage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      IconFontTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogMrcPaidNotActiveBinding((ConstraintLayout) rootView, ivNoActiveImage,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
