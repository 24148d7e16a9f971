/*
 * Connects a SecuritySMSCodeActivity to its layout by finding the title, phone, code-entry and
 * button views by resource id under a root view and storing them in the activity's fields. Clicks
 * on the get-code, confirm and back views are sent to the activity's getCodeClick, confirmConfirm
 * and backClick methods through debouncing listeners. The constructor must run after the
 * activity's content view is set, or the required lookups fail. unbind reverses all of this and
 * may be called only once.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class SecuritySMSCodeActivity_ViewBinding implements Unbinder {
  public SecuritySMSCodeActivity target;

  public View viewGetCode;

  public View viewConfirm;

  public View viewBack;

  @UiThread
  public SecuritySMSCodeActivity_ViewBinding(SecuritySMSCodeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySMSCodeActivity_ViewBinding(final SecuritySMSCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", ZhTextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'getCodeClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    // Kept apart from the typed field so that unbind can still detach the listener after the
    // activity's field is cleared.
    viewGetCode = view;
    // The debouncing listener ignores a second tap that arrives before the first one is handled,
    // so rapid taps do not request several codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'confirmClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
    // Back is bound only for its click handler, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecuritySMSCodeActivity target = this.target;
    // Clearing target first makes a second call fail here instead of dereferencing views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mBtnConfirm = null;

    // Removing listeners drops the anonymous classes' hold on the activity, so views that outlive
    // it do not keep it in memory.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
