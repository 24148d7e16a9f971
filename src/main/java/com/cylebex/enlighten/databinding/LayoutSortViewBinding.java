/*
 * Gives typed access to the five required children of layout_sort_view under a ConstraintLayout
 * root. inflate creates the view tree and hands it to bind. bind resolves iv_sort,
 * iv_sort_default, ll_select, tv_section_tab_name and tv_unselect in that order. It constructs the
 * binding only when every lookup returns a view; otherwise it throws NullPointerException naming
 * the first one that is missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

/**
 * Fields are final references assigned once in the constructor. Their non-null guarantee comes
 * from bind, not from the constructor, which does not check its arguments.
 */
public final class LayoutSortViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSortDefault;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvSectionTabName;

  @NonNull
  public final TextView tvUnselect;

  public LayoutSortViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSort,
      @NonNull ImageView ivSortDefault, @NonNull LinearLayout llSelect,
      @NonNull TextView tvSectionTabName, @NonNull TextView tvUnselect) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.ivSortDefault = ivSortDefault;
    this.llSelect = llSelect;
    this.tvSectionTabName = tvSectionTabName;
    this.tvUnselect = tvUnselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated root has no container layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching happens afterwards so that
    // bind works on the inflated root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and each failed one breaks out with id pointing at it. For
    // example, with iv_sort and iv_sort_default found but ll_select absent, the message names
    // ll_select and the two TextViews are never searched.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_sort_default;
      ImageView ivSortDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDefault == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_section_tab_name;
      TextView tvSectionTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTabName == null) {
        break missingId;
      }

      id = R.id.tv_unselect;
      TextView tvUnselect = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselect == null) {
        break missingId;
      }

      // Reached only after all five views were found; the root must still be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new LayoutSortViewBinding((ConstraintLayout) rootView, ivSort, ivSortDefault, llSelect,
          tvSectionTabName, tvUnselect);
    }
    // getResourceName turns the numeric ID left by the failed lookup into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
