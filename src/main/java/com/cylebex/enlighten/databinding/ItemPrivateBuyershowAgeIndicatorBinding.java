/*
 * Binds item_private_buyershow_age_indicator, whose ConstraintLayout root must hold a TextView
 * ageTxt and an IconFontTextView lockTxt. bind checks ageTxt first, then lockTxt, and inflate
 * creates the layout and passes it to bind.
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

public final class ItemPrivateBuyershowAgeIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ageTxt;

  /**
   * The lookup result is cast to IconFontTextView on assignment, so a plain TextView under this id
   * fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final IconFontTextView lockTxt;

  public ItemPrivateBuyershowAgeIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageTxt, @NonNull IconFontTextView lockTxt) {
    this.rootView = rootView;
    this.ageTxt = ageTxt;
    this.lockTxt = lockTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateBuyershowAgeIndicatorBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    // If both children are missing, only ageTxt is reported, because its check runs first.
    missingId: {
      id = R.id.ageTxt;
      TextView ageTxt = ViewBindings.findChildViewById(rootView, id);
      if (ageTxt == null) {
        break missingId;
      }

      id = R.id.lockTxt;
      IconFontTextView lockTxt = ViewBindings.findChildViewById(rootView, id);
      if (lockTxt == null) {
        break missingId;
      }

      return new ItemPrivateBuyershowAgeIndicatorBinding((ConstraintLayout) rootView, ageTxt,
          lockTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPrivateBuyershowAgeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateBuyershowAgeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attach is false here so the root is added at most
    // once, below.
    View root = inflater.inflate(R.layout.item_private_buyershow_age_indicator, parent, false);
    // This branch needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
