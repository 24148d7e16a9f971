/*
 * Inflates or wraps the item_reading_show_all layout, holding its root ConstraintLayout and the
 * single LinearLayout with id ll_show_all. bind succeeds only when that one child is found;
 * otherwise it throws with that id's resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemReadingShowAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llShowAll;

  public ItemReadingShowAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llShowAll) {
    this.rootView = rootView;
    this.llShowAll = llShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater ignores the root's layout attributes, so callers inflating
    // without a container get a root with no layout params.
    View root = inflater.inflate(R.layout.item_reading_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingShowAllBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id this block can report on failure is ll_show_all.
    missingId: {
      id = R.id.ll_show_all;
      LinearLayout llShowAll = ViewBindings.findChildViewById(rootView, id);
      if (llShowAll == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemReadingShowAllBinding((ConstraintLayout) rootView, llShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
