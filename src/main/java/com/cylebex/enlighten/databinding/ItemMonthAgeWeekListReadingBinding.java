/*
 * Binds the item_month_age_week_list_reading layout: a ConstraintLayout root holding a header
 * ImageView and a RecyclerView. inflate creates the tree and bind resolves both children by id,
 * throwing if either is absent. A binding returned from bind therefore has both child references
 * set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemMonthAgeWeekListReadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHeadPicture;

  @NonNull
  public final RecyclerView rvReadingCategory;

  public ItemMonthAgeWeekListReadingBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivHeadPicture, @NonNull RecyclerView rvReadingCategory) {
    this.root = root;
    this.ivHeadPicture = ivHeadPicture;
    this.rvReadingCategory = rvReadingCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeWeekListReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeWeekListReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added afterwards, so it is added only
    // once even when a parent is given. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_month_age_week_list_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeWeekListReadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // iv_head_picture is checked before rv_reading_category, so if both are absent the message
    // names iv_head_picture.
    missingId: {
      id = R.id.iv_head_picture;
      ImageView ivHeadPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPicture == null) {
        break missingId;
      }

      id = R.id.rv_reading_category;
      RecyclerView rvReadingCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvReadingCategory == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a tree whose top view is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemMonthAgeWeekListReadingBinding((ConstraintLayout) rootView, ivHeadPicture,
          rvReadingCategory);
    }
    // id still holds the value assigned just before the failed lookup, which makes the message
    // point at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
