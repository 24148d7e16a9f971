/*
 * Binds the activity_mate_course_op layout, whose root is a ConstraintLayout, to an object holding
 * 28 of its child views in final fields. Both inflate methods end in bind, which looks each view
 * up by ID in a fixed order. It stops at the first missing one and throws with that ID's resource
 * name. Three fields are ConstraintLayout Group helpers, so showing or hiding one of them changes
 * the visibility of the views the layout assigns to it, not of a single widget. The root is cast
 * rather than searched for, so bind also assumes the given view is a ConstraintLayout.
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
import com.cylebex.enlighten.view.ShadowConstraintLayout;

/**
 * All fields are public and final, so callers read views straight from the binding and none can be
 * replaced after construction.
 */
public final class ActivityMateCourseOpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; a visibility set on it is applied to the views it references, so
   * one call can show or hide several views at once.
   */
  @NonNull
  public final Group groupChangeClass;

  @NonNull
  public final Group groupQueueCourse;

  @NonNull
  public final Group groupTheme;

  @NonNull
  public final IconFontTextView iftBack;

  @NonNull
  public final ShadowConstraintLayout sclCourse;

  @NonNull
  public final TextView tvBaby;

  @NonNull
  public final TextView tvBabyLabel;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCenterLabel;

  @NonNull
  public final TextView tvChangeHint;

  @NonNull
  public final TextView tvClassroom;

  @NonNull
  public final TextView tvClassroomLabel;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnsureChangeCourse;

  @NonNull
  public final TextView tvEnsureQueueCourse;

  @NonNull
  public final TextView tvHintQueue;

  @NonNull
  public final TextView tvQueueViewOtherCourse;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTeacherLabel;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View vDivider;

  public ActivityMateCourseOpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupChangeClass, @NonNull Group groupQueueCourse, @NonNull Group groupTheme,
      @NonNull IconFontTextView iftBack, @NonNull ShadowConstraintLayout sclCourse,
      @NonNull TextView tvBaby, @NonNull TextView tvBabyLabel, @NonNull TextView tvCenter,
      @NonNull TextView tvCenterLabel, @NonNull TextView tvChangeHint,
      @NonNull TextView tvClassroom, @NonNull TextView tvClassroomLabel,
      @NonNull TextView tvContentLabel, @NonNull TextView tvCourseCode,
      @NonNull TextView tvCourseName, @NonNull TextView tvDate,
      @NonNull TextView tvEnsureChangeCourse, @NonNull TextView tvEnsureQueueCourse,
      @NonNull TextView tvHintQueue, @NonNull TextView tvQueueViewOtherCourse,
      @NonNull TextView tvTeacher, @NonNull TextView tvTeacherLabel, @NonNull TextView tvTheme,
      @NonNull TextView tvThemeLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.groupChangeClass = groupChangeClass;
    this.groupQueueCourse = groupQueueCourse;
    this.groupTheme = groupTheme;
    this.iftBack = iftBack;
    this.sclCourse = sclCourse;
    this.tvBaby = tvBaby;
    this.tvBabyLabel = tvBabyLabel;
    this.tvCenter = tvCenter;
    this.tvCenterLabel = tvCenterLabel;
    this.tvChangeHint = tvChangeHint;
    this.tvClassroom = tvClassroom;
    this.tvClassroomLabel = tvClassroomLabel;
    this.tvContentLabel = tvContentLabel;
    this.tvCourseCode = tvCourseCode;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvEnsureChangeCourse = tvEnsureChangeCourse;
    this.tvEnsureQueueCourse = tvEnsureQueueCourse;
    this.tvHintQueue = tvHintQueue;
    this.tvQueueViewOtherCourse = tvQueueViewOtherCourse;
    this.tvTeacher = tvTeacher;
    this.tvTeacherLabel = tvTeacherLabel;
    this.tvTheme = tvTheme;
    this.tvThemeLabel = tvThemeLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMateCourseOpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMateCourseOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies LayoutParams, and the real attach is
    // the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mate_course_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMateCourseOpBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order, so when several IDs are absent the earliest one is reported;
    // with tv_date and tv_title both missing, the message names tv_date.
    missingId: {
      id = R.id.group_change_class;
      // findChildViewById hands the view back as the declared type, so a view with this ID but
      // another class fails with ClassCastException instead of the missing-view message.
      Group groupChangeClass = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeClass == null) {
        break missingId;
      }

      id = R.id.group_queue_course;
      Group groupQueueCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupQueueCourse == null) {
        break missingId;
      }

      id = R.id.group_theme;
      Group groupTheme = ViewBindings.findChildViewById(rootView, id);
      if (groupTheme == null) {
        break missingId;
      }

      id = R.id.ift_back;
      IconFontTextView iftBack = ViewBindings.findChildViewById(rootView, id);
      if (iftBack == null) {
        break missingId;
      }

      // scl_course is typed to an app class, so this lookup also depends on the layout declaring
      // that same class for the ID.
      id = R.id.scl_course;
      ShadowConstraintLayout sclCourse = ViewBindings.findChildViewById(rootView, id);
      if (sclCourse == null) {
        break missingId;
      }

      id = R.id.tv_baby;
      TextView tvBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvBaby == null) {
        break missingId;
      }

      id = R.id.tv_baby_label;
      TextView tvBabyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyLabel == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_center_label;
      TextView tvCenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterLabel == null) {
        break missingId;
      }

      id = R.id.tv_change_hint;
      TextView tvChangeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHint == null) {
        break missingId;
      }

      id = R.id.tv_classroom;
      TextView tvClassroom = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroom == null) {
        break missingId;
      }

      id = R.id.tv_classroom_label;
      TextView tvClassroomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomLabel == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ensure_change_course;
      TextView tvEnsureChangeCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsureChangeCourse == null) {
        break missingId;
      }

      id = R.id.tv_ensure_queue_course;
      TextView tvEnsureQueueCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsureQueueCourse == null) {
        break missingId;
      }

      id = R.id.tv_hint_queue;
      TextView tvHintQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvHintQueue == null) {
        break missingId;
      }

      id = R.id.tv_queue_view_other_course;
      TextView tvQueueViewOtherCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueViewOtherCourse == null) {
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

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_label;
      TextView tvThemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v_divider is checked last, so it is reported only when every other ID was found.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The root is cast to ConstraintLayout here, so a
      // root of another type fails with ClassCastException after the searches, not before.
      return new ActivityMateCourseOpBinding((ConstraintLayout) rootView, groupChangeClass,
          groupQueueCourse, groupTheme, iftBack, sclCourse, tvBaby, tvBabyLabel, tvCenter,
          tvCenterLabel, tvChangeHint, tvClassroom, tvClassroomLabel, tvContentLabel, tvCourseCode,
          tvCourseName, tvDate, tvEnsureChangeCourse, tvEnsureQueueCourse, tvHintQueue,
          tvQueueViewOtherCourse, tvTeacher, tvTeacherLabel, tvTheme, tvThemeLabel, tvTime,
          tvTimeLabel, tvTitle, vDivider);
    }
    // Because id is reassigned before each lookup, it still holds the failing ID. getResourceName
    // turns it into package:type/entry form, ending in id/tv_theme when tv_theme is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
