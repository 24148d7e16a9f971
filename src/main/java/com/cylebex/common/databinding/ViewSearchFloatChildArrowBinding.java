/*
 * Binds the view_search_float_child_arrow layout, whose root is itself a ShapeImageView with no
 * children to look up, so the binding holds only that root. Both inflate overloads end in bind,
 * which just checks the root and casts it.
 */
package com.cylebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.common.R;
import com.hjq.shape.view.ShapeImageView;

public final class ViewSearchFloatChildArrowBinding implements ViewBinding {
  @NonNull
  public final ShapeImageView rootView;

  public ViewSearchFloatChildArrowBinding(@NonNull ShapeImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFloatChildArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFloatChildArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_float_child_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFloatChildArrowBinding bind(@NonNull View rootView) {
    // With no children there is no missing-ID path, so a null root is the only failure reported
    // here, by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShapeImageView, for example if the layout
    // were wrapped in a container.
    return new ViewSearchFloatChildArrowBinding((ShapeImageView) rootView);
  }
}
