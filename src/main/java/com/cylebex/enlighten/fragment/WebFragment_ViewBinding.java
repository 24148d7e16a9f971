/*
 * Binds the views of a WebFragment layout to the fragment's fields and releases them again. The
 * constructor looks up each view by id in the given source view and stores it straight into the
 * fragment's fields, and unbind clears those fields along with its own reference. Construction
 * must come first, and unbind works only once per instance: a second call finds the target already
 * null and throws.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.pullableview.PullToRefreshLayout;
import com.cylebex.enlighten.view.pullableview.PullableScrollView;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    @UiThread
    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view is not of
        // the given class, and the quoted string names the field in that failure.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NoScrollWebView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
        target.mRootLayout = Utils.findRequiredViewAsType(source,R.id.rl_root_layout,"field 'mRootLayout'", RelativeLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source,R.id.refresh_view,"field 'mRefreshView'", PullToRefreshLayout.class);
        target.pullableScrollView = Utils.findRequiredViewAsType(source, R.id.pull_scrollableview, "field 'pullableScrollView'", PullableScrollView.class);
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitleLayout'", RelativeLayout.class);
        target.ztvTitle = Utils.findRequiredViewAsType(source, R.id.ztv_title, "field 'ztvTitle'", ZhTextView.class);
        target.vTitleLine = Utils.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind call stop at the check
        // above instead of touching the fragment again.
        this.target = null;

        target.mWebView = null;
        target.loading = null;
        target.errorView = null;
        target.mRootLayout = null;
        target.mRefreshView = null;
        target.pullableScrollView = null;
        target.rlTitleLayout = null;
        target.ztvTitle = null;
        target.vTitleLine = null;
    }
}
