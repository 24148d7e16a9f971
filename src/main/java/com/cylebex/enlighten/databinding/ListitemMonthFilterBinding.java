/*
 * Binds the month filter list item: a LinearLayout root containing a nested llMonthFilter layout,
 * a ZhTextView label and a ZhXiTextView month. Callers get an instance from inflate, which builds
 * the tree from its layout and calls bind, or from bind on a tree they already have. bind looks up
 * the three children in a fixed order and stops at the first one missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;

public final class ListitemMonthFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A separate child found by the ll_month_filter id, not the root itself.
   */
  @NonNull
  public final LinearLayout llMonthFilter;

  @NonNull
  public final ZhTextView tvBabyLabel;

  @NonNull
  public final ZhXiTextView tvMonth;

  public ListitemMonthFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMonthFilter, @NonNull ZhTextView tvBabyLabel,
      @NonNull ZhXiTextView tvMonth) {
    this.rootView = rootView;
    this.llMonthFilter = llMonthFilter;
    this.tvBabyLabel = tvBabyLabel;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMonthFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMonthFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_month_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMonthFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_month_filter, tv_baby_label, tv_month, with id set before each.
    // If both the label and the month view are absent, the message names only tv_baby_label,
    // because the block breaks there first.
    missingId: {
      id = R.id.ll_month_filter;
      LinearLayout llMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (llMonthFilter == null) {
        break missingId;
      }

      id = R.id.tv_baby_label;
      ZhTextView tvBabyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyLabel == null) {
        break missingId;
      }

      id = R.id.tv_month;
      // The generic lookup casts to ZhXiTextView on assignment, so the layout must declare that
      // class under tv_month or ClassCastException is thrown.
      ZhXiTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ListitemMonthFilterBinding((LinearLayout) rootView, llMonthFilter, tvBabyLabel,
          tvMonth);
    }
    // getResourceName turns the integer id into a package:type/entry string so the error names the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
