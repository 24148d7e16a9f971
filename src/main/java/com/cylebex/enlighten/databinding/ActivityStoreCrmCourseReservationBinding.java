/*
 * Inflates the course reservation layout and looks up each required child view once, keeping typed
 * references in final fields for screen code to use. Both inflate overloads end in bind, which
 * finds every view by resource id, wraps the included title in its own binding, and passes them
 * all to the constructor. Apart from those references the object holds no state and does no work
 * after construction. A layout lacking any of the ids makes bind throw instead of returning a
 * partly filled binding.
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

import com.cylebex.common.databinding.ViewBaseTitleBinding;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ActivityStoreCrmCourseReservationBinding implements ViewBinding {
  /**
   * The view bind received; getRoot hands out this same object, and it is what a caller passes to
   * setContentView or adds to a container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clQueue;

  @NonNull
  public final ConstraintLayout clReserve;

  @NonNull
  public final TextView ensureReserve;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so callers show or hide that whole set through this one field.
   */
  @NonNull
  public final Group groupClassroom;

  /**
   * Another Group like groupClassroom, covering its own set of referenced views.
   */
  @NonNull
  public final Group groupTeacher;

  /**
   * Not a view but the binding of the included title layout, whose root is the child found under
   * R.id.layout_title.
   */
  @NonNull
  public final ViewBaseTitleBinding layoutTitle;

  /**
   * Typed as ShadowConstraintLayout, so bind's lookup casts to that class and fails if the layout
   * puts a plain ConstraintLayout under scl_course.
   */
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
  public final View vBlankBottom;

  @NonNull
  public final View vDivider;

  /**
   * Public, so a binding can be assembled from views already at hand; it only stores references
   * and checks nothing, because NonNull annotations are not enforced at runtime. The null checks
   * live in bind.
   */
  public ActivityStoreCrmCourseReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQueue, @NonNull ConstraintLayout clReserve,
      @NonNull TextView ensureReserve, @NonNull Group groupClassroom, @NonNull Group groupTeacher,
      @NonNull ViewBaseTitleBinding layoutTitle, @NonNull ShadowConstraintLayout sclCourse,
      @NonNull TextView tvBaby, @NonNull TextView tvBabyLabel, @NonNull TextView tvCenter,
      @NonNull TextView tvCenterLabel, @NonNull TextView tvClassroom,
      @NonNull TextView tvClassroomLabel, @NonNull TextView tvContentLabel,
      @NonNull TextView tvCourseCode, @NonNull TextView tvCourseName, @NonNull TextView tvDate,
      @NonNull TextView tvEnsureQueueCourse, @NonNull TextView tvHintQueue,
      @NonNull TextView tvQueueViewOtherCourse, @NonNull TextView tvTeacher,
      @NonNull TextView tvTeacherLabel, @NonNull TextView tvTheme, @NonNull TextView tvThemeLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull View vBlankBottom,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clQueue = clQueue;
    this.clReserve = clReserve;
    this.ensureReserve = ensureReserve;
    this.groupClassroom = groupClassroom;
    this.groupTeacher = groupTeacher;
    this.layoutTitle = layoutTitle;
    this.sclCourse = sclCourse;
    this.tvBaby = tvBaby;
    this.tvBabyLabel = tvBabyLabel;
    this.tvCenter = tvCenter;
    this.tvCenterLabel = tvCenterLabel;
    this.tvClassroom = tvClassroom;
    this.tvClassroomLabel = tvClassroomLabel;
    this.tvContentLabel = tvContentLabel;
    this.tvCourseCode = tvCourseCode;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvEnsureQueueCourse = tvEnsureQueueCourse;
    this.tvHintQueue = tvHintQueue;
    this.tvQueueViewOtherCourse = tvQueueViewOtherCourse;
    this.tvTeacher = tvTeacher;
    this.tvTeacherLabel = tvTeacherLabel;
    this.tvTheme = tvTheme;
    this.tvThemeLabel = tvThemeLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.vBlankBottom = vBlankBottom;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML are not turned into layout
   * params; use the three-argument form when the eventual container is known.
   */
  @NonNull
  public static ActivityStoreCrmCourseReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCrmCourseReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true: parent is passed only so the
    // root gets layout params built for it, and the attach happens next through addView. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_store_crm_course_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCrmCourseReservationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that failed, which the message at the end names.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // throw. Lookups run in a fixed order and stop at the first gap, so if both cl_queue and
    // v_divider were absent, only cl_queue would be reported.
    missingId: {
      id = R.id.cl_queue;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // its generic result is cast to the variable's type on assignment, so a view of another
      // class under this id throws ClassCastException here instead of reaching the null check.
      ConstraintLayout clQueue = ViewBindings.findChildViewById(rootView, id);
      if (clQueue == null) {
        break missingId;
      }

      id = R.id.cl_reserve;
      ConstraintLayout clReserve = ViewBindings.findChildViewById(rootView, id);
      if (clReserve == null) {
        break missingId;
      }

      id = R.id.ensure_reserve;
      TextView ensureReserve = ViewBindings.findChildViewById(rootView, id);
      if (ensureReserve == null) {
        break missingId;
      }

      id = R.id.group_classroom;
      Group groupClassroom = ViewBindings.findChildViewById(rootView, id);
      if (groupClassroom == null) {
        break missingId;
      }

      id = R.id.group_teacher;
      Group groupTeacher = ViewBindings.findChildViewById(rootView, id);
      if (groupTeacher == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include is fetched as a plain View and handed to ViewBaseTitleBinding.bind on the next
      // line, which builds the nested binding from that include's root.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewBaseTitleBinding binding_layoutTitle = ViewBaseTitleBinding.bind(layoutTitle);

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

      id = R.id.v_blank_bottom;
      View vBlankBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBlankBottom == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout here, so a
      // layout with another root class throws ClassCastException even though all children were
      // found.
      return new ActivityStoreCrmCourseReservationBinding((ConstraintLayout) rootView, clQueue,
          clReserve, ensureReserve, groupClassroom, groupTeacher, binding_layoutTitle, sclCourse,
          tvBaby, tvBabyLabel, tvCenter, tvCenterLabel, tvClassroom, tvClassroomLabel,
          tvContentLabel, tvCourseCode, tvCourseName, tvDate, tvEnsureQueueCourse, tvHintQueue,
          tvQueueViewOtherCourse, tvTeacher, tvTeacherLabel, tvTheme, tvThemeLabel, tvTime,
          tvTimeLabel, vBlankBottom, vDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_date is reported as the app package followed by :id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the NonNull return holds; code binding a layout that
    // may lack these views must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
