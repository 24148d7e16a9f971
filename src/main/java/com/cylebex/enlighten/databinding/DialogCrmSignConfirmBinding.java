/*
 * Wraps the dialog_crm_sign_confirm layout so callers reach its views as typed fields instead of
 * looking each one up by id. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new tree to bind, or pass an already inflated tree to bind directly.
 * bind resolves every view, builds the instance, and fails at once when one is absent. After that,
 * the fields and getRoot only return what bind found, and the binding keeps no other state.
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

/**
 * View binding of dialog_crm_sign_confirm: baby, course, time and centre of the lesson to sign in to, with the sign and close buttons.
 */
public final class DialogCrmSignConfirmBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed root to this type, so a root of another class
   * fails there with a ClassCastException.
   */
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
    // With no parent, the inflater has nothing to build layout params from for the root's layout
    // attributes, and the returned root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmSignConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params of the parent's
    // type from the root's attributes without adding the root. The addView below then attaches it,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_crm_sign_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmSignConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and breaks out of
    // this labelled block, id still names the missing view for the code after the block.
    missingId: {
      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.sdv_baby_avatar;
      ImageView sdvBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvBabyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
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

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all ten child views were found, so every field marked NonNull holds a
      // view.
      return new DialogCrmSignConfirmBinding((ConstraintLayout) rootView, iftClose, sdvBabyAvatar, tvCenterName, tvCourseCode, tvCourseName, tvCourseTheme, tvSign, tvTeacher, tvTime, tvUserName);
    }
    // For example, a layout without tv_sign breaks out at that step, and getResourceName turns its
    // id into the full name, of the form package:id/tv_sign, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
