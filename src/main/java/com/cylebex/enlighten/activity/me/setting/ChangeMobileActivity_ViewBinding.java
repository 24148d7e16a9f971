/*
 * Connects ChangeMobileActivity's phone and code fields and its two buttons, and routes button
 * clicks to login and getPhoneCode. Each button is found once, cast for its field and kept here.
 * This lets unbind detach each listener after it nulls the activity's four view fields. A second
 * unbind throws.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  public ChangeMobileActivity target;

  public View okView;

  public View getCodeView;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names both the field and the click method and appears in the exception if
    // btn_ok is missing.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'login'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // so one double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'getPhoneCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPhoneCode(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // The binding is marked as cleared before the fields are nulled, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnOk = null;
    target.btnGetCode = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity.
    okView.setOnClickListener(null);
    okView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
