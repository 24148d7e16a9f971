/*
 * Binds the dialog_input_password layout, whose ConstraintLayout root must contain seven children:
 * closeBtn, guideline1, label, passwordBoxView, passwordKeyboardView, txtForgetPwd and txtTips.
 * The inflate overloads create the root and hand it to bind. bind checks each child in that order
 * and returns a binding exposing them as public final fields, or throws NullPointerException
 * naming the first missing ID. Nothing in this class links the password box to the keyboard; the
 * binding only holds the references.
 */
package com.cylebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.R;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView closeBtn;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet it is bound like the visible views,
   * so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView label;

  @NonNull
  public final PasswordBoxView passwordBoxView;

  @NonNull
  public final PasswordKeyboardView passwordKeyboardView;

  @NonNull
  public final TextView txtForgetPwd;

  @NonNull
  public final TextView txtTips;

  public DialogInputPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView closeBtn, @NonNull Guideline guideline1, @NonNull TextView label,
      @NonNull PasswordBoxView passwordBoxView, @NonNull PasswordKeyboardView passwordKeyboardView,
      @NonNull TextView txtForgetPwd, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.guideline1 = guideline1;
    this.label = label;
    this.passwordBoxView = passwordBoxView;
    this.passwordKeyboardView = passwordKeyboardView;
    this.txtForgetPwd = txtForgetPwd;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root gets layout params from parent without being
    // added twice. The real attach follows only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The fixed lookup order decides which ID is reported. If both passwordBoxView and txtTips are
    // absent, the block is left at passwordBoxView, and only that name appears in the message.
    missingId: {
      id = R.id.closeBtn;
      // The typed assignment checks the found view's class. A view with ID closeBtn that is not an
      // IconFontTextView raises ClassCastException rather than the missing-view error.
      IconFontTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.passwordBoxView;
      PasswordBoxView passwordBoxView = ViewBindings.findChildViewById(rootView, id);
      if (passwordBoxView == null) {
        break missingId;
      }

      id = R.id.passwordKeyboardView;
      PasswordKeyboardView passwordKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (passwordKeyboardView == null) {
        break missingId;
      }

      id = R.id.txtForgetPwd;
      TextView txtForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPwd == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogInputPasswordBinding((ConstraintLayout) rootView, closeBtn, guideline1,
          label, passwordBoxView, passwordKeyboardView, txtForgetPwd, txtTips);
    }
    // Reached only through a break, so id is the last ID tried. getResourceName turns it into the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
