/*
 * Wraps a layout whose root is a single TextView, so the binding holds only that view and bind
 * does no child lookups. inflate creates the view, adds it to a parent when asked, and then wraps
 * it.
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

public final class ViewSearchFloatChildBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewSearchFloatChildBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFloatChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFloatChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_float_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFloatChildBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView" instead of
    // yielding a binding around null. Any non-null view that is not a TextView fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSearchFloatChildBinding((TextView) rootView);
  }
}
