/*
 * Binds ShopFragment's four view fields to views found by id under source, and clears them again
 * in unbind. Each lookup is required, so a missing id fails during construction. Unbind clears
 * target first, so calling it twice throws IllegalStateException. No listeners are set here, so
 * unbind only nulls fields.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // loading and errorView are looked up as plain View, so any view type in the layout satisfies
    // them.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.loading = null;
    target.errorView = null;
    target.mRootLayout = null;
  }
}
