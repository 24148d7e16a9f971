/*
 * Binds the activity_welcome_classical layout, whose root is a RelativeLayout, to an
 * IndicatorLayout, a LinearLayout, a RelativeLayout called title, a ViewPager and a ZhTextView.
 * Both inflate methods end in bind. bind checks the five ids in order, so a caller gets either a
 * full binding or a NullPointerException naming the first absent id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.IndicatorLayout;

/**
 * Unlike the LinearLayout-rooted bindings beside it, getRoot here is narrowed to RelativeLayout.
 */
public final class ActivityWelcomeClassicalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IndicatorLayout indicator;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only holds the pager view. Nothing in this class sets an adapter or listener on it.
   */
  @NonNull
  public final ViewPager welPager;

  @NonNull
  public final ZhTextView ztvEdit;

  /**
   * Assigns the fields without checking them. Passing null bypasses the guarantee that bind gives.
   */
  public ActivityWelcomeClassicalBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorLayout indicator, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout title, @NonNull ViewPager welPager, @NonNull ZhTextView ztvEdit) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llContent = llContent;
    this.title = title;
    this.welPager = welPager;
    this.ztvEdit = ztvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params come only from the layout itself, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent. The manual addView below replaces that
    // step and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome_classical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeClassicalBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // indicator is checked first. Binding a tree that lacks both indicator and wel_pager therefore
    // reports indicator, and wel_pager is never looked up.
    missingId: {
      id = R.id.indicator;
      IndicatorLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wel_pager;
      ViewPager welPager = ViewBindings.findChildViewById(rootView, id);
      if (welPager == null) {
        break missingId;
      }

      id = R.id.ztv_edit;
      ZhTextView ztvEdit = ViewBindings.findChildViewById(rootView, id);
      if (ztvEdit == null) {
        break missingId;
      }

      // The cast requires the root of the passed view to be a RelativeLayout. A LinearLayout root
      // would throw ClassCastException here even though every child was found.
      return new ActivityWelcomeClassicalBinding((RelativeLayout) rootView, indicator, llContent,
          title, welPager, ztvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
