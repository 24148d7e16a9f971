/*
 * Binds the home layout whose root is itself the custom EarlyCoreAge5View, so no child lookup is
 * needed. inflate builds the view and bind wraps it, exposing that one view as both the root and
 * earlyCoreAge.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.EarlyCoreAge5View;

public final class LayoutEarlyCoreHome5Binding implements ViewBinding {
  @NonNull
  public final EarlyCoreAge5View rootView;

  @NonNull
  public final EarlyCoreAge5View earlyCoreAge;

  public LayoutEarlyCoreHome5Binding(@NonNull EarlyCoreAge5View rootView,
      @NonNull EarlyCoreAge5View earlyCoreAge) {
    this.rootView = rootView;
    this.earlyCoreAge = earlyCoreAge;
  }

  @Override
  @NonNull
  public EarlyCoreAge5View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarlyCoreHome5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarlyCoreHome5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // is used only for layout params before the explicit addView.
    View root = inflater.inflate(R.layout.layout_early_core_home_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarlyCoreHome5Binding bind(@NonNull View rootView) {
    // An explicit check, because bind does no child lookup that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referencing this same object. Passing a view of any other type throws
    // ClassCastException.
    EarlyCoreAge5View earlyCoreAge = (EarlyCoreAge5View) rootView;

    return new LayoutEarlyCoreHome5Binding((EarlyCoreAge5View) rootView, earlyCoreAge);
  }
}
