/*
 * Binds the animation section item, exposing a LinearLayout child, index and title text views, and
 * the ConstraintLayout root, which appears both as rootView and as rlRoot. inflate builds the tree
 * from R.layout.item_animation_section. bind resolves ll_root, tv_index and tv_title, throwing
 * with the missing view's name if one is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemAnimationSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  public ItemAnimationSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ConstraintLayout rlRoot, @NonNull TextView tvIndex,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rlRoot = rlRoot;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; with attachToParent true it must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_animation_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimationSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // rlRoot is the root itself rather than a looked-up child, so it needs no null check.
      // Because this cast sits after the ll_root lookup, a missing ll_root is reported before a
      // wrong root type would throw ClassCastException.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      // If tv_index is absent, id is left at R.id.tv_index and tv_title is never searched.
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same object.
      return new ItemAnimationSectionBinding((ConstraintLayout) rootView, llRoot, rlRoot, tvIndex,
          tvTitle);
    }
    // The message carries the resource name of the last id tried, which is the one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
