/*
 * Binds the popup_book_detail_guide layout, whose root is itself a TextView and which has no other
 * bound views. bind rejects a null view explicitly and then casts it. inflate adds the root to a
 * parent only when asked.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class PopupBookDetailGuideBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PopupBookDetailGuideBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBookDetailGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBookDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_book_detail_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBookDetailGuideBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed, so without this check a binding with a null root
    // could be built. This is the only check bind makes, and the exception message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new PopupBookDetailGuideBinding((TextView) rootView);
  }
}
