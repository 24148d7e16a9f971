/*
 * Inflates or wraps the item_reading_sub_title layout, keeping its root ConstraintLayout and four
 * children: an IconFontTextView, a Space and two TextViews. Callers use inflate to create a fresh
 * tree, or bind to wrap a tree inflated elsewhere; both paths end in the same lookups. bind checks
 * the ids in a fixed order and stops at the first absent one, throwing a NullPointerException that
 * names it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemReadingSubTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvArrow;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvArrowName;

  @NonNull
  public final TextView tvTitle;

  public ItemReadingSubTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvArrow, @NonNull Space spaceTop, @NonNull TextView tvArrowName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvArrow = itvArrow;
    this.spaceTop = spaceTop;
    this.tvArrowName = tvArrowName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the returned root has no parent and must be
   * added by the caller.
   */
  @NonNull
  public static ItemReadingSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reading_sub_title, parent, false);
    // Adding after inflating, rather than inflating with attachToRoot true, keeps the return value
    // as the item root, so bind receives the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingSubTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_arrow;
      IconFontTextView itvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvArrow == null) {
        break missingId;
      }

      // space_top is required like the others, even though a Space draws nothing.
      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_arrow_name;
      TextView tvArrowName = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemReadingSubTitleBinding((ConstraintLayout) rootView, itvArrow, spaceTop,
          tvArrowName, tvTitle);
    }
    // Runs only after a break. The lookup order itv_arrow, space_top, tv_arrow_name, tv_title
    // decides which id is named when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
