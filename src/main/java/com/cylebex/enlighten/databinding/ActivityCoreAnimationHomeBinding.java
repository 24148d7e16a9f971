/*
 * Binds the activity_core_animation_home layout. Its root is itself the FrameLayout exposed as
 * contentFl, so bind does no ID lookup and can never report a missing view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ActivityCoreAnimationHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; both fields point at the layout root.
   */
  @NonNull
  public final FrameLayout contentFl;

  public ActivityCoreAnimationHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFl) {
    this.rootView = rootView;
    this.contentFl = contentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreAnimationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreAnimationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attachToRoot false keeps the returned view as the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_core_animation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreAnimationHomeBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here. A root that is not a FrameLayout fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentFl = (FrameLayout) rootView;

    return new ActivityCoreAnimationHomeBinding((FrameLayout) rootView, contentFl);
  }
}
