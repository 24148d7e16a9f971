/*
 * Gives typed access to the card, the cover image, and the date, detail and status texts of the
 * item_experss_info layout. The inflate overloads create the tree from that layout and pass its
 * root to bind. Bind resolves all five children or throws, so a returned binding has every field
 * set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemExperssInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpressDetail;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the views as given, without looking anything up or checking them. Bind calls this only
   * after every lookup has returned a view.
   */
  public ItemExperssInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvCover,
      @NonNull ImageView ivCover, @NonNull TextView tvDate, @NonNull TextView tvExpressDetail,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvExpressDetail = tvExpressDetail;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperssInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root comes back detached, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperssInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_experss_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperssInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Five lookups run in a fixed order: cv_cover, iv_cover, tv_date, tv_express_detail,
    // tv_status. The first that returns null ends the block, so later IDs are never checked.
    missingId: {
      id = R.id.cv_cover;
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_express_detail;
      TextView tvExpressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDetail == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemExperssInfoBinding((ConstraintLayout) rootView, cvCover, ivCover, tvDate,
          tvExpressDetail, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name. For
    // example, the message names tv_date when that view is absent but cv_cover and iv_cover exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
