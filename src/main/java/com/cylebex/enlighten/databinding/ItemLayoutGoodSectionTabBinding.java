/*
 * Wraps the item_layout_good_section_tab layout: a ConstraintLayout root holding an ImageView and
 * a RecyclerView. inflate creates the tree and passes its root to bind, which resolves both
 * children by ID and keeps them with the root in final fields. Only the views are bound; this code
 * sets no adapter or layout manager on the RecyclerView.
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

import com.cylebex.enlighten.R;

public final class ItemLayoutGoodSectionTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RecyclerView rvSection;

  public ItemLayoutGoodSectionTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSort, @NonNull RecyclerView rvSection) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.rvSection = rvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodSectionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodSectionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though attachToRoot is false. Attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_good_section_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodSectionTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If both children are absent, id still equals R.id.iv_sort
    // when the block exits, so the error names iv_sort alone.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. A root that is not a ConstraintLayout fails the cast
      // here.
      return new ItemLayoutGoodSectionTabBinding((ConstraintLayout) rootView, ivSort, rvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
