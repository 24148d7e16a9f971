/*
 * Binds the fragment_month_age_list_course layout, whose root is a ConstraintLayout holding a top
 * bar, three images, a RecyclerView list and a MonthAgeNavigationView. The inflate overloads
 * delegate to bind, which resolves six children by ID and either returns a fully filled instance
 * or throws with the name of the first ID it could not find.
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
import com.cylebex.enlighten.view.MonthAgeNavigationView;

public final class FragmentMonthAgeListCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView; no child lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivMonthGuide;

  @NonNull
  public final RecyclerView rvMonthAgeList;

  @NonNull
  public final MonthAgeNavigationView viewNavi;

  /**
   * Assigns the views only, so every reference must come from the same inflated tree for the
   * fields to agree.
   */
  public FragmentMonthAgeListCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivBackTop, @NonNull ImageView ivMode, @NonNull ImageView ivMonthGuide,
      @NonNull RecyclerView rvMonthAgeList, @NonNull MonthAgeNavigationView viewNavi) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.ivBackTop = ivBackTop;
    this.ivMode = ivMode;
    this.ivMonthGuide = ivMonthGuide;
    this.rvMonthAgeList = rvMonthAgeList;
    this.viewNavi = viewNavi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthAgeListCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthAgeListCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to the inflater, so the
    // returned root is always the layout's own root and never the parent. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_month_age_list_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthAgeListCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the single throw below. Because id is set
    // before each search, it holds the ID that failed when control leaves the block.
    missingId: {
      // A root of any other type fails here with ClassCastException, before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_month_guide;
      ImageView ivMonthGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthGuide == null) {
        break missingId;
      }

      id = R.id.rv_month_age_list;
      RecyclerView rvMonthAgeList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthAgeList == null) {
        break missingId;
      }

      id = R.id.view_navi;
      // A custom view type is found the same way, so a view with this ID but of a different class
      // would fail at the assignment cast.
      MonthAgeNavigationView viewNavi = ViewBindings.findChildViewById(rootView, id);
      if (viewNavi == null) {
        break missingId;
      }

      return new FragmentMonthAgeListCourseBinding((ConstraintLayout) rootView, clRoot, clTop,
          ivBackTop, ivMode, ivMonthGuide, rvMonthAgeList, viewNavi);
    }
    // For example, if iv_mode cannot be found, the search stops there and the message names
    // iv_mode, even if later IDs are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
