/*
 * Binds item_cylebex_anim_indicator, whose whole layout is a single TextView. inflate builds it
 * and optionally adds it to a parent, and bind wraps the view with no child lookups.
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

public final class ItemCylebexAnimIndicatorBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleTxt;

  public ItemCylebexAnimIndicatorBinding(@NonNull TextView rootView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCylebexAnimIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCylebexAnimIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cylebex_anim_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCylebexAnimIndicatorBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because there is no lookup step that would otherwise fail
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view, so titleTxt and rootView end up as the same object. The
    // cast throws ClassCastException if the root is not a TextView.
    TextView titleTxt = (TextView) rootView;

    return new ItemCylebexAnimIndicatorBinding((TextView) rootView, titleTxt);
  }
}
