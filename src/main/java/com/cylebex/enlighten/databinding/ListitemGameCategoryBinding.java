/*
 * Wraps the category list item layout, whose LinearLayout root holds a name TextView and a bottom
 * line View, as typed final fields. Callers get an instance in one of two ways: inflate builds the
 * view tree and hands it to bind, or they call bind directly on a tree they already have. bind
 * finds each child by id and builds the holder, or throws if a child is absent. getRoot returns
 * the root so the holder's view can be placed in a list or parent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ListitemGameCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout llGameCategory;

  @NonNull
  public final TextView tvCategoryName;

  public ListitemGameCategoryBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout llGameCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.llGameCategory = llGameCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params without
    // adding the view yet. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.listitem_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGameCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves id naming the
    // first absent view. For example, a missing tv_category_name gives a message with
    // tv_category_name's resource name.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root itself is used as llGameCategory, so this cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout llGameCategory = (LinearLayout) rootView;

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ListitemGameCategoryBinding((LinearLayout) rootView, bottomLine, llGameCategory,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
