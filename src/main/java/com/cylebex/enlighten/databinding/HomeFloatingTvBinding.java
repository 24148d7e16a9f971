/*
 * Binds home_floating_tv, whose entire layout is one IconFontTextView, so the binding holds just
 * that root and bind performs no child lookups.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class HomeFloatingTvBinding implements ViewBinding {
  @NonNull
  public final IconFontTextView rootView;

  public HomeFloatingTvBinding(@NonNull IconFontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IconFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFloatingTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFloatingTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this with a null parent and false, so the root is created
    // without parent layout params and left unattached.
    View root = inflater.inflate(R.layout.home_floating_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFloatingTvBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the child lookups other bindings use; the cast after it
    // throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeFloatingTvBinding((IconFontTextView) rootView);
  }
}
