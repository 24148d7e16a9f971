/*
 * Gives typed, non-null access to the views of the activity_mate_reservation_and_history layout,
 * so callers do not look each one up by id. Both inflate methods end in bind, and bind can also be
 * given a root that is already inflated. bind checks six required child ids in a fixed order and
 * calls the constructor only when all six are found, so every field is set once and stays
 * non-null. The root has to be a ConstraintLayout, because bind casts it to one.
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
import androidx.viewpager.widget.ViewPager;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMateReservationAndHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IconFontTextView iftBack;

  @NonNull
  public final IconFontTextView itvCenterNameArrow;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final ViewPager vpCourseTimeTable;

  public ActivityMateReservationAndHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView iftBack,
      @NonNull IconFontTextView itvCenterNameArrow, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvCenterName, @NonNull ViewPager vpCourseTimeTable) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.iftBack = iftBack;
    this.itvCenterNameArrow = itvCenterNameArrow;
    this.magicIndicator = magicIndicator;
    this.tvCenterName = tvCenterName;
    this.vpCourseTimeTable = vpCourseTimeTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was inflated or passed to bind; it is the root that callers
    // attach or display, not a child.
    return rootView;
  }

  @NonNull
  public static ActivityMateReservationAndHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent supplies layout params and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMateReservationAndHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added afterwards, so bind receives
    // the layout's own root rather than the parent. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mate_reservation_and_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMateReservationAndHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, which skips the constructor. Because the lookups run in order, only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ift_back;
      IconFontTextView iftBack = ViewBindings.findChildViewById(rootView, id);
      if (iftBack == null) {
        break missingId;
      }

      id = R.id.itv_center_name_arrow;
      IconFontTextView itvCenterNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvCenterNameArrow == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.vp_course_time_table;
      ViewPager vpCourseTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseTimeTable == null) {
        break missingId;
      }

      return new ActivityMateReservationAndHistoryBinding((ConstraintLayout) rootView, clTitle,
          iftBack, itvCenterNameArrow, magicIndicator, tvCenterName, vpCourseTimeTable);
    }
    // For example, if tv_center_name is missing, control arrives here with id equal to
    // R.id.tv_center_name. The exception message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
