/*
 * Holds direct references to the views of the activity_my_course_list layout, so callers can reach
 * them without repeated lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind finds the four required child views by ID and throws a NullPointerException naming
 * the first one that is missing. Otherwise it returns an instance whose final fields never change.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ActivityMyCourseListBinding implements ViewBinding {
  /**
   * This is the layout root, cast to LinearLayout in bind, and it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNoCourseLayout;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final ZhTextView tvNoCourseHint;

  @NonNull
  public final TextView ztvTitle;

  public ActivityMyCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNoCourseLayout, @NonNull RecyclerView rvCourse,
      @NonNull ZhTextView tvNoCourseHint, @NonNull TextView ztvTitle) {
    this.rootView = rootView;
    this.rlNoCourseLayout = rlNoCourseLayout;
    this.rvCourse = rvCourse;
    this.tvNoCourseHint = tvNoCourseHint;
    this.ztvTitle = ztvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // from the parent, yet still returns the layout root itself. Attaching happens just below.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of this block leaves id holding the
    // ID that failed. Lookups run in the fixed order below, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.rl_no_course_layout;
      RelativeLayout rlNoCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCourseLayout == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_no_course_hint;
      ZhTextView tvNoCourseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCourseHint == null) {
        break missingId;
      }

      id = R.id.ztv_title;
      TextView ztvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityMyCourseListBinding((LinearLayout) rootView, rlNoCourseLayout, rvCourse,
          tvNoCourseHint, ztvTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
