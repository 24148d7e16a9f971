/*
 * Binds WebViewActivity's views from a root view to its fields, wires two click handlers, and
 * undoes both in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
 * names the field or method in the error message. Clicks pass through ButterKnife's debouncing
 * wrapper to toTaskDetail and back on the activity.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Views that got a click listener are kept here only so unbind can detach the listener.
   */
  private View viewIvBack;

  private View viewTvDetail;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'toTaskDetail'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTaskDetail(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind may run once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.errorView = null;
    target.tvDetail = null;
    target.tvTitle = null;

    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
