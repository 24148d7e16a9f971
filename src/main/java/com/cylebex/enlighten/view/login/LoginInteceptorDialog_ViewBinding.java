/*
 * Binds the dialog's annotated fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view and assigns it to the dialog. For the three clickable
 * views it attaches a listener that forwards to viewProperty, cancel or confirm. It keeps those
 * views so that unbind can detach the listeners after clearing the dialog's fields.
 */
package com.cylebex.enlighten.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class LoginInteceptorDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public LoginInteceptorDialog target;

  public View viewPropertyView;

  public View cancelView;

  public View confirmView;

  @UiThread
  public LoginInteceptorDialog_ViewBinding(LoginInteceptorDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or of the wrong type; the quoted text names the
    // member in that error.
    target.ivHintHeader = Utils.findRequiredViewAsType(source, R.id.iv_hint_header, "field 'ivHintHeader'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_property, "field 'tvViewProperty' and method 'viewProperty'");
    target.tvViewProperty = Utils.castView(view, R.id.tv_view_property, "field 'tvViewProperty'", TextView.class);
    viewPropertyView = view;
    // The debouncing listener ignores clicks that arrive right after one already handled, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewProperty();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    // No cast is needed here because vLine is declared as a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInteceptorDialog target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHintHeader = null;
    target.tvHint = null;
    target.tvViewProperty = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.vLine = null;

    // The saved view references let the listeners be removed even though the dialog's own fields
    // are already null.
    viewPropertyView.setOnClickListener(null);
    viewPropertyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
