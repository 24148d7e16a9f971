/*
 * Binds the views of the leave-request layout to typed final fields: a button, a text input, a
 * radio group with two radio buttons, text labels and two plain views. Both inflate methods end in
 * bind. bind looks up ten child views from the root in a fixed order. The first one that cannot be
 * found causes a throw that names its id; otherwise all fields are set and non-null.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityAskForLeaveBinding implements ViewBinding {
  /**
   * This is the top-level view that getRoot returns. bind gets it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnEnsureLeave;

  @NonNull
  public final EditText etLeaveReason;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvHintLeave;

  @NonNull
  public final TextView tvLeaveReason;

  /**
   * This radio button and tvTypeStory are each found by their own id from the root, not through
   * radioGroup, and each is required separately.
   */
  @NonNull
  public final RadioButton tvTypeIll;

  @NonNull
  public final RadioButton tvTypeStory;

  /**
   * This field and vLine are typed as plain View, so the binding gives only the base View API for
   * them.
   */
  @NonNull
  public final View vLeaveType;

  @NonNull
  public final View vLine;

  /**
   * Stores the views without checking them; bind is what ensures each one was found.
   */
  public ActivityAskForLeaveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnEnsureLeave, @NonNull EditText etLeaveReason, @NonNull IconFontTextView ivBack,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvHintLeave, @NonNull TextView tvLeaveReason,
      @NonNull RadioButton tvTypeIll, @NonNull RadioButton tvTypeStory, @NonNull View vLeaveType,
      @NonNull View vLine) {
    this.rootLayout = rootLayout;
    this.btnEnsureLeave = btnEnsureLeave;
    this.etLeaveReason = etLeaveReason;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.tvHintLeave = tvHintLeave;
    this.tvLeaveReason = tvLeaveReason;
    this.tvTypeIll = tvTypeIll;
    this.tvTypeStory = tvTypeStory;
    this.vLeaveType = vLeaveType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, LayoutInflater would return the parent, so attach stays false here and the
    // root is added by hand below. That requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ask_for_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskForLeaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed check below exits this block to the throw, so the constructor runs only once all
    // ten views have been found.
    missingId: {
      id = R.id.btn_ensure_leave;
      Button btnEnsureLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsureLeave == null) {
        break missingId;
      }

      id = R.id.et_leave_reason;
      EditText etLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (etLeaveReason == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_hint_leave;
      TextView tvHintLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLeave == null) {
        break missingId;
      }

      id = R.id.tv_leave_reason;
      TextView tvLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      id = R.id.tv_type_ill;
      RadioButton tvTypeIll = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeIll == null) {
        break missingId;
      }

      id = R.id.tv_type_story;
      RadioButton tvTypeStory = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStory == null) {
        break missingId;
      }

      id = R.id.v_leave_type;
      View vLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (vLeaveType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all the lookups.
      return new ActivityAskForLeaveBinding((ConstraintLayout) rootView, btnEnsureLeave,
          etLeaveReason, ivBack, radioGroup, tvHintLeave, tvLeaveReason, tvTypeIll, tvTypeStory,
          vLeaveType, vLine);
    }
    // Only a break reaches this point. getResourceName turns the id of the first missing view into
    // its name, so a missing radio_group gives a message ending in id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
