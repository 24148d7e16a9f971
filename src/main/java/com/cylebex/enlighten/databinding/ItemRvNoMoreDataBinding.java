/*
 * Binds the item_rv_no_more_data layout, whose root is a single TextView. bind checks for null and
 * casts it. The same instance is stored as both rootView and tvNoMoreData, so text set through
 * either field appears on the same view.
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

public final class ItemRvNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvNoMoreData;

  public ItemRvNoMoreDataBinding(@NonNull TextView rootView, @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the TextView root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rv_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvNoMoreDataBinding bind(@NonNull View rootView) {
    // Runtime guard, since @NonNull is not enforced; a null root fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root is the text view itself, and a non-TextView root throws
    // ClassCastException here.
    TextView tvNoMoreData = (TextView) rootView;

    return new ItemRvNoMoreDataBinding((TextView) rootView, tvNoMoreData);
  }
}
