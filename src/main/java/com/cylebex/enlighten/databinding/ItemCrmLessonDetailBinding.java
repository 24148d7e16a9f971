/*
 * Wraps one inflated layout, R.layout.item_crm_lesson_detail, in an object whose final fields hold
 * its ConstraintLayout root and twenty child views found by id. Both inflate overloads build the
 * view tree and hand it to bind, which does every lookup and every null check. The constructor
 * only stores what it is given, and the fields never change afterwards. A caller can therefore
 * keep one object and reach each view without searching the tree again.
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

public final class ItemCrmLessonDetailBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout there; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four Group fields are ConstraintLayout helpers: a group's visibility is applied to every
   * view it references in the layout, so one call shows or hides that set together.
   */
  @NonNull
  public final Group groupNoFit;

  @NonNull
  public final Group groupStyle2;

  @NonNull
  public final Group groupThemeDetail;

  @NonNull
  public final Group groupThemeTitle;

  @NonNull
  public final IconFontTextView itvNoFitAge;

  @NonNull
  public final IconFontTextView itvStyle2;

  @NonNull
  public final IconFontTextView itvThemeTitle;

  @NonNull
  public final TextView tvAgeFitTag;

  @NonNull
  public final TextView tvNoFitAge;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvStyle2;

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
  public final View vBlank;

  @NonNull
  public final View vDividerHor;

  @NonNull
  public final View vTag;

  public ItemCrmLessonDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupNoFit,
      @NonNull Group groupStyle2, @NonNull Group groupThemeDetail, @NonNull Group groupThemeTitle,
      @NonNull IconFontTextView itvNoFitAge, @NonNull IconFontTextView itvStyle2,
      @NonNull IconFontTextView itvThemeTitle, @NonNull TextView tvAgeFitTag,
      @NonNull TextView tvNoFitAge, @NonNull TextView tvQueue, @NonNull TextView tvReserve,
      @NonNull TextView tvStyle2, @NonNull TextView tvTag, @NonNull TextView tvTeacher,
      @NonNull TextView tvThemeDetail, @NonNull TextView tvThemeLabel,
      @NonNull TextView tvThemeTitle, @NonNull View vBlank, @NonNull View vDividerHor,
      @NonNull View vTag) {
    this.rootView = rootView;
    this.groupNoFit = groupNoFit;
    this.groupStyle2 = groupStyle2;
    this.groupThemeDetail = groupThemeDetail;
    this.groupThemeTitle = groupThemeTitle;
    this.itvNoFitAge = itvNoFitAge;
    this.itvStyle2 = itvStyle2;
    this.itvThemeTitle = itvThemeTitle;
    this.tvAgeFitTag = tvAgeFitTag;
    this.tvNoFitAge = tvNoFitAge;
    this.tvQueue = tvQueue;
    this.tvReserve = tvReserve;
    this.tvStyle2 = tvStyle2;
    this.tvTag = tvTag;
    this.tvTeacher = tvTeacher;
    this.tvThemeDetail = tvThemeDetail;
    this.tvThemeLabel = tvThemeLabel;
    this.tvThemeTitle = tvThemeTitle;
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
  public static ItemCrmLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build LayoutParams from, so layout_ attributes on the
    // root element are dropped until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams of the right type for the root,
    // while attach is forced to false. Attaching this way would make inflate return parent instead
    // of the item root, and bind needs the item root.
    View root = inflater.inflate(R.layout.item_crm_lesson_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmLessonDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; a break leaves it on the id that failed, which the code
    // after the block reports.
    int id;
    // Labeled block: each lookup below either succeeds or breaks out, so reaching the return means
    // all twenty views were found. Lookups run in field order, so when several are missing only
    // the first is named; for example, with both tv_queue and v_tag absent the message names
    // tv_queue.
    missingId: {
      id = R.id.group_no_fit;
      // findChildViewById is generic, so the result is cast to Group at this assignment; a view
      // with this id but of another class throws ClassCastException instead of breaking.
      Group groupNoFit = ViewBindings.findChildViewById(rootView, id);
      if (groupNoFit == null) {
        break missingId;
      }

      id = R.id.group_style_2;
      Group groupStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (groupStyle2 == null) {
        break missingId;
      }

      id = R.id.group_theme_detail;
      Group groupThemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupThemeDetail == null) {
        break missingId;
      }

      id = R.id.group_theme_title;
      Group groupThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupThemeTitle == null) {
        break missingId;
      }

      id = R.id.itv_no_fit_age;
      IconFontTextView itvNoFitAge = ViewBindings.findChildViewById(rootView, id);
      if (itvNoFitAge == null) {
        break missingId;
      }

      id = R.id.itv_style_2;
      IconFontTextView itvStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (itvStyle2 == null) {
        break missingId;
      }

      id = R.id.itv_theme_title;
      IconFontTextView itvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itvThemeTitle == null) {
        break missingId;
      }

      id = R.id.tv_age_fit_tag;
      TextView tvAgeFitTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeFitTag == null) {
        break missingId;
      }

      id = R.id.tv_no_fit_age;
      TextView tvNoFitAge = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFitAge == null) {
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

      id = R.id.tv_style_2;
      TextView tvStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle2 == null) {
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

      // The root itself is never looked up by id; if it is not a ConstraintLayout this cast throws
      // ClassCastException.
      return new ItemCrmLessonDetailBinding((ConstraintLayout) rootView, groupNoFit, groupStyle2,
          groupThemeDetail, groupThemeTitle, itvNoFitAge, itvStyle2, itvThemeTitle, tvAgeFitTag,
          tvNoFitAge, tvQueue, tvReserve, tvStyle2, tvTag, tvTeacher, tvThemeDetail, tvThemeLabel,
          tvThemeTitle, vBlank, vDividerHor, vTag);
    }
    // Turns the numeric id into its full resource name for the message, of the form
    // package:id/tv_queue.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
