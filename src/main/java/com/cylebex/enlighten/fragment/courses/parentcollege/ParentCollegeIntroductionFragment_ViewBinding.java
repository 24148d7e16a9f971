/*
 * Binds the web page fragment's three views: the constructor finds each required view in the
 * inflated layout and stores it in a fragment field, and unbind sets those fields back to null and
 * drops the fragment reference.
 */
package com.cylebex.enlighten.fragment.courses.parentcollege;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public class ParentCollegeIntroductionFragment_ViewBinding implements Unbinder {
    public ParentCollegeIntroductionFragment target;

    @UiThread
    public ParentCollegeIntroductionFragment_ViewBinding(ParentCollegeIntroductionFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentCollegeIntroductionFragment target = this.target;
        // A second call to unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.loading = null;
        target.errorView = null;
    }
}
