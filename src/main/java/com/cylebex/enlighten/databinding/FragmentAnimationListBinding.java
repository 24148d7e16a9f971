/*
 * Wraps the fragment_animation_list tree, a ConstraintLayout root holding one RecyclerView, in
 * typed fields. Inflating passes through bind, which requires that RecyclerView and fails with its
 * resource name when it is absent.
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

import com.cylebex.enlighten.R;

public final class FragmentAnimationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView enterListRv;

  public FragmentAnimationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView enterListRv) {
    this.rootView = rootView;
    this.enterListRv = enterListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, because attaching in the inflater returns the parent rather than the new
    // root. The view is added by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_animation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimationListBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the only break leaves id at R.id.enterListRv, so the message
    // always names it.
    missingId: {
      id = R.id.enterListRv;
      RecyclerView enterListRv = ViewBindings.findChildViewById(rootView, id);
      if (enterListRv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentAnimationListBinding((ConstraintLayout) rootView, enterListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
