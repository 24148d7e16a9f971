/*
 * Binds the clock_in_one_hundred_integral layout, whose FrameLayout root contains a RelativeLayout
 * title bar and an icon-font exit view. bind requires both children and throws naming the first
 * absent one. The inflate overloads only create the view tree and defer to bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ClockInOneHundredIntegralBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final IconFontTextView tvExit;

  public ClockInOneHundredIntegralBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull IconFontTextView tvExit) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockInOneHundredIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInOneHundredIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create matching layout params; adding to parent happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.clock_in_one_hundred_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInOneHundredIntegralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The title bar is checked first, so if both children are absent only rl_title is reported.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      IconFontTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast to FrameLayout, which throws
      // ClassCastException for any other root class.
      return new ClockInOneHundredIntegralBinding((FrameLayout) rootView, rlTitle, tvExit);
    }
    // A failed lookup leaves id at the absent view's id, turned here into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
