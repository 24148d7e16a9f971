/*
 * Wraps the item_layout_good_section_tab_item layout: a ConstraintLayout root with a LinearLayout
 * and two TextViews. inflate builds the tree and hands its root to bind, which resolves ll_select,
 * tv_section_tab_name and tv_unselect in that order and stores them in final fields. All three are
 * required, and the first one missing aborts binding with an exception.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemLayoutGoodSectionTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvSectionTabName;

  @NonNull
  public final TextView tvUnselect;

  /**
   * Stores the views as passed, without checks. bind is the route that guarantees each one was
   * found under the root.
   */
  public ItemLayoutGoodSectionTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSelect, @NonNull TextView tvSectionTabName,
      @NonNull TextView tvUnselect) {
    this.rootView = rootView;
    this.llSelect = llSelect;
    this.tvSectionTabName = tvSectionTabName;
    this.tvUnselect = tvUnselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodSectionTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodSectionTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the parent's layout params, and
    // addView attaches the root only when asked. attachToParent true with a null parent is not
    // supported.
    View root = inflater.inflate(R.layout.item_layout_good_section_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodSectionTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching the root's descendants. For example, when ll_select and
    // tv_section_tab_name exist but tv_unselect does not, the break leaves id at R.id.tv_unselect,
    // and only that view is named.
    missingId: {
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_section_tab_name;
      TextView tvSectionTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTabName == null) {
        break missingId;
      }

      id = R.id.tv_unselect;
      TextView tvUnselect = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselect == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemLayoutGoodSectionTabItemBinding((ConstraintLayout) rootView, llSelect,
          tvSectionTabName, tvUnselect);
    }
    // The numeric ID is turned into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
