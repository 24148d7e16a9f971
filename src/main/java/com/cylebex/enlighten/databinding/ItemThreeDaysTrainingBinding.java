/*
 * Binds the item_three_days_training layout: a ConstraintLayout root with one icon-font text view,
 * four text views and two plain views. bind runs seven lookups in field order and builds the
 * binding only after all seven succeed. vDividerHorizontal and vVertical are taken as View with no
 * cast, so their layout class can change freely, while the text views must stay TextView or a
 * subclass. IconFontTextView comes from a separate common view package rather than this module's
 * view package.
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

public final class ItemThreeDaysTrainingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftPlayStatus;

  @NonNull
  public final TextView tvContentStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLearnOrReserve;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the layout may use any view class for it, and the same holds for
   * vVertical.
   */
  @NonNull
  public final View vDividerHorizontal;

  @NonNull
  public final View vVertical;

  public ItemThreeDaysTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftPlayStatus, @NonNull TextView tvContentStatus,
      @NonNull TextView tvDate, @NonNull TextView tvLearnOrReserve, @NonNull TextView tvTitle,
      @NonNull View vDividerHorizontal, @NonNull View vVertical) {
    this.rootView = rootView;
    this.iftPlayStatus = iftPlayStatus;
    this.tvContentStatus = tvContentStatus;
    this.tvDate = tvDate;
    this.tvLearnOrReserve = tvLearnOrReserve;
    this.tvTitle = tvTitle;
    this.vDividerHorizontal = vDividerHorizontal;
    this.vVertical = vVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDaysTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeDaysTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand only when asked, so the same
    // bind runs whether or not it gets a parent here.
    View root = inflater.inflate(R.layout.item_three_days_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDaysTrainingBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. If both tv_date and v_vertical are
    // missing, tv_date is checked first and is the one named, because the break skips the rest.
    missingId: {
      id = R.id.ift_play_status;
      IconFontTextView iftPlayStatus =
          (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (iftPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_content_status;
      TextView tvContentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_learn_or_reserve;
      TextView tvLearnOrReserve = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOrReserve == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_horizontal;
      View vDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.v_vertical;
      View vVertical = ViewBindings.findChildViewById(rootView, id);
      if (vVertical == null) {
        break missingId;
      }

      // All seven views are non-null at this point, so every @NonNull field holds a real view, and
      // only the root cast can still fail.
      return new ItemThreeDaysTrainingBinding((ConstraintLayout) rootView, iftPlayStatus,
          tvContentStatus, tvDate, tvLearnOrReserve, tvTitle, vDividerHorizontal, vVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
