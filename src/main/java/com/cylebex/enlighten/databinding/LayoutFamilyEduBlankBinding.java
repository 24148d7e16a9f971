/*
 * Binds a layout that has no child views to reference, only its root View. inflate creates it and
 * bind wraps whatever view is passed, with getRoot returning that view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class LayoutFamilyEduBlankBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutFamilyEduBlankBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyEduBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyEduBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root instead of the parent;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.layout_family_edu_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyEduBlankBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation bind performs. Any non-null View,
    // of any class, is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFamilyEduBlankBinding(rootView);
  }
}
