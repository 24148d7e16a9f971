/*
 * Binds the mall search no-more-data layout, which exposes no child views, only its
 * ConstraintLayout root. inflate creates the layout and bind wraps the root, so the binding's only
 * use is to hand that root back through getRoot.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class LayoutMallSearchNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMallSearchNoMoreDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallSearchNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallSearchNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root; attaching to parent happens only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_mall_search_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallSearchNoMoreDataBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation; a null root fails here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
    return new LayoutMallSearchNoMoreDataBinding((ConstraintLayout) rootView);
  }
}
