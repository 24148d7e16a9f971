/*
 * Inflates or wraps the item_reading_title layout, holding its root ConstraintLayout, an
 * IconFontTextView, a ZhTextView and two TextViews. inflate produces the view tree from the layout
 * and hands it to bind. bind resolves the four ids in order and constructs the binding only if all
 * are present.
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
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ItemReadingTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvArrow;

  @NonNull
  public final TextView tvArrowName;

  /**
   * Declared as ZhTextView, so the view with id tv_title must be that class or a subclass, or bind
   * throws ClassCastException during the lookup.
   */
  @NonNull
  public final ZhTextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Nothing here checks the arguments, so a binding built directly rather than through bind
   * carries whatever views the caller passes.
   */
  public ItemReadingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvArrow, @NonNull TextView tvArrowName,
      @NonNull ZhTextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.itvArrow = itvArrow;
    this.tvArrowName = tvArrowName;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the view that bind received, the top of the item's tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the root's layout attributes become layout params suited to that
    // parent; with null they are dropped.
    View root = inflater.inflate(R.layout.item_reading_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingTitleBinding bind(@NonNull View rootView) {
    int id;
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
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when tv_update_time, the last lookup, also succeeds.
      return new ItemReadingTitleBinding((ConstraintLayout) rootView, itvArrow, tvArrowName,
          tvTitle, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
