/*
 * Holds the item_month_age_list_category root together with an IconFontTextView and an ImageView.
 * Inflation always ends in bind, which resolves itv_introduction and then iv_category and returns
 * an instance only when both exist; otherwise it throws a NullPointerException with the resource
 * name of the first absent id.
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

public final class ItemMonthAgeListCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as IconFontTextView, so the view with id itv_introduction must be that class; any other
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final IconFontTextView itvIntroduction;

  @NonNull
  public final ImageView ivCategory;

  public ItemMonthAgeListCategoryBinding(@NonNull ConstraintLayout root,
      @NonNull IconFontTextView itvIntroduction, @NonNull ImageView ivCategory) {
    this.root = root;
    this.itvIntroduction = itvIntroduction;
    this.ivCategory = ivCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_age_list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeListCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      // If itv_introduction is missing, the break happens here with id still at
      // R.id.itv_introduction, and iv_category is never checked.
      id = R.id.itv_introduction;
      IconFontTextView itvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (itvIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      return new ItemMonthAgeListCategoryBinding((ConstraintLayout) rootView, itvIntroduction,
          ivCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
