/*
 * Binds the views of the dialog_crm_course_detail layout to typed public fields for the course
 * detail dialog. The inflate overloads inflate the layout, attach it to a parent if asked, and
 * hand it to bind. bind resolves eighteen children, including a nested ConstraintLayout, two
 * ConstraintLayout Groups and an IconFontTextView, in a fixed order. It constructs the binding
 * only once every lookup has succeeded, and it throws, naming the resource, at the first ID the
 * layout lacks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogCrmCourseDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references all at once;
   * groupTeacher is the same kind of helper.
   */
  @NonNull
  public final Group groupClassrooom;

  @NonNull
  public final Group groupTeacher;

  /**
   * This field is typed as IconFontTextView, so its lookup casts to that class rather than to
   * TextView.
   */
  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final ImageView ivIndicator3;

  /**
   * ivMargin2, vBlank and vBlankTop are plain Views, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View ivMargin2;

  @NonNull
  public final TextView tvCourseClassroom;

  @NonNull
  public final TextView tvCourseClassroomLabel;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTheme;

  @NonNull
  public final TextView tvFitBaby;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTeacherLabel;

  @NonNull
  public final TextView tvThemeDetail;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vBlankTop;

  /**
   * Assigns the references without any runtime null check. Callers who skip bind must pass real
   * views for all eighteen children and the root.
   */
  public DialogCrmCourseDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clContent, @NonNull Group groupClassrooom,
      @NonNull Group groupTeacher, @NonNull IconFontTextView iftClose,
      @NonNull ImageView ivIndicator2, @NonNull ImageView ivIndicator3, @NonNull View ivMargin2,
      @NonNull TextView tvCourseClassroom, @NonNull TextView tvCourseClassroomLabel,
      @NonNull TextView tvCourseCode, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTheme, @NonNull TextView tvFitBaby, @NonNull TextView tvTeacher,
      @NonNull TextView tvTeacherLabel, @NonNull TextView tvThemeDetail, @NonNull View vBlank,
      @NonNull View vBlankTop) {
    this.root = root;
    this.clContent = clContent;
    this.groupClassrooom = groupClassrooom;
    this.groupTeacher = groupTeacher;
    this.iftClose = iftClose;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicator3 = ivIndicator3;
    this.ivMargin2 = ivMargin2;
    this.tvCourseClassroom = tvCourseClassroom;
    this.tvCourseClassroomLabel = tvCourseClassroomLabel;
    this.tvCourseCode = tvCourseCode;
    this.tvCourseName = tvCourseName;
    this.tvCourseTheme = tvCourseTheme;
    this.tvFitBaby = tvFitBaby;
    this.tvTeacher = tvTeacher;
    this.tvTeacherLabel = tvTeacherLabel;
    this.tvThemeDetail = tvThemeDetail;
    this.vBlank = vBlank;
    this.vBlankTop = vBlankTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCrmCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and never the parent;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_crm_course_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmCourseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // clContent is found by its own ID among the root's descendants, so it is a separate view
      // from root, and a missing cl_content is reported like any other child.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_classrooom;
      Group groupClassrooom = ViewBindings.findChildViewById(rootView, id);
      if (groupClassrooom == null) {
        break missingId;
      }

      id = R.id.group_teacher;
      Group groupTeacher = ViewBindings.findChildViewById(rootView, id);
      if (groupTeacher == null) {
        break missingId;
      }

      // If the view under ift_close is not an IconFontTextView, the inferred cast throws
      // ClassCastException here instead of reaching the break.
      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.iv_indicator_2;
      ImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_3;
      ImageView ivIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator3 == null) {
        break missingId;
      }

      id = R.id.iv_margin_2;
      View ivMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMargin2 == null) {
        break missingId;
      }

      id = R.id.tv_course_classroom;
      TextView tvCourseClassroom = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassroom == null) {
        break missingId;
      }

      id = R.id.tv_course_classroom_label;
      TextView tvCourseClassroomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassroomLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_code;
      TextView tvCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCode == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_theme;
      TextView tvCourseTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTheme == null) {
        break missingId;
      }

      id = R.id.tv_fit_baby;
      TextView tvFitBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvFitBaby == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher_label;
      TextView tvTeacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherLabel == null) {
        break missingId;
      }

      id = R.id.tv_theme_detail;
      TextView tvThemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDetail == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_blank_top;
      View vBlankTop = ViewBindings.findChildViewById(rootView, id);
      if (vBlankTop == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups have succeeded. The cast of the root itself throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogCrmCourseDetailBinding((ConstraintLayout) rootView, clContent,
          groupClassrooom, groupTeacher, iftClose, ivIndicator2, ivIndicator3, ivMargin2,
          tvCourseClassroom, tvCourseClassroomLabel, tvCourseCode, tvCourseName, tvCourseTheme,
          tvFitBaby, tvTeacher, tvTeacherLabel, tvThemeDetail, vBlank, vBlankTop);
    }
    // id is the first ID that failed. For example, if tv_teacher is absent, the lookups through
    // tv_fit_baby pass, id is left as tv_teacher, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an exception, so callers never receive a partly bound instance or
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
