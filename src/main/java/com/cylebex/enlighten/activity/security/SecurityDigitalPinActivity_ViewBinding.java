/*
 * Connects SecurityDigitalPinActivity's six view fields and its confirm and back handlers to views
 * found by id, and undoes this in unbind. The constructor resolves every required view from the
 * given root, assigns the fields and attaches debounced click listeners. The two clickable views
 * are kept in fields only so that unbind can remove their listeners and drop the references. After
 * unbind the activity's view fields are null, so it must not touch them afterwards.
 */
package com.cylebex.enlighten.activity.security;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.R;

public class SecurityDigitalPinActivity_ViewBinding implements Unbinder {
  private SecurityDigitalPinActivity target;

  private View view2131296469;

  private View view2131297076;

  @UiThread
  public SecurityDigitalPinActivity_ViewBinding(SecurityDigitalPinActivity target) {
    // Binding searches the window's decor view, so setContentView must run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityDigitalPinActivity_ViewBinding(final SecurityDigitalPinActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent or the view has the wrong type, so the layout must
    // provide all six ids with these classes.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", ZhTextView.class);
    target.mPasswordBoxView = Utils.findRequiredViewAsType(source, R.id.passwordBoxView, "field 'mPasswordBoxView'", PasswordBoxView.class);
    target.mPasswordKeyboardView = Utils.findRequiredViewAsType(source, R.id.passwordKeyboardView, "field 'mPasswordKeyboardView'", PasswordKeyboardView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    // A single lookup serves both the mBtnConfirm field and the confirmClick listener. castView
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'confirmClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296469 = view;
    // Debounced listeners drop clicks that arrive too close together. confirmClick and backClick
    // also apply their own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityDigitalPinActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mPasswordBoxView = null;
    target.mPasswordKeyboardView = null;
    target.mTvHint = null;
    target.mTvErrorHint = null;
    target.mBtnConfirm = null;

    // Listeners are removed so that the clickable views stop holding anonymous listeners that
    // capture the activity.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
  }
}
