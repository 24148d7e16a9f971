/*
 * Wraps the inflated item_preparation_footer layout in a ViewBinding that exposes only its root
 * View. The inflate methods build the view and pass it to bind, which accepts any non-null View
 * because it looks up no children.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

/**
 * item_preparation_footer.xml
 */
public final class ItemPreparationFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemPreparationFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparationFooterBinding bind(@NonNull View rootView) {
    // The binding holds no child views, so this null check is the only thing that can fail, and
    // its message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPreparationFooterBinding(rootView);
  }

  @NonNull
  public static ItemPreparationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params for the root, and attach is
    // false here so the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_preparation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
