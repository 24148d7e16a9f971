/*
 * Binds the views of the dialog_crm_certificate layout to typed public fields, so callers can fill
 * in the certificate dialog without repeated lookups. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up the nineteen child views
 * in a fixed order and calls the constructor only after all of them are found, so an instance
 * built through bind has every field filled. If the layout lacks any of those IDs, bind throws
 * instead of returning. If the root is not a ConstraintLayout, bind fails at the cast.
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

import com.cylebex.enlighten.R;

public final class DialogCrmCertificateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final ImageView ivIndicator3;

  /**
   * This field is typed as a plain View despite its prefix, so only View methods are reachable
   * without a cast; ivMargin2 is the same.
   */
  @NonNull
  public final View ivMargin1;

  @NonNull
  public final View ivMargin2;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView sdvBabyAvatar;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvCenterLabel;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvCourseContent;

  @NonNull
  public final TextView tvCourseLabel;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvYes;

  public DialogCrmCertificateBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivIndicator1, @NonNull ImageView ivIndicator2,
      @NonNull ImageView ivIndicator3, @NonNull View ivMargin1, @NonNull View ivMargin2,
      @NonNull ImageView ivQrcode, @NonNull ImageView sdvBabyAvatar, @NonNull TextView tvBabyName,
      @NonNull TextView tvCenterLabel, @NonNull TextView tvCenterName,
      @NonNull TextView tvCertificate, @NonNull TextView tvCourseCode,
      @NonNull TextView tvCourseContent, @NonNull TextView tvCourseLabel,
      @NonNull TextView tvCourseName, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvYes) {
    this.root = root;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicator3 = ivIndicator3;
    this.ivMargin1 = ivMargin1;
    this.ivMargin2 = ivMargin2;
    this.ivQrcode = ivQrcode;
    this.sdvBabyAvatar = sdvBabyAvatar;
    this.tvBabyName = tvBabyName;
    this.tvCenterLabel = tvCenterLabel;
    this.tvCenterName = tvCenterName;
    this.tvCertificate = tvCertificate;
    this.tvCourseCode = tvCourseCode;
    this.tvCourseContent = tvCourseContent;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvYes = tvYes;
  }

  /**
   * Returns the inflated layout root, which is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to produce LayoutParams
   * from, and the view is left unattached.
   */
  @NonNull
  public static DialogCrmCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // the parent. A given parent only supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_crm_certificate, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing ID throws while the view is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogCrmCertificateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The generic lookup infers the type from the receiving variable. A view of another class
      // under this ID therefore fails with ClassCastException at the assignment instead of taking
      // the missing-view path.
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

      id = R.id.iv_margin_1;
      View ivMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMargin1 == null) {
        break missingId;
      }

      id = R.id.iv_margin_2;
      View ivMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMargin2 == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.sdv_baby_avatar;
      ImageView sdvBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvBabyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_center_label;
      TextView tvCenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterLabel == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_course_code;
      TextView tvCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCode == null) {
        break missingId;
      }

      id = R.id.tv_course_content;
      TextView tvCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseContent == null) {
        break missingId;
      }

      id = R.id.tv_course_label;
      TextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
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

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root is cast rather than looked up, so
      // a root of another class throws ClassCastException here.
      return new DialogCrmCertificateBinding((ConstraintLayout) rootView, ivIndicator1, ivIndicator2,
          ivIndicator3, ivMargin1, ivMargin2, ivQrcode, sdvBabyAvatar, tvBabyName, tvCenterLabel,
          tvCenterName, tvCertificate, tvCourseCode, tvCourseContent, tvCourseLabel, tvCourseName,
          tvDate, tvTime, tvTimeLabel, tvYes);
    }
    // id still holds the last ID tried, which is the first one missing. For example, with only
    // tv_yes absent, all eighteen earlier lookups pass and the message ends with the full resource
    // name of tv_yes.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
