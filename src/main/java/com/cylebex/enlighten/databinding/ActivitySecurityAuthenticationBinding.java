/*
 * Holds typed references to the activity_security_authentication layout: a LinearLayout root with
 * a PasswordBoxView, a PasswordKeyboardView and two TextViews, all required. inflate creates the
 * tree and passes its root to bind. bind resolves the four IDs in a fixed order and returns a
 * binding only when all of them exist. Otherwise it throws a NullPointerException carrying the
 * first missing ID's resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.R;

public final class ActivitySecurityAuthenticationBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The PasswordBoxView and PasswordKeyboardView types are cast implicitly when bind assigns the
   * lookup result, so a view of another class under their IDs throws ClassCastException.
   */
  @NonNull
  public final PasswordBoxView passwordBoxView;

  @NonNull
  public final PasswordKeyboardView passwordKeyboardView;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvForgetPin;

  /**
   * Stores the views unchecked. bind is the path that ensures each one was found before calling
   * this.
   */
  public ActivitySecurityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordBoxView passwordBoxView,
      @NonNull PasswordKeyboardView passwordKeyboardView, @NonNull TextView tvErrorHint,
      @NonNull TextView tvForgetPin) {
    this.rootView = rootView;
    this.passwordBoxView = passwordBoxView;
    this.passwordKeyboardView = passwordKeyboardView;
    this.tvErrorHint = tvErrorHint;
    this.tvForgetPin = tvForgetPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. The attach below runs only when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_security_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityAuthenticationBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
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

      id = R.id.tv_forget_pin;
      TextView tvForgetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPin == null) {
        break missingId;
      }

      return new ActivitySecurityAuthenticationBinding((LinearLayout) rootView, passwordBoxView,
          passwordKeyboardView, tvErrorHint, tvForgetPin);
    }
    // Example: if tv_error_hint is absent, the two password views resolve, id holds
    // R.id.tv_error_hint, and tv_forget_pin is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
