/*
 * Resolves the two views of layout_sing_with_cylebex, an image and a RecyclerView, under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind checks
 * for each child in turn and builds the binding only after both are found. A missing child ends
 * bind with a NullPointerException that carries the child's resource name.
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

/**
 * Binding for layout_sing_with_cylebex. Both the section label image and the RecyclerView are
 * guaranteed present once bind returns.
 */
public final class LayoutSingWithCylebexBinding implements ViewBinding {
  /**
   * getRoot returns this field, the same view object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSingWithCylebexSectionLabel;

  @NonNull
  public final RecyclerView rvSingWithCylebex;

  public LayoutSingWithCylebexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSingWithCylebexSectionLabel, @NonNull RecyclerView rvSingWithCylebex) {
    this.rootView = rootView;
    this.ivSingWithCylebexSectionLabel = ivSingWithCylebexSectionLabel;
    this.rvSingWithCylebex = rvSingWithCylebex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingWithCylebexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no container layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingWithCylebexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind can run on the inflated root itself; parent only shapes
    // the layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_sing_with_cylebex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingWithCylebexBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The label image is looked up first, so if both children are missing the error names
    // iv_sing_with_cylebex_section_label rather than rv_sing_with_cylebex.
    missingId: {
      id = R.id.iv_sing_with_cylebex_section_label;
      ImageView ivSingWithCylebexSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSingWithCylebexSectionLabel == null) {
        break missingId;
      }

      id = R.id.rv_sing_with_cylebex;
      RecyclerView rvSingWithCylebex = ViewBindings.findChildViewById(rootView, id);
      if (rvSingWithCylebex == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // lookups succeeded.
      return new LayoutSingWithCylebexBinding((ConstraintLayout) rootView, ivSingWithCylebexSectionLabel,
          rvSingWithCylebex);
    }
    // id still holds the failed lookup's ID, and its resource name is used in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
