/*
 * Wraps the item_layout_good_hot_item layout: a ConstraintLayout root that holds one BGABanner
 * with ID hot_banner. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks the banner up once and keeps it next to the root in final fields.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

public final class ItemLayoutGoodHotItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BGABanner hotBanner;

  public ItemLayoutGoodHotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABanner hotBanner) {
    this.rootView = rootView;
    this.hotBanner = hotBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere, so
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while addView
    // below decides attachment. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_good_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodHotItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.hot_banner;
      BGABanner hotBanner = ViewBindings.findChildViewById(rootView, id);
      if (hotBanner == null) {
        break missingId;
      }

      return new ItemLayoutGoodHotItemBinding((ConstraintLayout) rootView, hotBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
