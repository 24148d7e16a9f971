/*
 * Shows a web page in a WebView inside a fragment and switches between the page, a loading view
 * and an error view. getContentView inflates the layout, binds the three views and sets up the
 * WebView through initWebView; setUrl then stores the address and loads it with an Authorization
 * header. The WebViewClient callbacks share the pageFailed flag: onPageStarted clears it, the
 * error callbacks set it, and onPageFinished reads it to choose which view to show. Every error
 * callback reports the failure to KtxKt.buryOnH5Error, MobclickAgent and
 * ExceptionUtils.dumpExceptionToSDCard.
 */
package com.cylebex.enlighten.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ParentCollegeIntroductionFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.error)
    View errorView;

    private String url;
    /**
     * Read in onPageFinished and reset at each onPageStarted, so it describes only the current
     * load.
     */
    private boolean pageFailed;

    /**
     * Gates a one-time clearHistory in doUpdateVisitedHistory together with historyResetPending;
     * both must be true, and both are cleared once the history is cleared.
     */
    private boolean needsHistoryReset = false;
    private boolean historyResetPending = false;

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_common_x5_webview, container, false);
        // Binding must come before initWebView, which dereferences mWebView and errorView.
        unbinder = ButterKnife.bind(this, view);
        initWebView();

        return view;
    }

    private void initWebView() {
        // Dereferences getActivity(), so this setup requires the fragment to be attached.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                "Document".equalsIgnoreCase(s);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Cleared at the start of each navigation so that an earlier failure does not hide a
            // later successful load.
            pageFailed = false;
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            KtxKt.buryOnH5Error(TAG + "-->onReceivedError", webView.getUrl(), s1, i, s, "");
            MobclickAgent.reportError(getActivity(), new CylebexException(i, s));
            ExceptionUtils.dumpExceptionToSDCard(i, s);
            // This callback carries no frame information, so any error it reports marks the page
            // as failed.
            pageFailed = true;
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only the path of the failing request is reported, or an empty string when the URI or
            // its path is null.
            KtxKt.buryOnH5Error(TAG + "-->onReceivedError over M", webView.getUrl(), (webResourceRequest.getUrl() != null && webResourceRequest.getUrl().getPath() != null) ? webResourceRequest.getUrl().getPath() : "", webResourceError.getErrorCode(), webResourceError.getDescription().toString(), "");
            MobclickAgent.reportError(getActivity(), new CylebexException(webResourceError.getErrorCode(), webResourceError.getDescription().toString()));
            ExceptionUtils.dumpExceptionToSDCard(webResourceError.getErrorCode(), webResourceError.getDescription().toString());
            // Only main-frame failures mark the page as failed; a failing sub-resource such as an
            // image is reported, but the page is still shown.
            if (webResourceRequest.isForMainFrame()) {
                pageFailed = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            KtxKt.buryOnH5Error(TAG + "-->onReceivedSslError", webView.getUrl(), "", 0, sslError.toString(), "");
            MobclickAgent.reportError(getActivity(), new CylebexException(-11, sslError.toString()));
            ExceptionUtils.dumpExceptionToSDCard(-11, sslError.toString());
            // Cancelling stops the load instead of proceeding past the certificate error.
            sslErrorHandler.cancel();
        }

        @TargetApi(21)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP status errors are only reported and leave pageFailed unchanged, so the server's
            // response page is still displayed.
            KtxKt.buryOnH5Error(TAG + "-->onReceivedHttpError LOLLIPOP", view.getUrl(), "" + request.getUrl(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
            MobclickAgent.reportError(getActivity(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
            ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Clears the back history once, after the next entry is recorded, so Back cannot
            // return to pages visited before that point.
            if (needsHistoryReset && historyResetPending) {
                historyResetPending = false;
                needsHistoryReset = false;
                view.clearHistory();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Shows the page and hides the error view on success, and the reverse on failure; the
            // null checks cover callbacks that arrive after unbind has nulled the views.
            if (!pageFailed) {
                if (mWebView != null) {
                    mWebView.setVisibility(View.VISIBLE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
            } else {
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                }
                if (mWebView != null) {
                    mWebView.setVisibility(View.GONE);
                }
            }
            // The loading view is hidden whether or not the page failed.
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Navigation to the fragment's own URL is consumed and not loaded again; returning
            // true tells the WebView the request is handled.
            if (url.equals(s)) {
                return true;
            }
            // Except on Android 4.4.3 and 4.4.4, load the new URL ourselves with a Referer header
            if (!"4.4.3".equals(Build.VERSION.RELEASE) &&
                    !"4.4.4".equals(Build.VERSION.RELEASE)) {
                // Loading here and returning true replaces the WebView's own navigation, so the
                // page loads once, with the Referer header. Only the Referer is sent, not the
                // Authorization header from loadPageWithAuth. On 4.4.3 and 4.4.4, returning false
                // lets the WebView navigate without the header.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://app.example/");
                mWebView.loadUrl(s, extraHeaders);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    });
        // JavaScript and DOM storage are both enabled for the hosted page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of application cache, stored under the activity's
        // cache directory set below.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
        String appCachePath = getActivity().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // On API 21 and up, compatibility mode lets an HTTPS page load some insecure subresources.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // Remote debugging is turned on only when BuildConfig.IS_ONLINE is false.
            if (!BuildConfig.IS_ONLINE) {
                //android 4.4以上可以使用chrome://inspect来调试
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        // Tapping the error view reloads the page; the new load's onPageStarted resets pageFailed
        // and shows the loading view again.
        errorView.setOnClickListener(view -> mWebView.reload());
    }

    private void loadPageWithAuth() {
        // The token from Preferences goes only on this load; navigations handled in
        // shouldOverrideUrlLoading do not carry it.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", Preferences.getToken());
        mWebView.loadUrl(url, extraHeaders);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before unbind, because unbind nulls mWebView; unbinder is null
        // if getContentView never ran.
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setUrl(String url) {
        this.url = url;
        // Before the view exists the URL is only stored, and this method does not load it later;
        // after the view exists, each call loads the page at once.
        if (mWebView != null) {
            loadPageWithAuth();
        }
    }

    /**
     * Returns the WebView, or null before binding and after unbind.
     */
    public View getScrollView(){
        return mWebView;
    }
}
