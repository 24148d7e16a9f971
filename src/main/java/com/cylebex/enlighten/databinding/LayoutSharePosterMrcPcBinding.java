/*
 * Binds the share poster layout, rooted in a RelativeLayout, to typed references for its top and
 * bottom sections, two image views and a ReadingSharePosterNewView. bind checks each child in turn
 * and stops at the first missing ID with a NullPointerException naming it. The bottom section is
 * an included layout, so its view is bound again through LayoutQrcodeShareInvitationBinding and
 * exposed as that nested binding. inflate inflates without attaching, optionally adds the root to
 * parent, and then calls bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ReadingSharePosterNewView;

public final class LayoutSharePosterMrcPcBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTempSharePosterView;

  @NonNull
  public final ImageView ivTop;

  /**
   * Nested binding for the bottom section rather than a raw view; its root and children are
   * reached through this object.
   */
  @NonNull
  public final LayoutQrcodeShareInvitationBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ReadingSharePosterNewView readingSharePosterView;

  public LayoutSharePosterMrcPcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTempSharePosterView, @NonNull ImageView ivTop,
      @NonNull LayoutQrcodeShareInvitationBinding layoutBottom,
      @NonNull ConstraintLayout layoutTop,
      @NonNull ReadingSharePosterNewView readingSharePosterView) {
    this.rootView = rootView;
    this.ivTempSharePosterView = ivTempSharePosterView;
    this.ivTop = ivTop;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.readingSharePosterView = readingSharePosterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePosterMrcPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePosterMrcPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout root that bind expects; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_share_poster_mrc_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePosterMrcPcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_temp_share_poster_view;
      ImageView ivTempSharePosterView = ViewBindings.findChildViewById(rootView, id);
      if (ivTempSharePosterView == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Found as a plain View first so that the null check reports layout_bottom itself before its
      // contents are bound.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs before layout_top and reading_share_poster_view are looked up, so any exception
      // raised by this nested bind comes ahead of the checks on those later IDs.
      LayoutQrcodeShareInvitationBinding binding_layoutBottom = LayoutQrcodeShareInvitationBinding.bind(layoutBottom);

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.reading_share_poster_view;
      ReadingSharePosterNewView readingSharePosterView = ViewBindings.findChildViewById(rootView, id);
      if (readingSharePosterView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new LayoutSharePosterMrcPcBinding((RelativeLayout) rootView, ivTempSharePosterView,
          ivTop, binding_layoutBottom, layoutTop, readingSharePosterView);
    }
    // Converts the ID left in id by the failed lookup into its resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
