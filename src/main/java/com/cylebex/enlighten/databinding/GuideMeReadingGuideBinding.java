/*
 * Binds guide_me_reading_guide, a layout exposed only through its ConstraintLayout root; no child
 * views are resolved, so bind reduces to a null check and a cast.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class GuideMeReadingGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GuideMeReadingGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMeReadingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMeReadingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; adding to it happens
    // separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_me_reading_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMeReadingGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new GuideMeReadingGuideBinding((ConstraintLayout) rootView);
  }
}
