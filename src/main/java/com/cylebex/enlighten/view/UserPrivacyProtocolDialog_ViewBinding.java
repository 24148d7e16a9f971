/*
 * ButterKnife binding for the privacy dialog. The constructor finds the WebView and the two
 * buttons in the given root view, assigns mWebView and wires debounced clicks to onSureClick and
 * onCloseClick. unbind detaches the listeners and clears every reference. A second unbind throws,
 * because target is then null.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class UserPrivacyProtocolDialog_ViewBinding implements Unbinder {
  public UserPrivacyProtocolDialog target;

  public View sureView;

  public View notSureView;

  @UiThread
  public UserPrivacyProtocolDialog_ViewBinding(UserPrivacyProtocolDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with that id or the view is not a WebView, so a wrong
    // layout fails at bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSureClick'");
    sureView = view;
    // The debouncing listener drops rapid repeat taps, so agreeing cannot run twice from one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_sure, "method 'onCloseClick'");
    notSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPrivacyProtocolDialog target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the dialog.
    sureView.setOnClickListener(null);
    sureView = null;
    notSureView.setOnClickListener(null);
    notSureView = null;
  }
}
