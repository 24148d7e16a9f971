/*
 * Looks up the phone, password and verification-code inputs, the three clickable text views and
 * the root layout of a RegisterInputVCodeActivity and stores them in its fields. Clicks on the
 * resend, finish and user-secure views all go to the activity's single onViewClick handler. The
 * binding keeps its own references to those three views so unbind can strip their listeners after
 * nulling the activity's fields. Create it only after the activity's content is inflated, because
 * every lookup is a required one. Call unbind once, since a second call throws.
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

public class RegisterInputVCodeActivity_ViewBinding implements Unbinder {
  private RegisterInputVCodeActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same View also sits in
   * target.mBtnResend, which unbind nulls first.
   */
  private View viewResendVcode;

  private View viewFinish;

  private View viewUserSecure;

  @UiThread
  public RegisterInputVCodeActivity_ViewBinding(RegisterInputVCodeActivity target) {
    // Uses the window's decor view as the search root, so this form only works once the activity's
    // layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInputVCodeActivity_ViewBinding(final RegisterInputVCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CustomEditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", CustomEditText.class);
    target.mInputVcode = Utils.findRequiredViewAsType(source, R.id.input_vcode, "field 'mInputVcode'", CustomEditText.class);
    // The description string is used only in the failure message raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_resend_vcode, "field 'mBtnResend' and method 'onViewClick'");
    target.mBtnResend = Utils.castView(view, R.id.btn_resend_vcode, "field 'mBtnResend'", TextView.class);
    viewResendVcode = view;
    // Debounced listener: a repeat click arriving before the first has been dispatched is dropped,
    // so one double tap does not enter onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnRegister' and method 'onViewClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_finish, "field 'mBtnRegister'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_secure, "field 'userSecure' and method 'onViewClick'");
    target.userSecure = Utils.castView(view, R.id.user_secure, "field 'userSecure'", TextView.class);
    viewUserSecure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rootContenter = Utils.findRequiredViewAsType(source, R.id.root_contenter, "field 'rootContenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInputVCodeActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind fail fast here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPwd = null;
    target.mInputVcode = null;
    target.mBtnResend = null;
    target.mBtnRegister = null;
    target.userSecure = null;
    target.rootContenter = null;

    viewResendVcode.setOnClickListener(null);
    viewResendVcode = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewUserSecure.setOnClickListener(null);
    viewUserSecure = null;
  }
}
