/*
 * Binds the activity_short_video_list layout, whose ConstraintLayout root holds two required
 * children: an ImageView and a ViewPager2. The inflate overloads inflate the layout and then call
 * bind. bind resolves both children or throws a NullPointerException that names the one it could
 * not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.enlighten.R;

public final class ActivityShortVideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityShortVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. getRoot() of the result still has to be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching stays manual so
    // this call returns the root, which bind requires.
    View root = inflater.inflate(R.layout.activity_short_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order. If iv_back is missing, id is R.id.iv_back and viewPager is never
    // searched. If only viewPager is missing, id is R.id.viewPager.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs after both children are found, so a wrongly typed root surfaces as a
      // ClassCastException here.
      return new ActivityShortVideoListBinding((ConstraintLayout) rootView, ivBack, viewPager);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
