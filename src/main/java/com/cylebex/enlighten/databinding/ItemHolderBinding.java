/*
 * Binds item_holder and exposes only its root view. inflate builds it from the layout and
 * optionally adds it to a parent. bind wraps whatever view it is given without looking up any
 * children or checking its type.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemHolderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHolderBinding(rootView);
  }
}
