/*
 * Binds the item_mall_hot_search_keys layout: a ConstraintLayout root holding a FloatLayout and a
 * label TextView. The inflate overloads create the view and pass it to bind. bind requires fl_keys
 * and then tv_label, and throws NullPointerException naming whichever one is absent first.
 * Otherwise it casts the root and stores all three views in final fields.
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
import com.cylebex.enlighten.R;

public final class ItemMallHotSearchKeysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatLayout flKeys;

  @NonNull
  public final TextView tvLabel;

  public ItemMallHotSearchKeysBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatLayout flKeys, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.flKeys = flKeys;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallHotSearchKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallHotSearchKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is left to the check below, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_mall_hot_search_keys, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallHotSearchKeysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_keys;
      FloatLayout flKeys = ViewBindings.findChildViewById(rootView, id);
      if (flKeys == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemMallHotSearchKeysBinding((ConstraintLayout) rootView, flKeys, tvLabel);
    }
    // If fl_keys is missing, id is still R.id.fl_keys and tv_label is never searched, so the
    // message names fl_keys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
