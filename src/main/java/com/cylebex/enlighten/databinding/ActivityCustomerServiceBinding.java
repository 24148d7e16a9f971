/*
 * Holds typed references to the views of the customer service screen so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_customer_service and hands its root to bind. bind looks up eight required
 * children by id in a fixed order and constructs the holder only if each one is found; otherwise
 * it throws, naming the first id that was absent. The root view is stored twice, as rootView and
 * as llContent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

/**
 * Every field is final and set once in the constructor. When an instance comes from bind, rootView
 * and llContent refer to the same ConstraintLayout object.
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomBlankView;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView ivCylebex;

  @NonNull
  public final ShadowConstraintLayout ivCylebexContainer;

  /**
   * Filled by casting the root itself rather than by an id search, so it is the same object as
   * rootView whenever bind builds the instance.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final TextView tvAddCylebex;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without checking them; only bind guarantees that each one was found in
   * the tree and has the declared type.
   */
  public ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBlankView, @NonNull IconFontTextView ivBack, @NonNull ImageView ivCylebex,
      @NonNull ShadowConstraintLayout ivCylebexContainer, @NonNull ConstraintLayout llContent,
      @NonNull RecyclerView rvSection, @NonNull TextView tvAddCylebex, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBlankView = bottomBlankView;
    this.ivBack = ivBack;
    this.ivCylebex = ivCylebex;
    this.ivCylebexContainer = ivCylebexContainer;
    this.llContent = llContent;
    this.rvSection = rvSection;
    this.tvAddCylebex = tvAddCylebex;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so its layout params can still be
    // applied while attaching is done below. When attachToParent is true, parent must be non-null
    // or the addView call throws.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, with id still
    // holding the id that failed. For example, if tv_subtitle is absent, id ends as
    // R.id.tv_subtitle and tv_title is never searched.
    missingId: {
      id = R.id.bottom_blank_view;
      View bottomBlankView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlankView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cylebex;
      ImageView ivCylebex = ViewBindings.findChildViewById(rootView, id);
      if (ivCylebex == null) {
        break missingId;
      }

      id = R.id.iv_cylebex_container;
      ShadowConstraintLayout ivCylebexContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivCylebexContainer == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, so this view is taken by casting the root. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of reaching the missing-view message.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tv_add_cylebex;
      TextView tvAddCylebex = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCylebex == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((ConstraintLayout) rootView, bottomBlankView, ivBack,
          ivCylebex, ivCylebexContainer, llContent, rvSection, tvAddCylebex, tvSubtitle, tvTitle);
    }
    // Gives the message a readable name, e.g. "com.cylebex.enlighten:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so the message always names exactly one view: the
    // earliest missing one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
