/*
 * Binds the item_reading_club_title layout, giving typed references to a ConstraintLayout Group,
 * an IconFontTextView and two TextViews. inflate creates the tree and hands it to bind, which
 * requires all four ids to resolve and throws naming the first one absent.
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

public final class ItemReadingClubTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper that applies visibility to the views it references,
   * rather than a container holding them.
   */
  @NonNull
  public final Group groupArrow;

  @NonNull
  public final IconFontTextView itvArrow;

  @NonNull
  public final TextView tvArrowName;

  @NonNull
  public final TextView tvLabel;

  public ItemReadingClubTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupArrow, @NonNull IconFontTextView itvArrow,
      @NonNull TextView tvArrowName, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.groupArrow = groupArrow;
    this.itvArrow = itvArrow;
    this.tvArrowName = tvArrowName;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingClubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingClubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params. addView follows only if asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_reading_club_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingClubTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The group is looked up first, so a layout missing both the group and the label reports
      // only group_arrow.
      id = R.id.group_arrow;
      Group groupArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupArrow == null) {
        break missingId;
      }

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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemReadingClubTitleBinding((ConstraintLayout) rootView, groupArrow, itvArrow,
          tvArrowName, tvLabel);
    }
    // Only reached by a break, so id names the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
