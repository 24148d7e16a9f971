/*
 * Binds a calendar cell layout with a ConstraintLayout root to three final fields: two TextViews
 * and one plain View. inflate creates the cell, and bind resolves tv_able_num, tv_day_of_month and
 * view_book_dot in that order, throwing for the first one not found.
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

public final class ItemMateCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAbleNum;

  @NonNull
  public final TextView tvDayOfMonth;

  /**
   * Typed only as View, so code using it reaches only generic View methods such as setVisibility
   * or setBackground unless it casts.
   */
  @NonNull
  public final View viewBookDot;

  public ItemMateCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAbleNum,
      @NonNull TextView tvDayOfMonth, @NonNull View viewBookDot) {
    this.rootView = rootView;
    this.tvAbleNum = tvAbleNum;
    this.tvDayOfMonth = tvDayOfMonth;
    this.viewBookDot = viewBookDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMateCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the root is added with
    // addView afterwards, which leaves root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.item_mate_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMateCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id pointing at the missing
    // view. For example, with tv_able_num and tv_day_of_month found but no view_book_dot, the
    // error names view_book_dot.
    missingId: {
      id = R.id.tv_able_num;
      TextView tvAbleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAbleNum == null) {
        break missingId;
      }

      id = R.id.tv_day_of_month;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.view_book_dot;
      View viewBookDot = ViewBindings.findChildViewById(rootView, id);
      if (viewBookDot == null) {
        break missingId;
      }

      return new ItemMateCalendarBinding((ConstraintLayout) rootView, tvAbleNum, tvDayOfMonth,
          viewBookDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
