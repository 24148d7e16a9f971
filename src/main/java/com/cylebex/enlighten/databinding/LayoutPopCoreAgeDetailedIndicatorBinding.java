/*
 * Wraps the layout_pop_core_age_detailed_indicator layout in a binding with one final field per
 * view; the layout's RelativeLayout root holds an IconFontTextView and two TextViews. Either
 * inflate overload hands off to bind, which finds each child by ID in a fixed order. bind
 * constructs the binding only when all three children exist; otherwise it throws with the resource
 * name of the first missing one.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class LayoutPopCoreAgeDetailedIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iftIndicatorAge;

  @NonNull
  public final TextView tvIndicatorDetailLeft;

  @NonNull
  public final TextView tvIndicatorDetailRight;

  public LayoutPopCoreAgeDetailedIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iftIndicatorAge, @NonNull TextView tvIndicatorDetailLeft,
      @NonNull TextView tvIndicatorDetailRight) {
    this.rootView = rootView;
    this.iftIndicatorAge = iftIndicatorAge;
    this.tvIndicatorDetailLeft = tvIndicatorDetailLeft;
    this.tvIndicatorDetailRight = tvIndicatorDetailRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCoreAgeDetailedIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCoreAgeDetailedIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens separately. As a
    // result, bind always receives the inflated layout's root rather than the parent, which it
    // needs for the cast and the lookups.
    View root = inflater.inflate(R.layout.layout_pop_core_age_detailed_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCoreAgeDetailedIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ift_indicator_age is missing, neither text-view lookup runs and the message names
      // ift_indicator_age.
      id = R.id.ift_indicator_age;
      IconFontTextView iftIndicatorAge = ViewBindings.findChildViewById(rootView, id);
      if (iftIndicatorAge == null) {
        break missingId;
      }

      id = R.id.tv_indicator_detail_left;
      TextView tvIndicatorDetailLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorDetailLeft == null) {
        break missingId;
      }

      id = R.id.tv_indicator_detail_right;
      TextView tvIndicatorDetailRight = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorDetailRight == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type fails the cast with ClassCastException.
      return new LayoutPopCoreAgeDetailedIndicatorBinding((RelativeLayout) rootView, iftIndicatorAge,
          tvIndicatorDetailLeft, tvIndicatorDetailRight);
    }
    // Resolves the failing id to its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
