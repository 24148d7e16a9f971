/*
 * Connects UpdatePhoneActivity's annotated fields to its layout. It looks up the password, phone
 * and code CustomEditText fields plus the resend and submit TextViews by id, failing on a missing
 * or mistyped view. Both buttons get a DebouncingOnClickListener that forwards the tapped view to
 * onViewClick, which tells them apart by id. The two button views are kept so unbind() can clear
 * their listeners after nulling the activity's fields; calling unbind() twice throws
 * IllegalStateException.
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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View btnResendVcodeView;

  private View butnLoginView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // When no root view is given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", CustomEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CustomEditText.class);
    target.mInputVcode = Utils.findRequiredViewAsType(source, R.id.input_vcode, "field 'mInputVcode'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_resend_vcode, "field 'mBtnResendVcode' and method 'onViewClick'");
    target.mBtnResendVcode = Utils.castView(view, R.id.btn_resend_vcode, "field 'mBtnResendVcode'", TextView.class);
    // Held so unbind can remove this listener later.
    btnResendVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.butn_login, "field 'butnLogin' and method 'onViewClick'");
    target.butnLogin = Utils.castView(view, R.id.butn_login, "field 'butnLogin'", TextView.class);
    // Held for the same reason as the resend view.
    butnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A null target marks the bindings as already cleared, which is what makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mPhone = null;
    target.mInputVcode = null;
    target.mBtnResendVcode = null;
    target.butnLogin = null;

    btnResendVcodeView.setOnClickListener(null);
    btnResendVcodeView = null;
    butnLoginView.setOnClickListener(null);
    butnLoginView = null;
  }
}
