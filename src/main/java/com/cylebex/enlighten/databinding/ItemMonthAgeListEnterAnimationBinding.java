/*
 * Binds the item_month_age_list_enter_animation layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, holding one ImageView. inflate hands the inflated root to bind, which checks
 * the single iv_animation id and throws a NullPointerException with its resource name when that
 * view is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemMonthAgeListEnterAnimationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivAnimation;

  public ItemMonthAgeListEnterAnimationBinding(@NonNull FrameLayout root,
      @NonNull ImageView ivAnimation) {
    this.root = root;
    this.ivAnimation = ivAnimation;
  }

  /**
   * Returns the FrameLayout type, narrowing the View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeListEnterAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeListEnterAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_age_list_enter_animation, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeListEnterAnimationBinding bind(@NonNull View rootView) {
    int id = R.id.iv_animation;
    ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
    if (ivAnimation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here, after the child check.
    return new ItemMonthAgeListEnterAnimationBinding((FrameLayout) rootView, ivAnimation);
  }
}
