/*
 * Binds MyAccountActivity's six clickable RelativeLayout rows and its cache TextView to the
 * activity's fields. Clicks on all six rows go to the activity's single onViewClick, which
 * receives the clicked view. The constructor must run on the UI thread after the activity's layout
 * is set, because each lookup fails on a missing id. unbind reverses every assignment and may be
 * called only once. Each row's view is also kept in a private field here, so its listener can
 * still be removed after the activity's field has been cleared.
 */
package com.minonix.rtoyapp.account.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as its already-cleared
   * flag.
   */
  private MyAccountActivity target;

  private View viewPersonal;

  private View viewClearCache;

  private View viewUse;

  private View viewAdvice;

  private View viewAboutApp;

  private View viewLoginOut;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing. castView then
    // checks that the view is a RelativeLayout before it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onViewClick'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", RelativeLayout.class);
    viewPersonal = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClick'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", RelativeLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use, "field 'llUse' and method 'onViewClick'");
    target.llUse = Utils.castView(view, R.id.ll_use, "field 'llUse'", RelativeLayout.class);
    viewUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'llAdvice' and method 'onViewClick'");
    target.llAdvice = Utils.castView(view, R.id.ll_advice, "field 'llAdvice'", RelativeLayout.class);
    viewAdvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_app, "field 'llAboutApp' and method 'onViewClick'");
    target.llAboutApp = Utils.castView(view, R.id.ll_about_app, "field 'llAboutApp'", RelativeLayout.class);
    viewAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut' and method 'onViewClick'");
    target.llLoginOut = Utils.castView(view, R.id.ll_login_out, "field 'llLoginOut'", RelativeLayout.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The cache label gets no listener, so no view field is kept for it.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view fields it already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPersonal = null;
    target.llClearCache = null;
    target.llUse = null;
    target.llAdvice = null;
    target.llAboutApp = null;
    target.llLoginOut = null;
    target.tvCache = null;

    // Listeners are removed through the saved views, since the activity's own fields were just
    // nulled above.
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
    viewAdvice.setOnClickListener(null);
    viewAdvice = null;
    viewAboutApp.setOnClickListener(null);
    viewAboutApp = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
  }
}
