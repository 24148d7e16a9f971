/*
 * View binding for the calendar bottom sheet. inflate builds the layout and hands the root to
 * bind, which looks up both required child views by id and fails with the missing view's resource
 * name if either is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * View binding of dialog_bottom_sheet_calender: a close icon over the calendar list.
 */
public final class DialogBottomSheetCalenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvClose;

  @NonNull
  public final RecyclerView rvCalender;

  public DialogBottomSheetCalenderBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView itvClose, @NonNull RecyclerView rvCalender) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.rvCalender = rvCalender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view itself only when asked; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetCalenderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out with id still holding the view that was not
    // found, so the exception names the first missing one.
    missingId: {
      id = R.id.itv_close;
      IconFontTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.rv_calender;
      RecyclerView rvCalender = ViewBindings.findChildViewById(rootView, id);
      if (rvCalender == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new DialogBottomSheetCalenderBinding((ConstraintLayout) rootView, itvClose, rvCalender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
