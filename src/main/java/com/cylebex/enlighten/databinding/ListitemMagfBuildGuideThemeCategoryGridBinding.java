/*
 * Holds the grid variant of the build guide theme category item: a LinearLayout root and a
 * ZhTextView name field. The single-argument inflate delegates with no parent, and the
 * three-argument one inflates and then binds. Every instance built by these methods therefore
 * comes out of bind with both fields non-null.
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
import com.cylebex.enlighten.R;

public final class ListitemMagfBuildGuideThemeCategoryGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZhTextView tvCategoryName;

  public ListitemMagfBuildGuideThemeCategoryGridBinding(@NonNull LinearLayout rootView,
      @NonNull ZhTextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMagfBuildGuideThemeCategoryGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMagfBuildGuideThemeCategoryGridBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflated root layout params from parent without
    // adding it. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.listitem_magf_build_guide_theme_category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMagfBuildGuideThemeCategoryGridBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the labeled block through break, and id still holds the failed lookup's
    // id for the message below.
    missingId: {
      id = R.id.tv_category_name;
      ZhTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment above casts to ZhTextView. A view of
      // another class under tv_category_name throws ClassCastException there, not the missing-view
      // exception.
      return new ListitemMagfBuildGuideThemeCategoryGridBinding((LinearLayout) rootView,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
