/*
 * Wraps the item_layout_good_choice_section layout, whose root is a RecyclerView exposed both as
 * rootView and as rvChoiceSection. inflate hands the inflated view to bind, which only null-checks
 * and casts it; no child lookup is made.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemLayoutGoodChoiceSectionBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvChoiceSection;

  public ItemLayoutGoodChoiceSectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvChoiceSection) {
    this.rootView = rootView;
    this.rvChoiceSection = rvChoiceSection;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodChoiceSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodChoiceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent yields LayoutParams only; whether the view joins it is decided by attachToParent,
    // and true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_good_choice_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodChoiceSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // A root that is not a RecyclerView throws ClassCastException here.
      RecyclerView rvChoiceSection = (RecyclerView) rootView;

      return new ItemLayoutGoodChoiceSectionBinding((RecyclerView) rootView, rvChoiceSection);
  }
}
