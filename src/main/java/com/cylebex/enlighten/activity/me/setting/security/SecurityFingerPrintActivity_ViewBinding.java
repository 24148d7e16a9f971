/*
 * Looks up the activity's two panels and four clickable views in its layout, stores the panels in
 * the activity's fields and forwards each click to the matching activity method. The activity
 * keeps this object as its Unbinder and calls unbind in onDestroy. That call clears the fields and
 * listeners so the views no longer reference the activity.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class SecurityFingerPrintActivity_ViewBinding implements Unbinder {
  private SecurityFingerPrintActivity target;

  private View backView;

  private View agreementView;

  private View confirmView;

  private View closeView;

  @UiThread
  public SecurityFingerPrintActivity_ViewBinding(SecurityFingerPrintActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityFingerPrintActivity_ViewBinding(final SecurityFingerPrintActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted text
    // names the field or method in that error.
    target.mLlSetFinger = Utils.findRequiredViewAsType(source, R.id.ll_set_finger, "field 'mLlSetFinger'", LinearLayout.class);
    target.mLlCloseFinger = Utils.findRequiredViewAsType(source, R.id.ll_close_finger, "field 'mLlCloseFinger'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    // DebouncingOnClickListener drops repeat clicks until it resets on the main thread; this is on
    // top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'agreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityFingerPrintActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSetFinger = null;
    target.mLlCloseFinger = null;

    // The four clickable views are kept in fields only so their listeners can be removed here.
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
