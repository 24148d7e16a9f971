/*
 * Wraps the item_rv_empty layout, whose root LinearLayout is the only view the binding holds. bind
 * therefore needs no child lookups and cannot fail for a missing id.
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

public final class ItemRvEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRvEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvEmptyBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else touches rootView before the cast, and casting null succeeds in
    // Java. Without this check, a null would build a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast still requires the root to be a LinearLayout.
    return new ItemRvEmptyBinding((LinearLayout) rootView);
  }
}
