/*
 * Binds the baby-birthday-select layout: a ConstraintLayout root with the ackButton and titleTxt
 * and labelTxt text views, the datePickerFl FrameLayout and the ivBack icon-font view. The inflate
 * overloads build the view tree and pass it to bind. bind resolves all five children in a fixed
 * order and throws on the first absent one, so callers get either a complete binding or an
 * exception, never a partial one.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityBabyBirthdaySelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ackButton;

  @NonNull
  public final FrameLayout datePickerFl;

  /**
   * Typed as IconFontTextView, so the view with id iv_back must be that class or a subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final TextView labelTxt;

  @NonNull
  public final TextView titleTxt;

  public ActivityBabyBirthdaySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ackButton, @NonNull FrameLayout datePickerFl,
      @NonNull IconFontTextView ivBack, @NonNull TextView labelTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.ackButton = ackButton;
    this.datePickerFl = datePickerFl;
    this.ivBack = ivBack;
    this.labelTxt = labelTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyBirthdaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyBirthdaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. A non-null parent only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_baby_birthday_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyBirthdaySelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ackButton, datePickerFl, iv_back, labelTxt, titleTxt. If two are
    // missing, only the first in this order is reported, because the break leaves id at that
    // value.
    missingId: {
      id = R.id.ackButton;
      TextView ackButton = ViewBindings.findChildViewById(rootView, id);
      if (ackButton == null) {
        break missingId;
      }

      id = R.id.datePickerFl;
      FrameLayout datePickerFl = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // findChildViewById is generic, so its result is cast to the assigned type here; a view with
      // this id but an unrelated class throws ClassCastException instead of returning null.
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelTxt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityBabyBirthdaySelectBinding((ConstraintLayout) rootView, ackButton,
          datePickerFl, ivBack, labelTxt, titleTxt);
    }
    // getResourceName returns the full package:type/entry form, e.g. ending in id/iv_back when the
    // back view is missing, which makes the message name the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
