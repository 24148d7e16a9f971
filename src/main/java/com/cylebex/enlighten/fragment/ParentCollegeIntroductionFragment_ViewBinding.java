/*
 * Finds the WebView, loading and error views of ParentCollegeIntroductionFragment in an inflated
 * layout and assigns them to its fields. The constructor throws if any of these ids is missing,
 * and also checks that the WebView lookup returns a WebView. unbind nulls the fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public class ParentCollegeIntroductionFragment_ViewBinding implements Unbinder {
  private ParentCollegeIntroductionFragment target;

  @UiThread
  public ParentCollegeIntroductionFragment_ViewBinding(ParentCollegeIntroductionFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCollegeIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.loading = null;
    target.errorView = null;
  }
}
