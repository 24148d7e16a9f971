/*
 * Wraps the item_search_result_title layout, whose ConstraintLayout root holds a Group, an
 * IconFontTextView and two text views. inflate builds the tree and passes it to bind, which looks
 * up the four children by id in a fixed order and returns a binding only if all are found.
 * Otherwise it throws with the resource name of the first id that could not be resolved.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemSearchResultTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so callers can
   * show or hide those together through this one field.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final IconFontTextView itvArrow;

  @NonNull
  public final TextView tvArrowDesc;

  @NonNull
  public final TextView tvTitle;

  public ItemSearchResultTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull IconFontTextView itvArrow, @NonNull TextView tvArrowDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.group = group;
    this.itvArrow = itvArrow;
    this.tvArrowDesc = tvArrowDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-based layout params;
    // it is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.group;
      // The Group is checked first, so a layout lacking it reports the group id whatever else is
      // absent.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.itv_arrow;
      IconFontTextView itvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvArrow == null) {
        break missingId;
      }

      id = R.id.tv_arrow_desc;
      TextView tvArrowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSearchResultTitleBinding((ConstraintLayout) rootView, group, itvArrow,
          tvArrowDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
