/*
 * Binds eight child views of layout_reserve_live to typed final fields on one object whose root is
 * a ConstraintLayout. Two of these views are custom types: an IconFontTextView and a
 * ShadowConstraintLayout. inflate creates the view tree and passes its root to bind, which looks
 * up each child in a fixed order and builds the binding only when all eight are found. The fields
 * are set once in the constructor and keep pointing into that tree.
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
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class LayoutReserveLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final TextView remindBtn;

  @NonNull
  public final ShadowConstraintLayout remindBtnCl;

  @NonNull
  public final TextView reserveCountTxt;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView titleTxt;

  /**
   * The constructor does no checking of its own. bind is the path that ensures every argument was
   * actually found in the tree.
   */
  public LayoutReserveLiveBinding(@NonNull ConstraintLayout root, @NonNull TextView descTxt,
      @NonNull IconFontTextView iftClose, @NonNull TextView remindBtn,
      @NonNull ShadowConstraintLayout remindBtnCl, @NonNull TextView reserveCountTxt,
      @NonNull TextView startTime, @NonNull TextView startTimeLabel, @NonNull TextView titleTxt) {
    this.root = root;
    this.descTxt = descTxt;
    this.iftClose = iftClose;
    this.remindBtn = remindBtn;
    this.remindBtnCl = remindBtnCl;
    this.reserveCountTxt = reserveCountTxt;
    this.startTime = startTime;
    this.startTimeLabel = startTimeLabel;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutReserveLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reserve_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveLiveBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The lookups run from descTxt to titleTxt, and the first null breaks to the throw. For
    // example, if both ift_close and titleTxt are missing, the message names ift_close, because
    // the check stops before titleTxt is tried.
    missingId: {
      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.remindBtn;
      TextView remindBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindBtn == null) {
        break missingId;
      }

      id = R.id.remindBtnCl;
      ShadowConstraintLayout remindBtnCl = ViewBindings.findChildViewById(rootView, id);
      if (remindBtnCl == null) {
        break missingId;
      }

      id = R.id.reserveCountTxt;
      TextView reserveCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (reserveCountTxt == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeLabel;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      // titleTxt is checked last, so getting past this check means all eight lookups succeeded.
      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new LayoutReserveLiveBinding((ConstraintLayout) rootView, descTxt, iftClose,
          remindBtn, remindBtnCl, reserveCountTxt, startTime, startTimeLabel, titleTxt);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. Throwing
    // here means bind never returns null, so callers get a complete binding or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
