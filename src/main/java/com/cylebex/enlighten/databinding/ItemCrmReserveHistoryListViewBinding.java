/*
 * Binds the views of the item_crm_reserve_history_list_view layout to typed final fields, so
 * list-item code can reach them without repeated lookups. Both inflate overloads end in bind, and
 * callers that already hold an inflated root can call bind directly. bind resolves each of the 26
 * required child ids in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the resource of the first id it could not find. An instance holds
 * nothing but these references and offers no way to change them.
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

/**
 * Implements ViewBinding so generic code can reach the row through getRoot; every field is final
 * and is assigned once in the constructor.
 */
public final class ItemCrmReserveHistoryListViewBinding implements ViewBinding {
  /**
   * The inflated root, typed as the ConstraintLayout that bind casts it to; getRoot hands back
   * this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so one call can show or hide a whole set of views.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final Group groupThemeTitle;

  @NonNull
  public final IconFontTextView iftLoc;

  @NonNull
  public final IconFontTextView itvThemeTitle;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCheckCourseEvaluation;

  @NonNull
  public final TextView tvCourseEvaluation;

  @NonNull
  public final TextView tvCrmBabyName;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHasExchanged;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvThemeDetail;

  @NonNull
  public final TextView tvThemeLabel;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final TextView tvTimeInterval;

  @NonNull
  public final TextView tvViewSign;

  /**
   * Plain View fields carry no subclass type, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vBlank;

  @NonNull
  public final View vDividerHor;

  @NonNull
  public final View vTag;

  public ItemCrmReserveHistoryListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull Group groupDetail,
      @NonNull Group groupThemeTitle, @NonNull IconFontTextView iftLoc,
      @NonNull IconFontTextView itvThemeTitle, @NonNull TextView tvCenterName,
      @NonNull TextView tvCheckCourseEvaluation, @NonNull TextView tvCourseEvaluation,
      @NonNull TextView tvCrmBabyName, @NonNull TextView tvExchange, @NonNull TextView tvFeedback,
      @NonNull TextView tvHasExchanged, @NonNull TextView tvLeave, @NonNull TextView tvQueue,
      @NonNull TextView tvReserve, @NonNull TextView tvStatus, @NonNull TextView tvTag,
      @NonNull TextView tvTeacher, @NonNull TextView tvThemeDetail, @NonNull TextView tvThemeLabel,
      @NonNull TextView tvThemeTitle, @NonNull TextView tvTimeInterval,
      @NonNull TextView tvViewSign, @NonNull View vBlank, @NonNull View vDividerHor,
      @NonNull View vTag) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.groupDetail = groupDetail;
    this.groupThemeTitle = groupThemeTitle;
    this.iftLoc = iftLoc;
    this.itvThemeTitle = itvThemeTitle;
    this.tvCenterName = tvCenterName;
    this.tvCheckCourseEvaluation = tvCheckCourseEvaluation;
    this.tvCourseEvaluation = tvCourseEvaluation;
    this.tvCrmBabyName = tvCrmBabyName;
    this.tvExchange = tvExchange;
    this.tvFeedback = tvFeedback;
    this.tvHasExchanged = tvHasExchanged;
    this.tvLeave = tvLeave;
    this.tvQueue = tvQueue;
    this.tvReserve = tvReserve;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTeacher = tvTeacher;
    this.tvThemeDetail = tvThemeDetail;
    this.tvThemeLabel = tvThemeLabel;
    this.tvThemeTitle = tvThemeTitle;
    this.tvTimeInterval = tvTimeInterval;
    this.tvViewSign = tvViewSign;
    this.vBlank = vBlank;
    this.vDividerHor = vDividerHor;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmReserveHistoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a parent's LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmReserveHistoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to create LayoutParams for
    // the root; with attachment on, the inflater would return parent, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.item_crm_reserve_history_list_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmReserveHistoryListViewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails and control breaks out, it still holds the
    // id that was missing.
    int id;
    // The labeled block gives all failed lookups one exit: any null result breaks to the throw
    // after the block, and only a run in which all 26 lookups succeed reaches the return inside
    // it.
    missingId: {
      id = R.id.cl_bottom;
      // Lookups run in this order and stop at the first null, so the order decides what gets
      // reported; for example, if both tv_feedback and v_tag were absent, only tv_feedback would
      // be named.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.group_detail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.group_theme_title;
      Group groupThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupThemeTitle == null) {
        break missingId;
      }

      id = R.id.ift_loc;
      IconFontTextView iftLoc = ViewBindings.findChildViewById(rootView, id);
      if (iftLoc == null) {
        break missingId;
      }

      id = R.id.itv_theme_title;
      IconFontTextView itvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itvThemeTitle == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_check_course_evaluation;
      TextView tvCheckCourseEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCourseEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_course_evaluation;
      TextView tvCourseEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_crm_baby_name;
      TextView tvCrmBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmBabyName == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_has_exchanged;
      TextView tvHasExchanged = ViewBindings.findChildViewById(rootView, id);
      if (tvHasExchanged == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_queue;
      TextView tvQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvQueue == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_theme_detail;
      TextView tvThemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDetail == null) {
        break missingId;
      }

      id = R.id.tv_theme_label;
      TextView tvThemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLabel == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_interval;
      TextView tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      id = R.id.tv_view_sign;
      TextView tvViewSign = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSign == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_divider_hor;
      View vDividerHor = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHor == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException even after every child was found.
      return new ItemCrmReserveHistoryListViewBinding((ConstraintLayout) rootView, clBottom,
          groupDetail, groupThemeTitle, iftLoc, itvThemeTitle, tvCenterName,
          tvCheckCourseEvaluation, tvCourseEvaluation, tvCrmBabyName, tvExchange, tvFeedback,
          tvHasExchanged, tvLeave, tvQueue, tvReserve, tvStatus, tvTag, tvTeacher, tvThemeDetail,
          tvThemeLabel, tvThemeTitle, tvTimeInterval, tvViewSign, vBlank, vDividerHor, vTag);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in id/tv_status, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
