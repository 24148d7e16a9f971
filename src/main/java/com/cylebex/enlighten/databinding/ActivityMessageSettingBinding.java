/*
 * Binds the activity_message_setting layout, giving code the toggles, texts and containers of the
 * settings screen as typed fields. inflate builds the tree and hands it to bind. bind resolves 21
 * required children by id in declaration order and stops at the first one it cannot find. Only
 * after every lookup succeeds does it call the constructor, which stores each view once. Callers
 * can therefore use any field without a null check, provided they obtained the object through bind
 * or inflate.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * There are three repeating sections, for before class, class feedback and class tip. Each has
   * the same four parts in the same order: a ConstraintLayout container, a description TextView, a
   * label TextView and a SwitchView.
   */
  @NonNull
  public final ConstraintLayout beforeClassCl;

  @NonNull
  public final TextView beforeClassDesc;

  @NonNull
  public final TextView beforeClassLabel;

  @NonNull
  public final SwitchView beforeClassSv;

  @NonNull
  public final ConstraintLayout classFeedbackCl;

  @NonNull
  public final TextView classFeedbackDesc;

  @NonNull
  public final TextView classFeedbackLabel;

  @NonNull
  public final SwitchView classFeedbackSv;

  @NonNull
  public final ConstraintLayout classTipCl;

  @NonNull
  public final TextView classTipDesc;

  @NonNull
  public final TextView classTipLabel;

  @NonNull
  public final SwitchView classTipSv;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes every view it
   * references, so hiding one of those views directly can be undone when the group's visibility is
   * set again.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupClassNotify;

  @NonNull
  public final IconFontTextView iconDetail;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final TextView labelSystemTxt;

  /**
   * Typed as a plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView msgLabelTxt;

  @NonNull
  public final TextView notificationStatusTxt;

  @NonNull
  public final TextView systemDescTxt;

  @NonNull
  public final ConstraintLayout systemMsgCl;

  /**
   * Takes 22 views in field order, and bind passes them in that same order. Adding or removing a
   * view therefore means changing the fields, this signature and the call in bind together.
   */
  public ActivityMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout beforeClassCl, @NonNull TextView beforeClassDesc,
      @NonNull TextView beforeClassLabel, @NonNull SwitchView beforeClassSv,
      @NonNull ConstraintLayout classFeedbackCl, @NonNull TextView classFeedbackDesc,
      @NonNull TextView classFeedbackLabel, @NonNull SwitchView classFeedbackSv,
      @NonNull ConstraintLayout classTipCl, @NonNull TextView classTipDesc,
      @NonNull TextView classTipLabel, @NonNull SwitchView classTipSv,
      @NonNull androidx.constraintlayout.widget.Group groupClassNotify,
      @NonNull IconFontTextView iconDetail, @NonNull IconFontTextView ivBack,
      @NonNull TextView labelSystemTxt, @NonNull View line, @NonNull TextView msgLabelTxt,
      @NonNull TextView notificationStatusTxt, @NonNull TextView systemDescTxt,
      @NonNull ConstraintLayout systemMsgCl) {
    this.rootView = rootView;
    this.beforeClassCl = beforeClassCl;
    this.beforeClassDesc = beforeClassDesc;
    this.beforeClassLabel = beforeClassLabel;
    this.beforeClassSv = beforeClassSv;
    this.classFeedbackCl = classFeedbackCl;
    this.classFeedbackDesc = classFeedbackDesc;
    this.classFeedbackLabel = classFeedbackLabel;
    this.classFeedbackSv = classFeedbackSv;
    this.classTipCl = classTipCl;
    this.classTipDesc = classTipDesc;
    this.classTipLabel = classTipLabel;
    this.classTipSv = classTipSv;
    this.groupClassNotify = groupClassNotify;
    this.iconDetail = iconDetail;
    this.ivBack = ivBack;
    this.labelSystemTxt = labelSystemTxt;
    this.line = line;
    this.msgLabelTxt = msgLabelTxt;
    this.notificationStatusTxt = notificationStatusTxt;
    this.systemDescTxt = systemDescTxt;
    this.systemMsgCl = systemMsgCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching is requested, so bind always gets the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup below follows one pattern: set id, search under rootView, and break on null.
    // The value left in id is what the error message reports.
    missingId: {
      // The names passed to R.id must match the ids in the layout exactly. This layout mixes
      // camelCase ids such as beforeClassCl with snake_case ones such as group_class_notify and
      // iv_back, while the field names are all camelCase.
      id = R.id.beforeClassCl;
      ConstraintLayout beforeClassCl = ViewBindings.findChildViewById(rootView, id);
      if (beforeClassCl == null) {
        break missingId;
      }

      id = R.id.beforeClassDesc;
      TextView beforeClassDesc = ViewBindings.findChildViewById(rootView, id);
      if (beforeClassDesc == null) {
        break missingId;
      }

      id = R.id.beforeClassLabel;
      TextView beforeClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (beforeClassLabel == null) {
        break missingId;
      }

      id = R.id.beforeClassSv;
      SwitchView beforeClassSv = ViewBindings.findChildViewById(rootView, id);
      if (beforeClassSv == null) {
        break missingId;
      }

      id = R.id.classFeedbackCl;
      ConstraintLayout classFeedbackCl = ViewBindings.findChildViewById(rootView, id);
      if (classFeedbackCl == null) {
        break missingId;
      }

      id = R.id.classFeedbackDesc;
      TextView classFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (classFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.classFeedbackLabel;
      TextView classFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (classFeedbackLabel == null) {
        break missingId;
      }

      id = R.id.classFeedbackSv;
      SwitchView classFeedbackSv = ViewBindings.findChildViewById(rootView, id);
      if (classFeedbackSv == null) {
        break missingId;
      }

      id = R.id.classTipCl;
      ConstraintLayout classTipCl = ViewBindings.findChildViewById(rootView, id);
      if (classTipCl == null) {
        break missingId;
      }

      id = R.id.classTipDesc;
      TextView classTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (classTipDesc == null) {
        break missingId;
      }

      id = R.id.classTipLabel;
      TextView classTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (classTipLabel == null) {
        break missingId;
      }

      id = R.id.classTipSv;
      SwitchView classTipSv = ViewBindings.findChildViewById(rootView, id);
      if (classTipSv == null) {
        break missingId;
      }

      id = R.id.group_class_notify;
      // The lookup finds the Group helper like any other child view, and it is required just as
      // the visible views are.
      androidx.constraintlayout.widget.Group groupClassNotify = ViewBindings.findChildViewById(rootView, id);
      if (groupClassNotify == null) {
        break missingId;
      }

      id = R.id.iconDetail;
      IconFontTextView iconDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconDetail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelSystemTxt;
      TextView labelSystemTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelSystemTxt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msgLabelTxt;
      TextView msgLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgLabelTxt == null) {
        break missingId;
      }

      id = R.id.notificationStatusTxt;
      TextView notificationStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationStatusTxt == null) {
        break missingId;
      }

      id = R.id.systemDescTxt;
      TextView systemDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (systemDescTxt == null) {
        break missingId;
      }

      id = R.id.systemMsgCl;
      ConstraintLayout systemMsgCl = ViewBindings.findChildViewById(rootView, id);
      if (systemMsgCl == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The arguments follow the
      // constructor's order, so switching two views of the same type here would compile but bind
      // the wrong views.
      return new ActivityMessageSettingBinding((ConstraintLayout) rootView, beforeClassCl,
          beforeClassDesc, beforeClassLabel, beforeClassSv, classFeedbackCl, classFeedbackDesc,
          classFeedbackLabel, classFeedbackSv, classTipCl, classTipDesc, classTipLabel, classTipSv,
          groupClassNotify, iconDetail, ivBack, labelSystemTxt, line, msgLabelTxt,
          notificationStatusTxt, systemDescTxt, systemMsgCl);
    }
    // For example, with classTipSv missing, the first twelve lookups succeed. id then equals
    // R.id.classTipSv, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
