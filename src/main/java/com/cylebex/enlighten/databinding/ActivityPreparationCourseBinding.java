/*
 * Binds the views of R.layout.activity_preparation_course to typed final fields, with a
 * ConstraintLayout as the root. inflate creates the view tree and bind then resolves ten required
 * children one after another, keeping the current id in a shared local. The binding is built only
 * if every lookup succeeds. The first id that resolves to null is reported by resource name in a
 * NullPointerException, and no binding is returned.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityPreparationCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout allIndicatorFl;

  @NonNull
  public final RecyclerView allIndicatorRv;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View filterBg;

  /**
   * Here iv_back is an IconFontTextView, and bind asks for that class when it resolves the id.
   */
  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView moreIndicatorImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the views as given; null checks happen only in bind, so building the binding directly
   * skips them.
   */
  public ActivityPreparationCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout allIndicatorFl, @NonNull RecyclerView allIndicatorRv,
      @NonNull ConstraintLayout clTitle, @NonNull View filterBg, @NonNull IconFontTextView ivBack,
      @NonNull View line, @NonNull ImageView moreIndicatorImg, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allIndicatorFl = allIndicatorFl;
    this.allIndicatorRv = allIndicatorRv;
    this.clTitle = clTitle;
    this.filterBg = filterBg;
    this.ivBack = ivBack;
    this.line = line;
    this.moreIndicatorImg = moreIndicatorImg;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreparationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, leaving the caller to place
    // getRoot into a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreparationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only shapes the root's layout params, and
    // the manual addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preparation_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreparationCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block early, and id still names the view that could not be
    // found.
    missingId: {
      id = R.id.allIndicatorFl;
      FrameLayout allIndicatorFl = ViewBindings.findChildViewById(rootView, id);
      if (allIndicatorFl == null) {
        break missingId;
      }

      id = R.id.allIndicatorRv;
      RecyclerView allIndicatorRv = ViewBindings.findChildViewById(rootView, id);
      if (allIndicatorRv == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.filterBg;
      View filterBg = ViewBindings.findChildViewById(rootView, id);
      if (filterBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // If the view found under iv_back is not an IconFontTextView, this assignment throws a
      // ClassCastException instead of reporting a missing id.
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moreIndicatorImg;
      ImageView moreIndicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (moreIndicatorImg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPreparationCourseBinding((ConstraintLayout) rootView, allIndicatorFl,
          allIndicatorRv, clTitle, filterBg, ivBack, line, moreIndicatorImg, tabLayout, tvTitle,
          viewPager);
    }
    // Only the first absent id in lookup order is named; for example, if both filterBg and line
    // are missing, the message names filterBg because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
