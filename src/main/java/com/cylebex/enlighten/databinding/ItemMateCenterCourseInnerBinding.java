/*
 * Binds the inner course item layout, whose ConstraintLayout root contains thirteen required
 * children: two ConstraintLayout Groups, an icon-font title view, seven TextViews and three plain
 * Views. bind resolves them in declaration order and builds the binding only when all thirteen are
 * present; otherwise it throws for the first missing ID. Both inflate overloads end in bind, so
 * any binding they return has every field non-null.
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

public final class ItemMateCenterCourseInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references, so toggling this field shows or hides those views together.
   */
  @NonNull
  public final Group groupThemeDetail;

  /**
   * Works the same way as groupThemeDetail. A referenced view's own visibility is overwritten by
   * the group's when the layout updates, so changing it directly may not stick.
   */
  @NonNull
  public final Group groupThemeTitle;

  /**
   * The lookup is generic, so the IconFontTextView type comes from the variable it is assigned to.
   * A view of another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final IconFontTextView itvThemeTitle;

  @NonNull
  public final TextView tvAgeFitTag;

  @NonNull
  public final TextView tvReserve;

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

  public ItemMateCenterCourseInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupThemeDetail, @NonNull Group groupThemeTitle,
      @NonNull IconFontTextView itvThemeTitle, @NonNull TextView tvAgeFitTag,
      @NonNull TextView tvReserve, @NonNull TextView tvTag, @NonNull TextView tvTeacher,
      @NonNull TextView tvThemeDetail, @NonNull TextView tvThemeLabel,
      @NonNull TextView tvThemeTitle, @NonNull View vBlank, @NonNull View vDividerHor,
      @NonNull View vTag) {
    this.rootView = rootView;
    this.groupThemeDetail = groupThemeDetail;
    this.groupThemeTitle = groupThemeTitle;
    this.itvThemeTitle = itvThemeTitle;
    this.tvAgeFitTag = tvAgeFitTag;
    this.tvReserve = tvReserve;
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
  public static ItemMateCenterCourseInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMateCenterCourseInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the root gets layout params from the parent
    // while bind still receives the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.item_mate_center_course_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMateCenterCourseInnerBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    // The labeled block lets any of the thirteen checks leave with one break to the shared error
    // path below; only a full pass reaches the return.
    missingId: {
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

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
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

      // Argument order must match the constructor's parameter order. Several neighbours are
      // TextViews, so swapping two of them would still compile but bind the wrong views.
      return new ItemMateCenterCourseInnerBinding((ConstraintLayout) rootView, groupThemeDetail,
          groupThemeTitle, itvThemeTitle, tvAgeFitTag, tvReserve, tvTag, tvTeacher, tvThemeDetail,
          tvThemeLabel, tvThemeTitle, vBlank, vDividerHor, vTag);
    }
    // For example, if every view through tv_teacher is found but tv_theme_detail is not, id was
    // last set to tv_theme_detail and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
