/*
 * Binds the item_preparation_divider layout, which has no child views with ids. The binding keeps
 * only the inflated root, returned as a plain View from getRoot.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemPreparationDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemPreparationDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparationDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attaching is done separately so the returned view is
    // the divider root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_preparation_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreparationDividerBinding bind(@NonNull View rootView) {
    // The only check bind makes is for null; any view type is accepted because the root is stored
    // as a plain View with no cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPreparationDividerBinding(rootView);
  }
}
