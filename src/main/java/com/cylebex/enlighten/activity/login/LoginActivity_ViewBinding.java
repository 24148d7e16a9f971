/*
 * Wires LoginActivity's protocol text view into its field and sends taps on the phone and WX login
 * controls to loginByPhone and loginByWx through debouncing listeners. The two clickable views are
 * kept here only so unbind can remove their listeners. unbind works once and throws on a second
 * call.
 */
package com.cylebex.enlighten.activity.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  private View phoneLoginView;
  private View wxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Only tvProtocol becomes an activity field; the two buttons are bound for their clicks alone.
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_phone_login, "method 'loginByPhone'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'loginByWx'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWx(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the views, so a repeated unbind hits the exception above.
    this.target = null;

    target.tvProtocol = null;

    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
