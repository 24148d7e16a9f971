/*
 * Binds the item_search_load_finish layout, which exposes only its ConstraintLayout root and no
 * child views. Both inflate overloads end in bind, which checks for null and casts the root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemSearchLoadFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSearchLoadFinishBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLoadFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLoadFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_search_load_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLoadFinishBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check makes a null root fail with a
    // NullPointerException that names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top-level element is not a ConstraintLayout.
    return new ItemSearchLoadFinishBinding((ConstraintLayout) rootView);
  }
}
