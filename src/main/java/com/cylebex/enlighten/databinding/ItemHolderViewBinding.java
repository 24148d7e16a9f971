/*
 * Binds item_holder_view, whose single view serves as both the root and holderView. inflate
 * creates it and optionally attaches it, and bind wraps it after a null check.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemHolderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View holderView;

  public ItemHolderViewBinding(@NonNull View rootView, @NonNull View holderView) {
    this.rootView = rootView;
    this.holderView = holderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below attaches exactly once and
    // only when asked.
    View root = inflater.inflate(R.layout.item_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup or cast: holderView is rootView itself, of any View type, so both fields
    // point to the same object.
    View holderView = rootView;

    return new ItemHolderViewBinding(rootView, holderView);
  }
}
