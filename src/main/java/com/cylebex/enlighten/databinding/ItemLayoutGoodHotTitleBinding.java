/*
 * Wraps the item_layout_good_hot_title layout, whose root is itself the only bound view: one
 * TextView object is stored as both rootView and tvTitle. inflate creates it, and bind wraps it
 * without any child lookup.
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

public final class ItemLayoutGoodHotTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  public ItemLayoutGoodHotTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodHotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodHotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_good_hot_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodHotTitleBinding bind(@NonNull View rootView) {
    // There are no child lookups that could miss, so a null root is the only case that ends in a
    // NullPointerException here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly. A root of any other view type fails with ClassCastException, not
    // a missing-ID message.
    TextView tvTitle = (TextView) rootView;

    return new ItemLayoutGoodHotTitleBinding((TextView) rootView, tvTitle);
  }
}
