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

/**
 * View binding of dialog_crm_sign_confirm: baby, course, time and centre of the lesson to sign in to, with the sign and close buttons.
 */
public final class DialogCrmSignConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final ImageView sdvBabyAvatar;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTheme;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  public DialogCrmSignConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView iftClose, @NonNull ImageView sdvBabyAvatar, @NonNull TextView tvCenterName, @NonNull TextView tvCourseCode, @NonNull TextView tvCourseName, @NonNull TextView tvCourseTheme, @NonNull TextView tvSign, @NonNull TextView tvTeacher, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.iftClose = iftClose;
    this.sdvBabyAvatar = sdvBabyAvatar;
    this.tvCenterName = tvCenterName;
    this.tvCourseCode = tvCourseCode;
    this.tvCourseName = tvCourseName;
    this.tvCourseTheme = tvCourseTheme;
    this.tvSign = tvSign;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmSignConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmSignConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_crm_sign_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmSignConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, R.id.ift_close);
      if (iftClose == null) {
        id = R.id.ift_close;
        break missingId;
      }

      ImageView sdvBabyAvatar = ViewBindings.findChildViewById(rootView, R.id.sdv_baby_avatar);
      if (sdvBabyAvatar == null) {
        id = R.id.sdv_baby_avatar;
        break missingId;
      }

      TextView tvCenterName = ViewBindings.findChildViewById(rootView, R.id.tv_center_name);
      if (tvCenterName == null) {
        id = R.id.tv_center_name;
        break missingId;
      }

      TextView tvCourseCode = ViewBindings.findChildViewById(rootView, R.id.tv_course_code);
      if (tvCourseCode == null) {
        id = R.id.tv_course_code;
        break missingId;
      }

      TextView tvCourseName = ViewBindings.findChildViewById(rootView, R.id.tv_course_name);
      if (tvCourseName == null) {
        id = R.id.tv_course_name;
        break missingId;
      }

      TextView tvCourseTheme = ViewBindings.findChildViewById(rootView, R.id.tv_course_theme);
      if (tvCourseTheme == null) {
        id = R.id.tv_course_theme;
        break missingId;
      }

      TextView tvSign = ViewBindings.findChildViewById(rootView, R.id.tv_sign);
      if (tvSign == null) {
        id = R.id.tv_sign;
        break missingId;
      }

      TextView tvTeacher = ViewBindings.findChildViewById(rootView, R.id.tv_teacher);
      if (tvTeacher == null) {
        id = R.id.tv_teacher;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      return new DialogCrmSignConfirmBinding((ConstraintLayout) rootView, iftClose, sdvBabyAvatar, tvCenterName, tvCourseCode, tvCourseName, tvCourseTheme, tvSign, tvTeacher, tvTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
