/*
 * Binds R.layout.item_crm_no_reserve_course, whose only exposed view is its ConstraintLayout root.
 * inflate builds the tree, and bind wraps it without looking up any child id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemCrmNoReserveCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCrmNoReserveCourseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmNoReserveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmNoReserveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crm_no_reserve_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmNoReserveCourseBinding bind(@NonNull View rootView) {
    // Runtime check, because @NonNull is only an annotation: a null root fails here with the
    // message rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new ItemCrmNoReserveCourseBinding((ConstraintLayout) rootView);
  }
}
