/*
 * Binds the listitem_course_main layout to typed references: a LinearLayout root holding a
 * RecyclerView and a ZhTextView. inflate creates the tree and passes it to bind. bind finds the
 * two children by id, or throws a NullPointerException naming the one missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ListitemCourseMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourseInfo;

  @NonNull
  public final ZhTextView tvCategoryName;

  public ListitemCourseMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourseInfo, @NonNull ZhTextView tvCategoryName) {
    this.rootView = rootView;
    this.rvCourseInfo = rvCourseInfo;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout params; attaching is
    // done explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_course_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListitemCourseMainBinding.bind(root);
  }

  @NonNull
  public static ListitemCourseMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_course_info;
      RecyclerView rvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      ZhTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both lookups succeed; a missing rv_course_info
      // is reported before tv_category_name is ever searched.
      return new ListitemCourseMainBinding((LinearLayout) rootView, rvCourseInfo, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
