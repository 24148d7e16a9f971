/*
 * Routes clicks on the auth image to wxAuth. It binds no fields, so unbind only detaches that
 * listener and clears its reference. A second unbind throws because target is already null.
 */
package com.cylebex.enlighten.activity.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class WxAuthActivity_ViewBinding implements Unbinder {
  private WxAuthActivity target;

  private View wxAuthView;

  @UiThread
  public WxAuthActivity_ViewBinding(WxAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAuthActivity_ViewBinding(final WxAuthActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id; the view is kept only so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_wx_auth, "method 'wxAuth'");
    wxAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxAuth(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wxAuthView.setOnClickListener(null);
    wxAuthView = null;
  }
}
