/*
 * Gives typed handles to the views of the activity_parents_class layout: a title bar with a back
 * icon, two ImageViews and a RecyclerView, all under a ConstraintLayout root. Both inflate calls
 * end in bind, which looks up each descendant by id and refuses to build the binding if any is
 * missing, so every field is non-null afterwards.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityParentsClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final ImageView ivParentsQuestion;

  @NonNull
  public final ImageView ivPfc;

  /**
   * This class only binds the view and sets no adapter on it; the caller attaches one.
   */
  @NonNull
  public final RecyclerView rvParentClass;

  public ActivityParentsClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView itvBack,
      @NonNull ImageView ivParentsQuestion, @NonNull ImageView ivPfc,
      @NonNull RecyclerView rvParentClass) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.itvBack = itvBack;
    this.ivParentsQuestion = ivParentsQuestion;
    this.ivPfc = ivPfc;
    this.rvParentClass = rvParentClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentsClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root instead of parent, and the following step does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_parents_class, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is cl_title, itv_back, iv_parents_question, iv_pfc, rv_parent_class. The first
    // null stops the search and leaves its id in id.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_parents_question;
      ImageView ivParentsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivParentsQuestion == null) {
        break missingId;
      }

      id = R.id.iv_pfc;
      ImageView ivPfc = ViewBindings.findChildViewById(rootView, id);
      if (ivPfc == null) {
        break missingId;
      }

      id = R.id.rv_parent_class;
      RecyclerView rvParentClass = ViewBindings.findChildViewById(rootView, id);
      if (rvParentClass == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityParentsClassBinding((ConstraintLayout) rootView, clTitle, itvBack,
          ivParentsQuestion, ivPfc, rvParentClass);
    }
    // Resolves the failing id to its full resource name, for example
    // com.cylebex.enlighten:id/rv_parent_class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
