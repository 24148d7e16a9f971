/*
 * Inflates or wraps the activity_security_sms_code layout and exposes its five required child
 * views as final fields, typed as in the layout. Both inflate overloads end in bind. bind either
 * returns a binding with every field set or throws, so no caller ever holds a binding with a null
 * view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ActivitySecuritySmsCodeBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout only after all five lookups succeed. A
   * layout whose top element is another type therefore fails with a ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ZhTextView tvTitle;

  public ActivitySecuritySmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnGetCode, @NonNull EditText etCode,
      @NonNull TextView tvPhone, @NonNull ZhTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching, so the returned root has no parent and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // attachToRoot stays false so inflate returns the layout root instead of the parent, and
    // attaching happens just below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_security_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySmsCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id holding the ID that was not found.
    // Example: with et_code absent, btn_confirm and btn_get_code resolve, id ends as R.id.et_code,
    // and the exception names that resource.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySecuritySmsCodeBinding((LinearLayout) rootView, btnConfirm, btnGetCode,
          etCode, tvPhone, tvTitle);
    }
    // The label and this local are both named missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
