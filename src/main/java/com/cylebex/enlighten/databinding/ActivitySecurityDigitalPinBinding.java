/*
 * Holds typed references to the activity_security_digital_pin layout: a LinearLayout root with six
 * required children. These are a Button, a PasswordBoxView, a PasswordKeyboardView, two TextViews
 * and a ZhTextView. inflate creates the tree and passes its root to bind. bind looks up each child
 * by ID in declaration order and stops at the first absent one, throwing with its resource name. A
 * returned binding therefore has every field set to a view found under the root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.R;

public final class ActivitySecurityDigitalPinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final PasswordBoxView passwordBoxView;

  @NonNull
  public final PasswordKeyboardView passwordKeyboardView;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed as ZhTextView, so a plain TextView under R.id.tv_title makes the implicit cast in bind
   * throw ClassCastException instead of returning null.
   */
  @NonNull
  public final ZhTextView tvTitle;

  /**
   * Only bind's success path calls this in the shown code, after all six lookups returned views.
   */
  public ActivitySecurityDigitalPinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull PasswordBoxView passwordBoxView,
      @NonNull PasswordKeyboardView passwordKeyboardView, @NonNull TextView tvErrorHint,
      @NonNull TextView tvHint, @NonNull ZhTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.passwordBoxView = passwordBoxView;
    this.passwordKeyboardView = passwordKeyboardView;
    this.tvErrorHint = tvErrorHint;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityDigitalPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityDigitalPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is a separate step below that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_digital_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityDigitalPinBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so that the exception after a break names it.
    int id;
    // A break from any check jumps past the return to the throw, skipping all remaining lookups.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySecurityDigitalPinBinding((LinearLayout) rootView, btnConfirm,
          passwordBoxView, passwordKeyboardView, tvErrorHint, tvHint, tvTitle);
    }
    // Example: if tv_hint is absent, the four lookups before it succeed and id holds R.id.tv_hint.
    // The message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
