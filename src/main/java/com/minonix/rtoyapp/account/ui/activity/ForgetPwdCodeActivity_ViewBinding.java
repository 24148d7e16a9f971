/*
 * Connects ForgetPwdCodeActivity's view fields to views found under a source view and routes
 * clicks on the resend and reset buttons to onViewClick. unbind undoes all of this. If a required
 * id is missing or has the wrong type, the lookup fails at bind time with the quoted field name in
 * the message. The two clickable views are kept in fields so unbind can detach their listeners.
 */
package com.minonix.rtoyapp.account.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.view.CustomEditText;

public class ForgetPwdCodeActivity_ViewBinding implements Unbinder {
  private ForgetPwdCodeActivity target;

  private View viewResendVcode;

  private View viewResetPwd;

  @UiThread
  public ForgetPwdCodeActivity_ViewBinding(ForgetPwdCodeActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdCodeActivity_ViewBinding(final ForgetPwdCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mInputVcode = Utils.findRequiredViewAsType(source, R.id.input_vcode, "field 'mInputVcode'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_resend_vcode, "field 'mBtnResendVcode' and method 'onViewClick'");
    target.mBtnResendVcode = Utils.castView(view, R.id.btn_resend_vcode, "field 'mBtnResendVcode'", TextView.class);
    viewResendVcode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClick,
    // which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The password field is looked up only by type, because it has no click binding.
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd, "field 'mBtnResetPwd' and method 'onViewClick'");
    target.mBtnResetPwd = Utils.castView(view, R.id.btn_reset_pwd, "field 'mBtnResetPwd'", TextView.class);
    viewResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.rootContenter = Utils.findRequiredViewAsType(source, R.id.root_contenter, "field 'rootContenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdCodeActivity target = this.target;
    // unbind may succeed only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call is caught by the check above even if a later step
    // throws.
    this.target = null;

    target.mInputVcode = null;
    target.mBtnResendVcode = null;
    target.mPwd = null;
    target.mBtnResetPwd = null;
    target.rootContenter = null;

    // The listeners are detached so the buttons no longer reference the activity through the click
    // callbacks.
    viewResendVcode.setOnClickListener(null);
    viewResendVcode = null;
    viewResetPwd.setOnClickListener(null);
    viewResetPwd = null;
  }
}
