/*
 * Binds the reading-club layout's child views to typed final fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.layout_reading_club and hands its root to bind. bind finds the four children, casts the
 * root to ConstraintLayout and builds the instance. bind can also be called on its own for a view
 * that is already inflated, and the fields then stay pointed at that one tree.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class LayoutReadingClubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShadowConstraintLayout clViewAll;

  @NonNull
  public final ImageView ivReadingClubLabel;

  @NonNull
  public final RecyclerView rvReadingClub;

  @NonNull
  public final View vBlankBottom;

  public LayoutReadingClubBinding(@NonNull ConstraintLayout root,
      @NonNull ShadowConstraintLayout clViewAll, @NonNull ImageView ivReadingClubLabel,
      @NonNull RecyclerView rvReadingClub, @NonNull View vBlankBottom) {
    this.root = root;
    this.clViewAll = clViewAll;
    this.ivReadingClubLabel = ivReadingClubLabel;
    this.rvReadingClub = rvReadingClub;
    this.vBlankBottom = vBlankBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutReadingClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params are not set by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies the root's layout params
    // and addView below does the attaching. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reading_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingClubBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id still holding the ID
    // that failed. Because the checks run in field order, cl_view_all is reported before the
    // others when several views are missing.
    missingId: {
      id = R.id.cl_view_all;
      ShadowConstraintLayout clViewAll = ViewBindings.findChildViewById(rootView, id);
      if (clViewAll == null) {
        break missingId;
      }

      id = R.id.iv_reading_club_label;
      ImageView ivReadingClubLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingClubLabel == null) {
        break missingId;
      }

      id = R.id.rv_reading_club;
      RecyclerView rvReadingClub = ViewBindings.findChildViewById(rootView, id);
      if (rvReadingClub == null) {
        break missingId;
      }

      id = R.id.v_blank_bottom;
      View vBlankBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBlankBottom == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutReadingClubBinding((ConstraintLayout) rootView, clViewAll, ivReadingClubLabel,
          rvReadingClub, vBlankBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
