/*
 * Holds typed references into the build guide theme category item layout. Its LinearLayout root is
 * exposed both as rootView and as llGameCategory, alongside a ZhTextView for the name. Both static
 * inflate overloads build the tree and funnel into bind, so the checks live in bind alone. bind
 * either returns a holder with every field set or throws.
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

public final class ListitemMagfBuildGuideThemeCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llGameCategory;

  @NonNull
  public final ZhTextView tvCategoryName;

  public ListitemMagfBuildGuideThemeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGameCategory, @NonNull ZhTextView tvCategoryName) {
    this.rootView = rootView;
    this.llGameCategory = llGameCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMagfBuildGuideThemeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMagfBuildGuideThemeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_magf_build_guide_theme_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMagfBuildGuideThemeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is looked up for this field: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException before any lookup.
      LinearLayout llGameCategory = (LinearLayout) rootView;

      id = R.id.tv_category_name;
      ZhTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ListitemMagfBuildGuideThemeCategoryBinding((LinearLayout) rootView,
          llGameCategory, tvCategoryName);
    }
    // Reached only through a break, where id names the missing view. For example, an absent
    // tv_category_name gives a message ending in its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
