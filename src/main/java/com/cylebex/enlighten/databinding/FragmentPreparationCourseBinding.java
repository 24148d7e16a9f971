/*
 * Binds the fragment_preparation_course layout, whose root is itself the RecyclerView course list.
 * bind does no child lookups: it checks the root for null and casts it, so both fields refer to
 * one object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class FragmentPreparationCourseBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Holds the same RecyclerView as rootView.
   */
  @NonNull
  public final RecyclerView courseList;

  public FragmentPreparationCourseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView courseList) {
    this.rootView = rootView;
    this.courseList = courseList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreparationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreparationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_preparation_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreparationCourseBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" on a null root. Since no child IDs
    // are searched, this is the only failure besides a wrong root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a RecyclerView.
    RecyclerView courseList = (RecyclerView) rootView;

    return new FragmentPreparationCourseBinding((RecyclerView) rootView, courseList);
  }
}
