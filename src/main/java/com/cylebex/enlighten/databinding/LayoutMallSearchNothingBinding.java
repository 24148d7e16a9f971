/*
 * Binds the mall search empty-result layout, a ConstraintLayout root with a hint image and three
 * text views. Callers inflate via inflate or hand an already inflated root to bind. bind looks the
 * four children up by id in a fixed order and either builds the binding or throws naming the first
 * missing view. The references are final, so one binding serves one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutMallSearchNothingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintDesc;

  @NonNull
  public final TextView tvTag;

  public LayoutMallSearchNothingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHint, @NonNull TextView tvHint, @NonNull TextView tvHintDesc,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.tvHint = tvHint;
    this.tvHintDesc = tvHintDesc;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallSearchNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallSearchNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root comes back on its own; parent is added to
    // only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_mall_search_nothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallSearchNothingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_hint, tv_hint, tv_hint_desc, tv_tag; for example, with only tv_tag
      // absent, the first three succeed, id is left as R.id.tv_tag, and the exception names
      // tv_tag.
      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_desc;
      TextView tvHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutMallSearchNothingBinding((ConstraintLayout) rootView, ivHint, tvHint,
          tvHintDesc, tvTag);
    }
    // The first failed lookup decides the message; later views are never checked once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
