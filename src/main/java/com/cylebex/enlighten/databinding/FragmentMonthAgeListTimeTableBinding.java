/*
 * Binds the fragment_month_age_list_time_table layout: a ConstraintLayout root with three images,
 * a MonthAgeWeekNavigationView and a RecyclerView. Inflation goes through the two inflate
 * overloads into bind, which checks five child IDs in order and throws on the first one absent.
 * Unlike the course binding, no cl_top child is looked up here.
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
import com.cylebex.enlighten.view.MonthAgeWeekNavigationView;

public final class FragmentMonthAgeListTimeTableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root ConstraintLayout under a second name, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivMonthGuide;

  @NonNull
  public final MonthAgeWeekNavigationView navigationTop;

  @NonNull
  public final RecyclerView rvMonthAgeList;

  /**
   * Keeps the references it is given without checking them.
   */
  public FragmentMonthAgeListTimeTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackTop, @NonNull ImageView ivMode,
      @NonNull ImageView ivMonthGuide, @NonNull MonthAgeWeekNavigationView navigationTop,
      @NonNull RecyclerView rvMonthAgeList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackTop = ivBackTop;
    this.ivMode = ivMode;
    this.ivMonthGuide = ivMonthGuide;
    this.navigationTop = navigationTop;
    this.rvMonthAgeList = rvMonthAgeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthAgeListTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthAgeListTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build the root's layout params. If attachToParent is true, parent
    // must be non-null for the addView call to succeed.
    View root = inflater.inflate(R.layout.fragment_month_age_list_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthAgeListTimeTableBinding bind(@NonNull View rootView) {
    int id;
    // id always names the last ID searched, so when a lookup returns null and breaks out, the code
    // after the block can report exactly that ID.
    missingId: {
      // Requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.navigation_top;
      MonthAgeWeekNavigationView navigationTop = ViewBindings.findChildViewById(rootView, id);
      if (navigationTop == null) {
        break missingId;
      }

      id = R.id.rv_month_age_list;
      RecyclerView rvMonthAgeList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthAgeList == null) {
        break missingId;
      }

      return new FragmentMonthAgeListTimeTableBinding((ConstraintLayout) rootView, clRoot,
          ivBackTop, ivMode, ivMonthGuide, navigationTop, rvMonthAgeList);
    }
    // Resolves the failing int ID to its resource name for the message; for instance, an absent
    // navigation_top yields a name ending in ":id/navigation_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
