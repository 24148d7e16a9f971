/*
 * Inflates or wraps the item_parents_livestream_title layout, holding its root ConstraintLayout,
 * an icon-font arrow and two text views. The inflate overloads create the root and pass it to
 * bind. bind finds itv_arrow, tv_arrow_name and tv_title in order and throws naming the first ID
 * not found.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemParentsLivestreamTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvArrow;

  @NonNull
  public final TextView tvArrowName;

  @NonNull
  public final TextView tvTitle;

  public ItemParentsLivestreamTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvArrow, @NonNull TextView tvArrowName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvArrow = itvArrow;
    this.tvArrowName = tvArrowName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentsLivestreamTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentsLivestreamTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the item root. A
    // true flag with a null parent throws from addView below.
    View root = inflater.inflate(R.layout.item_parents_livestream_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentsLivestreamTitleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    // The order decides which ID is reported. With itv_arrow present but tv_arrow_name absent, id
    // remains R.id.tv_arrow_name and tv_title is not checked.
    missingId: {
      id = R.id.itv_arrow;
      IconFontTextView itvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvArrow == null) {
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

      return new ItemParentsLivestreamTitleBinding((ConstraintLayout) rootView, itvArrow,
          tvArrowName, tvTitle);
    }
    // Reached only through a break. Converts the stored ID to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
