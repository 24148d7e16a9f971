/*
 * Binds the item_mall_search_history layout: a ConstraintLayout root with a FloatLayout, an
 * IconFontTextView, a label TextView and a plain View. bind checks fl_keys, ift_clear, tv_label
 * and v_blank_white in that order and throws NullPointerException for the first missing id.
 * Otherwise it casts the root and stores every view through the constructor. Either inflate
 * overload ends in bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.FloatLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemMallSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatLayout flKeys;

  @NonNull
  public final IconFontTextView iftClear;

  @NonNull
  public final TextView tvLabel;

  /**
   * This field is typed as a plain View, so a view of any class with id v_blank_white satisfies
   * the lookup.
   */
  @NonNull
  public final View vBlankWhite;

  /**
   * Assigns the root and the four children as given; validation happens only in bind.
   */
  public ItemMallSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatLayout flKeys, @NonNull IconFontTextView iftClear, @NonNull TextView tvLabel,
      @NonNull View vBlankWhite) {
    this.rootView = rootView;
    this.flKeys = flKeys;
    this.iftClear = iftClear;
    this.tvLabel = tvLabel;
    this.vBlankWhite = vBlankWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value as the item view even when a parent is given.
    View root = inflater.inflate(R.layout.item_mall_search_history, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_keys;
      FloatLayout flKeys = ViewBindings.findChildViewById(rootView, id);
      if (flKeys == null) {
        break missingId;
      }

      id = R.id.ift_clear;
      IconFontTextView iftClear = ViewBindings.findChildViewById(rootView, id);
      if (iftClear == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_blank_white;
      // Only presence is checked here; the view's class does not matter because the target type is
      // View.
      View vBlankWhite = ViewBindings.findChildViewById(rootView, id);
      if (vBlankWhite == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemMallSearchHistoryBinding((ConstraintLayout) rootView, flKeys, iftClear,
          tvLabel, vBlankWhite);
    }
    // For example, when only v_blank_white is absent, the first three lookups succeed and the
    // message names id/v_blank_white.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
