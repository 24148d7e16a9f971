/*
 * Looks up MallActivity's web view, error view and back button in a view tree and sends debounced
 * back-button clicks to gobackIndex. unbind reverses this exactly once: it nulls the activity's
 * fields and detaches the listener. A second call throws IllegalStateException, because the
 * cleared target doubles as the "already unbound" flag.
 */
package com.cylebex.enlighten.activity.mall;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View viewGoBack;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // The window's decor view is the search root, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.youzan_browser, "field 'mWebView'", YouzanBrowser.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'gobackIndex' and method 'gobackIndex'");
    target.gobackIndex = view;
    // The view is kept here as well, so unbind can still remove the listener after the activity's
    // field has been nulled.
    viewGoBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs gobackIndex once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gobackIndex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before the fields are reset.
    this.target = null;

    target.mWebView = null;
    target.errorView = null;
    target.gobackIndex = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
