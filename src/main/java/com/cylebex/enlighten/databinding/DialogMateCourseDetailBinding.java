/*
 * Binds the views of the dialog_mate_course_detail layout to typed, non-null fields so callers
 * avoid repeated id lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or by calling bind directly on a view that is already
 * inflated. bind resolves the twenty-two child views in a fixed order. It either builds the
 * binding from all of them or throws, naming the first id it could not find. The fields are final
 * and set once in the constructor, so an instance always reflects the view tree it was bound to.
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

/**
 * Holds references only and sets no text, visibility or listeners, so whoever owns the instance
 * applies all content and behaviour.
 */
public final class DialogMateCourseDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * setting visibility here changes those views together rather than one widget.
   */
  @NonNull
  public final Group groupIntro;

  /**
   * Same kind of Group as groupIntro, with its own set of referenced views.
   */
  @NonNull
  public final Group groupSubject;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final ImageView ivIndicator3;

  @NonNull
  public final ImageView ivIndicator4;

  @NonNull
  public final TextView tvClassHint;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvIntroDesc;

  @NonNull
  public final TextView tvIntroHint;

  @NonNull
  public final TextView tvLessonCode;

  @NonNull
  public final TextView tvSubjectHint;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTeacherHint;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Stores each view as given, with no checks. bind is the path that guarantees every argument was
   * found, so calling this directly puts the non-null promise on the caller.
   */
  public DialogMateCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull Group groupIntro,
      @NonNull Group groupSubject, @NonNull IconFontTextView iftClose,
      @NonNull ImageView ivIndicator1, @NonNull ImageView ivIndicator2,
      @NonNull ImageView ivIndicator3, @NonNull ImageView ivIndicator4,
      @NonNull TextView tvClassHint, @NonNull TextView tvClassName, @NonNull TextView tvCourseName,
      @NonNull TextView tvIntroDesc, @NonNull TextView tvIntroHint, @NonNull TextView tvLessonCode,
      @NonNull TextView tvSubjectHint, @NonNull TextView tvSubjectName, @NonNull TextView tvTag,
      @NonNull TextView tvTeacherHint, @NonNull TextView tvTeacherName, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.groupIntro = groupIntro;
    this.groupSubject = groupSubject;
    this.iftClose = iftClose;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicator3 = ivIndicator3;
    this.ivIndicator4 = ivIndicator4;
    this.tvClassHint = tvClassHint;
    this.tvClassName = tvClassName;
    this.tvCourseName = tvCourseName;
    this.tvIntroDesc = tvIntroDesc;
    this.tvIntroHint = tvIntroHint;
    this.tvLessonCode = tvLessonCode;
    this.tvSubjectHint = tvSubjectHint;
    this.tvSubjectName = tvSubjectName;
    this.tvTag = tvTag;
    this.tvTeacherHint = tvTeacherHint;
    this.tvTeacherName = tvTeacherName;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout attributes are
   * not resolved against a parent, and the result is left detached for the caller to place.
   */
  @NonNull
  public static DialogMateCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMateCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching is done explicitly below, so bind still gets this layout's own root and not the
    // parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.dialog_mate_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMateCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block. That skips the return and falls through
    // to the throw below, with id still holding the missing view's id.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if tv_tag were
      // absent, the search ends at that step with id equal to R.id.tv_tag. The sixteen views found
      // before it are discarded, and the five after it are never looked up.
      id = R.id.cl_content_container;
      // findChildViewById searches beneath rootView rather than matching rootView itself. The
      // result type is taken from the local variable, so a view of the wrong class under this id
      // fails with ClassCastException instead of returning null.
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.group_intro;
      Group groupIntro = ViewBindings.findChildViewById(rootView, id);
      if (groupIntro == null) {
        break missingId;
      }

      id = R.id.group_subject;
      Group groupSubject = ViewBindings.findChildViewById(rootView, id);
      if (groupSubject == null) {
        break missingId;
      }

      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.iv_indicator_1;
      ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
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

      id = R.id.iv_indicator_4;
      ImageView ivIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator4 == null) {
        break missingId;
      }

      id = R.id.tv_class_hint;
      TextView tvClassHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHint == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_intro_desc;
      TextView tvIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesc == null) {
        break missingId;
      }

      id = R.id.tv_intro_hint;
      TextView tvIntroHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroHint == null) {
        break missingId;
      }

      id = R.id.tv_lesson_code;
      TextView tvLessonCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCode == null) {
        break missingId;
      }

      id = R.id.tv_subject_hint;
      TextView tvSubjectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectHint == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_teacher_hint;
      TextView tvTeacherHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherHint == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Passing any other view to
      // bind fails here with ClassCastException, even if every child was found.
      return new DialogMateCourseDetailBinding((ConstraintLayout) rootView, clContentContainer,
          groupIntro, groupSubject, iftClose, ivIndicator1, ivIndicator2, ivIndicator3, ivIndicator4,
          tvClassHint, tvClassName, tvCourseName, tvIntroDesc, tvIntroHint, tvLessonCode,
          tvSubjectHint, tvSubjectName, tvTag, tvTeacherHint, tvTeacherName, viewDivider1,
          viewDivider2, viewDivider3);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the id by
    // name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller can never receive a partly bound instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
