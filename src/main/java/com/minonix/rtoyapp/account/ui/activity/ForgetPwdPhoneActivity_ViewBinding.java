/*
 * Connects ForgetPwdPhoneActivity's phone field and send button to views found under a source view
 * and forwards send-button clicks to onViewClick. unbind clears the fields and the listener. A
 * missing or wrongly typed view fails at bind time with the quoted field name in the message.
 */
package com.minonix.rtoyapp.account.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.view.CustomEditText;

public class ForgetPwdPhoneActivity_ViewBinding implements Unbinder {
  private ForgetPwdPhoneActivity target;

  private View viewSendCode;

  @UiThread
  public ForgetPwdPhoneActivity_ViewBinding(ForgetPwdPhoneActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdPhoneActivity_ViewBinding(final ForgetPwdPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'mBtnSendCode' and method 'onViewClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'mBtnSendCode'", TextView.class);
    viewSendCode = view;
    // Rapid repeat taps are debounced before reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdPhoneActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mBtnSendCode = null;

    // The listener is detached so the button no longer references the activity.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
  }
}
