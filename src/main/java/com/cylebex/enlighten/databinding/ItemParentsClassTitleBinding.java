/*
 * Inflates or wraps the item_parents_class_title layout, keeping its root LinearLayout, two text
 * views and a divider. bind resolves tv_date_line, tv_desc and view_divider in that order and
 * throws naming the first one missing. A binding it returns therefore has all four fields set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemParentsClassTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDateLine;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as plain View, so any view class under view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  public ItemParentsClassTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateLine, @NonNull TextView tvDesc, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvDateLine = tvDateLine;
    this.tvDesc = tvDesc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentsClassTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentsClassTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params. Attaching waits for the check below,
    // so the inflater returns the item root.
    View root = inflater.inflate(R.layout.item_parents_class_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentsClassTitleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.tv_date_line;
      TextView tvDateLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLine == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      // A missing divider still fails the whole bind even though both text views were found; id
      // then holds R.id.view_divider.
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemParentsClassTitleBinding((LinearLayout) rootView, tvDateLine, tvDesc,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
