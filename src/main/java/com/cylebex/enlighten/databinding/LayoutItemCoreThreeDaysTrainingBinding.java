/*
 * Holds typed references to the views of the three-days training item layout, so callers can reach
 * each child without their own id lookups. A caller either uses one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves
 * twelve child views by id in a fixed order and stops at the first absent one, throwing an
 * exception that names it. Only a fully resolved set reaches the constructor, and every field is
 * final, so one binding stays tied to the one view tree it was built from.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class LayoutItemCoreThreeDaysTrainingBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; every other field refers to a view found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClickArea;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivContentLock;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView trainingEndDate;

  @NonNull
  public final TextView trainingLabel;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDetail;

  @NonNull
  public final TextView tvTrainingAll;

  @NonNull
  public final IconFontTextView tvTrainingDetail;

  public LayoutItemCoreThreeDaysTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClickArea, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivContentLock, @NonNull ImageView ivVideoCover,
      @NonNull TextView trainingEndDate, @NonNull TextView trainingLabel,
      @NonNull TextView tvDateTime, @NonNull TextView tvTeacherName, @NonNull TextView tvTitle,
      @NonNull TextView tvToDetail, @NonNull TextView tvTrainingAll,
      @NonNull IconFontTextView tvTrainingDetail) {
    this.rootView = rootView;
    this.clClickArea = clClickArea;
    this.ivAvatar = ivAvatar;
    this.ivContentLock = ivContentLock;
    this.ivVideoCover = ivVideoCover;
    this.trainingEndDate = trainingEndDate;
    this.trainingLabel = trainingLabel;
    this.tvDateTime = tvDateTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.tvToDetail = tvToDetail;
    this.tvTrainingAll = tvTrainingAll;
    this.tvTrainingDetail = tvTrainingDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static LayoutItemCoreThreeDaysTrainingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCoreThreeDaysTrainingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the call returns the layout root rather than the parent;
    // parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_item_core_three_days_training, parent, false);
    // Attaching is done by hand after inflation; asking to attach with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigns id before each lookup, so that when a lookup returns null and the block is left, id
   * still names the view that failed rather than the last one that succeeded.
   */
  @NonNull
  public static LayoutItemCoreThreeDaysTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path; a
    // complete set of lookups never reaches the code after the block.
    missingId: {
      id = R.id.cl_click_area;
      ConstraintLayout clClickArea = ViewBindings.findChildViewById(rootView, id);
      if (clClickArea == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_content_lock;
      ImageView ivContentLock = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLock == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.training_end_date;
      TextView trainingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (trainingEndDate == null) {
        break missingId;
      }

      id = R.id.training_label;
      TextView trainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainingLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_detail;
      TextView tvToDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetail == null) {
        break missingId;
      }

      id = R.id.tv_training_all;
      TextView tvTrainingAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingAll == null) {
        break missingId;
      }

      id = R.id.tv_training_detail;
      IconFontTextView tvTrainingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutItemCoreThreeDaysTrainingBinding((ConstraintLayout) rootView, clClickArea,
          ivAvatar, ivContentLock, ivVideoCover, trainingEndDate, trainingLabel, tvDateTime,
          tvTeacherName, tvTitle, tvToDetail, tvTrainingAll, tvTrainingDetail);
    }
    // Converts the numeric id into its resource name for the message; for example, if
    // cl_click_area is found but iv_avatar is not, id still holds R.id.iv_avatar and the message
    // ends in a name of the form package:id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
