/*
 * Connects PreLoginActivity's login and register buttons to its onViewClick. Each button is kept
 * in a field here so unbind can detach its listener later. Neither button is stored on the
 * activity; only the click routing is bound.
 */
package com.minonix.rtoyapp.account.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PreLoginActivity_ViewBinding implements Unbinder {
  private PreLoginActivity target;

  private View viewToLogin;

  private View viewToRegist;

  @UiThread
  public PreLoginActivity_ViewBinding(PreLoginActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreLoginActivity_ViewBinding(final PreLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.to_login, "method 'onViewClick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_regist, "method 'onViewClick'");
    viewToRegist = view;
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
    PreLoginActivity target = this.target;
    // A second call throws, so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewToRegist.setOnClickListener(null);
    viewToRegist = null;
  }
}
