/*
 * Shows a web page inside a fragment and switches between a loading indicator, the page and an
 * error view. The three views are bound by ButterKnife in getContentView, after which initView
 * installs the web clients and settings. Each load runs through the client callbacks:
 * onPageStarted clears loadError and shows the loading view, the error callbacks report the
 * failure and may set loadError, and onPageFinished reads the flag to show either the page or the
 * error view. setUrl stores the address and loads it with an Authorization header only if the
 * WebView is already bound. Clicking the error view reloads the page.
 */
package com.cylebex.enlighten.fragment.courses.parentcollege;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.Preferences;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 家长学院页面
 */

public class ParentCollegeIntroductionFragment extends BaseFragment {

    /**
     * Set by ButterKnife in getContentView and set back to null by unbind in onDestroy, which is
     * why the client callbacks null-check these views before using them.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.error)
    View errorView;

    /**
     * Page address used by loadPage; shouldOverrideUrlLoading also compares each navigation
     * against it.
     */
    public String url;
    public Unbinder unbinder;
    /**
     * Failure flag for the current load: cleared in onPageStarted, set by the onReceivedError
     * callbacks, and read in onPageFinished to choose between the page and the error view.
     */
    public boolean loadError;
    /**
     * History is cleared only when both flags are true, and both are reset at that moment, so one
     * request clears the history once.
     */
    public boolean historyClearRequested = false;
    public boolean historyClearPending = false;

    @Override
    public String getPageName(){
        return "";
    }

    public View getScrollView(){
        return mWebView;
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, because initView dereferences mWebView and errorView.
        View view = inflater.inflate(R.layout.activity_common_x5_webview, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public final void initView() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if ("Document".equalsIgnoreCase(title)) {

                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs after the superclass has recorded the visit, so the clear happens once the
                // new entry exists.
                if(historyClearRequested && historyClearPending){
                    historyClearPending = false;
                    historyClearRequested = false;
                    view.clearHistory();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // With no error, the page is shown and the error view hidden; after an error it is
                // the reverse.
                if (!loadError) {
                    if(mWebView != null) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                    if(errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                } else {
                    if(errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if(mWebView != null) {
                        mWebView.setVisibility(View.GONE);
                    }
                }
                // The loading view is hidden whatever the outcome.
                if(loading != null) {
                    loading.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset here so a failure from an earlier load cannot mark this one as failed.
                loadError = false;
                if(loading != null) {
                    loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Passes the application context, or null once the fragment is no longer attached
                // to an activity.
                BugReportUtilsKt.reportH5Error(getActivity() == null? null : getActivity().getApplicationContext(), TAG +"-->onReceivedError",
                        view.getUrl(), failingUrl, errorCode, description, "");
                // This overload sets the flag for any error, while the request-based overload
                // below sets it only for main-frame requests.
                loadError = true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses are reported but do not set loadError, so the page is still
                // shown.
                BugReportUtilsKt.reportH5Error(getActivity() == null? null : getActivity().getApplicationContext(), TAG +"-->onReceivedHttpError LOLLIPOP",
                        view.getUrl(), request.getUrl()+"", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reports with a fixed code of -11, then cancels so the load does not go past the
                // certificate error.
                BugReportUtilsKt.reportH5Error(getActivity() == null? null : getActivity().getApplicationContext(), TAG +"-->onReceivedSslError",
                        view.getUrl(), "", -11, error.toString(), "");
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for the fragment's own address stops the WebView from navigating
                // there again; for example, with url "a" a link to "a" does nothing.
                if (ParentCollegeIntroductionFragment.this.url.equals(url)) {
                    return true;
                }
                String version = Build.VERSION.RELEASE;
                // On Android 4.4.3 and 4.4.4 the WebView loads the link itself with no extra
                // header; on other releases the link is reloaded with a Referer header and true is
                // returned so the default load is skipped.
                if ("4.4.3".equals(version) || "4.4.4".equals(version)) {
                    return false;
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("Referer", "https://app.example/");
                    mWebView.loadUrl(url, map);
                    return true;
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                BugReportUtilsKt.reportH5Error(getActivity() == null? null : getActivity().getApplicationContext(), TAG +"-->onReceivedError over M",
                        view.getUrl(), (request.getUrl()!=null && request.getUrl().getPath() != null)? request.getUrl().getPath() : "", error.getErrorCode(), error.getDescription().toString(), "");
                // Sub-resource failures, such as images, are only reported and still let the page
                // show.
                if (request.isForMainFrame()) loadError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });


        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript, DOM storage and file access are enabled for the loaded page.
        webSettings.setAllowFileAccess(true);
        // 2: compatibility mode, no insecure scripts or other active mixed content
        webSettings.setMixedContentMode(2);

        // Remote debugging of page contents is turned on only in builds where IS_ONLINE is false.
        if (!BuildConfig.IS_ONLINE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // A reload goes through onPageStarted again, which clears loadError and shows the loading
        // view.
        errorView.setOnClickListener(v -> mWebView.reload());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null; the null check covers a fragment whose
        // view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public final void loadPage() {
        Map<String, String> map = new HashMap<>();
        // The stored token is sent only on this load; links reloaded in shouldOverrideUrlLoading
        // carry a Referer header instead.
        map.put("Authorization", Preferences.getToken());
        mWebView.loadUrl(url, map);
    }

    public void setUrl(String url) {
        // The address is always stored, but it is loaded only once the views are bound; for
        // example, a call made before getContentView only sets url.
        this.url = url;
        if (mWebView != null) {
            loadPage();
        }
    }
}
