/*
 * Binds the R.layout.activity_pc_baby_show tree, whose three required children are exposed as
 * typed fields. The inflate overloads inflate the layout and then call bind. bind finds each child
 * below the root and either builds the binding or throws, naming the id that was not found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityPcBabyShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final RecyclerView rvBabyShow;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Stores the given views as they are; bind is the path that checks they exist.
   */
  public ActivityPcBabyShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivBack, @NonNull RecyclerView rvBabyShow,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvBabyShow = rvBabyShow;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcBabyShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcBabyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params, but adding to parent happens only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_pc_baby_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcBabyShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks to the code after this block while id still names that lookup.
    missingId: {
      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_baby_show;
      RecyclerView rvBabyShow = ViewBindings.findChildViewById(rootView, id);
      if (rvBabyShow == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPcBabyShowBinding((ConstraintLayout) rootView, ivBack, rvBabyShow,
          topContainer);
    }
    // If top_container alone were missing, the message would name R.id.top_container, since the
    // first two lookups had already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
