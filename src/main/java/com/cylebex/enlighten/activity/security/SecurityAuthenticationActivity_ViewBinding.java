/*
 * Connects SecurityAuthenticationActivity's fields and click handlers to views in its layout, and
 * disconnects them again in unbind. The constructor looks up each required view, assigns the three
 * fields and attaches debounced listeners that forward to backClick and forgetPinClick. The two
 * clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.cylebex.enlighten.activity.security;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.R;

public class SecurityAuthenticationActivity_ViewBinding implements Unbinder {
  private SecurityAuthenticationActivity target;

  private View view2131297076;

  private View view2131298478;

  @UiThread
  public SecurityAuthenticationActivity_ViewBinding(SecurityAuthenticationActivity target) {
    // The activity's decor view is the root searched for every id, so the layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityAuthenticationActivity_ViewBinding(final SecurityAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has the wrong type, so the layout and
    // these fields must stay in step.
    target.mPasswordBoxView = Utils.findRequiredViewAsType(source, R.id.passwordBoxView, "field 'mPasswordBoxView'", PasswordBoxView.class);
    target.mPasswordKeyboardView = Utils.findRequiredViewAsType(source, R.id.passwordKeyboardView, "field 'mPasswordKeyboardView'", PasswordKeyboardView.class);
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view2131297076 = view;
    // DebouncingOnClickListener drops clicks that come too close together. This happens on top of
    // the isFastClick check inside the handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pin, "method 'forgetPinClick'");
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityAuthenticationActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordBoxView = null;
    target.mPasswordKeyboardView = null;
    target.mTvErrorHint = null;

    // Listeners are detached so that the views no longer hold anonymous classes that capture the
    // activity.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
  }
}
