/*
 * Gives the home screen typed access to the views of activity_home_new. inflate builds the tree,
 * then bind looks up guideLine, homePager, line, mallTabTagView, shopTabTagView and tabLayout
 * beneath the root and passes them with the root to the constructor. A null lookup stops bind at
 * once, so a returned instance has all seven fields set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylebex.enlighten.R;

public final class ActivityHomeNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView mallTabTagView;

  @NonNull
  public final TextView shopTabTagView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Plain assignment, with no check that the views are non-null or come from the same tree; bind
   * is what provides both.
   */
  public ActivityHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull ViewPager2 homePager, @NonNull View line, @NonNull ImageView mallTabTagView,
      @NonNull TextView shopTabTagView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.homePager = homePager;
    this.line = line;
    this.mallTabTagView = mallTabTagView;
    this.shopTabTagView = shopTabTagView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params for the root; attaching is a separate step
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed, and id still holds that lookup's value;
    // the only normal exit is the return at its end.
    missingId: {
      id = R.id.guideLine;
      // The Guideline is required like any visible view; if the layout drops it, bind throws
      // before reaching the pager or tabs.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.homePager;
      ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mallTabTagView;
      ImageView mallTabTagView = ViewBindings.findChildViewById(rootView, id);
      if (mallTabTagView == null) {
        break missingId;
      }

      id = R.id.shopTabTagView;
      TextView shopTabTagView = ViewBindings.findChildViewById(rootView, id);
      if (shopTabTagView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must cast to ConstraintLayout; a different root class throws ClassCastException
      // here even though all six lookups passed.
      return new ActivityHomeNewBinding((ConstraintLayout) rootView, guideLine, homePager, line,
          mallTabTagView, shopTabTagView, tabLayout);
    }
    // The message names the first missing view in full, such as
    // "com.cylebex.enlighten:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
