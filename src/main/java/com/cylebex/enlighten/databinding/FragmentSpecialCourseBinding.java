/*
 * Binds fragment_special_course, exposing its ConstraintLayout root and three child views: a plain
 * View, a RecyclerView and an ImageView. Inflation runs through bind, which resolves the three ids
 * in a fixed order and builds the binding only when all are present.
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

public final class FragmentSpecialCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView pageRv;

  @NonNull
  public final ImageView titleImg;

  public FragmentSpecialCourseBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView pageRv, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.line = line;
    this.pageRv = pageRv;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is added to it only when
    // attachToParent is true; with true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Each step first stores the id it is about to look up, so a break reports that exact id;
      // for example, if line is found but pageRv is not, the exception names pageRv's resource.
      id = R.id.pageRv;
      RecyclerView pageRv = ViewBindings.findChildViewById(rootView, id);
      if (pageRv == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      return new FragmentSpecialCourseBinding((ConstraintLayout) rootView, line, pageRv, titleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
