/*
 * Binds item_preparation_month_indicator, a ConstraintLayout holding six TextViews numbered 0 to
 * 5. bind looks them up in that numeric order and builds the binding only when all six exist;
 * otherwise it throws naming the first missing id. inflate creates the view and hands it straight
 * to bind.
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

import com.cylebex.enlighten.R;

public final class ItemPreparationMonthIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of the six texts is its own field and there is no indexed accessor, so code that walks
   * them by number has to name each one.
   */
  @NonNull
  public final TextView month0Txt;

  @NonNull
  public final TextView month1Txt;

  @NonNull
  public final TextView month2Txt;

  @NonNull
  public final TextView month3Txt;

  @NonNull
  public final TextView month4Txt;

  @NonNull
  public final TextView month5Txt;

  /**
   * The constructor stores what it receives without checks; bind is the path that ensures all six
   * views were found.
   */
  public ItemPreparationMonthIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView month0Txt, @NonNull TextView month1Txt, @NonNull TextView month2Txt,
      @NonNull TextView month3Txt, @NonNull TextView month4Txt, @NonNull TextView month5Txt) {
    this.rootView = rootView;
    this.month0Txt = month0Txt;
    this.month1Txt = month1Txt;
    this.month2Txt = month2Txt;
    this.month3Txt = month3Txt;
    this.month4Txt = month4Txt;
    this.month5Txt = month5Txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if month0Txt through month2Txt are present but month3Txt is absent, the block breaks
   * with id set to R.id.month3Txt, and month4Txt and month5Txt are never looked up.
   */
  @NonNull
  public static ItemPreparationMonthIndicatorBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.month0Txt;
      TextView month0Txt = ViewBindings.findChildViewById(rootView, id);
      if (month0Txt == null) {
        break missingId;
      }

      id = R.id.month1Txt;
      TextView month1Txt = ViewBindings.findChildViewById(rootView, id);
      if (month1Txt == null) {
        break missingId;
      }

      id = R.id.month2Txt;
      TextView month2Txt = ViewBindings.findChildViewById(rootView, id);
      if (month2Txt == null) {
        break missingId;
      }

      id = R.id.month3Txt;
      TextView month3Txt = ViewBindings.findChildViewById(rootView, id);
      if (month3Txt == null) {
        break missingId;
      }

      id = R.id.month4Txt;
      TextView month4Txt = ViewBindings.findChildViewById(rootView, id);
      if (month4Txt == null) {
        break missingId;
      }

      id = R.id.month5Txt;
      TextView month5Txt = ViewBindings.findChildViewById(rootView, id);
      if (month5Txt == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ItemPreparationMonthIndicatorBinding((ConstraintLayout) rootView, month0Txt,
          month1Txt, month2Txt, month3Txt, month4Txt, month5Txt);
    }
    // getResourceName turns the int id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPreparationMonthIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationMonthIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null, since
    // the root is then added to it by addView.
    View root = inflater.inflate(R.layout.item_preparation_month_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
