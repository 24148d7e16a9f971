/*
 * Binds the item_rv_loading_more_data layout, which exposes only its LinearLayout root and no
 * child views. Both inflate overloads end in bind, which checks for null and casts the root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemRvLoadingMoreDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRvLoadingMoreDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvLoadingMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvLoadingMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as this layout's root, not the parent. If
    // attaching is requested, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_rv_loading_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvLoadingMoreDataBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop null at runtime, so this check fails early with a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's top-level element is not a LinearLayout.
    return new ItemRvLoadingMoreDataBinding((LinearLayout) rootView);
  }
}
