/*
 * Wraps the activity_special_course layout: a ConstraintLayout root with a FrameLayout, an
 * ImageView and a TextView found by ID. Both inflate overloads go through bind, the only place
 * fields are resolved, so every constructed binding has all three children set or was never built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivitySpecialCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleTxt;

  public ActivitySpecialCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFl, @NonNull ImageView ivBack, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.containerFl = containerFl;
    this.ivBack = ivBack;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root while still taking layout
    // params from the parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCourseBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in order: containerFl, iv_back, titleTxt. Example: with iv_back absent,
    // containerFl resolves, id becomes R.id.iv_back, and titleTxt is not searched.
    missingId: {
      id = R.id.containerFl;
      FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // All children exist by this point. Only now is the root cast, so a non-ConstraintLayout
      // root fails with a ClassCastException rather than a missing-view error.
      return new ActivitySpecialCourseBinding((ConstraintLayout) rootView, containerFl, ivBack,
          titleTxt);
    }
    // Resolves the last assigned id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
