/*
 * Finds the activity's views by id, assigns them to its fields and attaches debounced click
 * listeners that call confirmClick and backClick. When built from the activity alone, the window's
 * decor view is the search root. A view missing from the layout or of the wrong type makes Utils
 * throw during construction. unbind reverses the bindings and may run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.R;

public class SecurityDigitalPinActivity_ViewBinding implements Unbinder {
  public SecurityDigitalPinActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  public View confirmView;

  public View backView;

  @UiThread
  public SecurityDigitalPinActivity_ViewBinding(SecurityDigitalPinActivity target) {
    // Using the decor view lets ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityDigitalPinActivity_ViewBinding(final SecurityDigitalPinActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", ZhTextView.class);
    target.mPasswordBoxView = Utils.findRequiredViewAsType(source, R.id.passwordBoxView, "field 'mPasswordBoxView'", PasswordBoxView.class);
    target.mPasswordKeyboardView = Utils.findRequiredViewAsType(source, R.id.passwordKeyboardView, "field 'mPasswordKeyboardView'", PasswordKeyboardView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    // The same view supplies both the field and the click target, so its error description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'confirmClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops clicks that come too close together, before the activity's
    // own isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityDigitalPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mPasswordBoxView = null;
    target.mPasswordKeyboardView = null;
    target.mTvHint = null;
    target.mTvErrorHint = null;
    target.mBtnConfirm = null;

    // Removing the listeners stops the views from still calling into the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
