/*
 * Shows a web page inside a pull-to-refresh scroll view and feeds the device location to it.
 * getContentView binds the views, reads the arguments written by getWebFragment, injects the
 * permission presenter, configures the WebView and its client, loads the URL and builds an AMap
 * location client; location does not start there but later, from requestLocation, onResume or
 * doOnGrant. The flags shouldReload, locationRequested and locationPending are shared by the
 * location listener, showLocationDialog, retryLeadsGPS and onResume to avoid repeated starts and
 * to reload the page after a fix. The loading and error views follow loadFailed, which the
 * WebViewClient callbacks set.
 */
package com.cylebex.enlighten.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.pullableview.PullToRefreshLayout;
import com.cylebex.enlighten.view.pullableview.PullableScrollView;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/**
 * ================================================
 * 描    述：门店的Fragment
 * ================================================
 */
@SuppressWarnings("Convert2MethodRef")
public class WebFragment extends BaseFragment implements DynPermissionContract.View, JsApi.OnJsGetGpsListener {

    @BindView(R.id.rl_root_layout)
    RelativeLayout mRootLayout;
    /**
     * True until the first successful fix reloads the page; retryLeadsGPS and showLocationDialog
     * set it again to allow one more reload.
     */
    private boolean shouldReload = true;
    /**
     * Set only by showLocationDialog, so onResume restarts location after the user returns from
     * the location prompt.
     */
    private boolean locationPending = false;
    @BindView(R.id.webView)
    NoScrollWebView mWebView;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.error)
    View errorView;
    private View contentView;
    private String url;
    private String pageName;
    /**
     * Reset at each page start, set by error callbacks, and read in onPageFinished to choose
     * between the page and the error view.
     */
    private boolean loadFailed;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout mRefreshView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.v_title_line)
    View vTitleLine;
    @BindView(R.id.ztv_title)
    ZhTextView ztvTitle;
    @BindView(R.id.pull_scrollableview)
    PullableScrollView pullableScrollView;
    private AMapLocationClient locationClient = null;
    /**
     * Guards requestLocation and onResume so startLocation runs once until a retry or the tip
     * dialog clears it.
     */
    private boolean locationRequested;
    private CommonTipDialog tipDialog;
    @Inject
    DynPermissionPresenter presenter;
    public AMapLocationListener mLocationListener = null;
    /**
     * Read from the arguments and handed to the scroll view's forbidPullDown switch when the view
     * is built.
     */
    private boolean forbidPullUp = false;
    /**
     * A null or empty value hides the title bar and its divider line.
     */
    private String showHeader = null;

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.contentView = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, contentView);

        SystemUtils.initSystemBar(mRootLayout);
        readArguments();

        // Injection must come before attachView, because the presenter field is empty until then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        this.presenter.attachView(this);
        if (TextUtils.isEmpty(showHeader)) {
            rlTitleLayout.setVisibility(View.GONE);
            vTitleLine.setVisibility(View.GONE);
        } else {
            rlTitleLayout.setVisibility(View.VISIBLE);
            vTitleLine.setVisibility(View.VISIBLE);
            ztvTitle.setText(showHeader);
        }

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Page starts reset loadFailed and show the loading view; errors only mark the failure,
        // and onPageFinished applies the result, so the three callbacks depend on that order.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.setVisibility(View.VISIBLE);
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                KtxKt.buryOnH5Error(TAG + "-->onReceivedError", view.getUrl(), failingUrl, errorCode, description, "");
                if (getActivity() == null) {
                    return;
                }
                MobclickAgent.reportError(getActivity().getApplicationContext(), new CylebexException(errorCode, description));
                ExceptionUtils.dumpExceptionToSDCard(errorCode, description);
                loadFailed = true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                KtxKt.buryOnH5Error(TAG + "-->onReceivedError over M", view.getUrl(), (request.getUrl() != null && request.getUrl().getPath() != null) ? request.getUrl().getPath() : "", error.getErrorCode(), error.getDescription().toString(), "");
                if (getActivity() == null) {
                    return;
                }
                MobclickAgent.reportError(getActivity().getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
                ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());
                // Only a failed main document switches to the error view; errors on images or
                // scripts are reported but leave the page shown.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KtxKt.buryOnH5Error(TAG + "-->onReceivedSslError", view.getUrl(), "", 0, error.toString(), "");
                if (getActivity() == null) {
                    return;
                }
                // SSL failures are reported under the fixed code -11, since SslError carries no
                // numeric code here.
                MobclickAgent.reportError(getActivity().getApplicationContext(), new CylebexException(-11, error.toString()));
                ExceptionUtils.dumpExceptionToSDCard(-11, error.toString());
                // Never load a page whose certificate failed validation
                handler.cancel();

            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                KtxKt.buryOnH5Error(TAG + "-->onReceivedHttpError LOLLIPOP", view.getUrl(), "" + request.getUrl(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                if (getActivity() == null) {
                    return;
                }
                MobclickAgent.reportError(getActivity().getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
                ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
                // The failure is reported before the default handling runs.
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Ends the pull-to-refresh animation with result 0 on every finish, then shows either
            // the page or the error view according to loadFailed.
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
                mRefreshView.refreshFinish(0);
                if (!loadFailed) {
                    mWebView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true); //支持js
        mWebView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 bytes is an 8 MiB application cache, stored under the app's cache
        // directory set next.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging of the page is switched on only on API 19 and above and only in builds
        // where IS_ONLINE is false.
        if (Build.VERSION.SDK_INT >= 19 && !BuildConfig.IS_ONLINE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        Log.d(TAG, "=getArguments url is =>" + url);

        // Loading starts before the location client exists; the page gets coordinates through
        // getGPS, which reads the values the listener stores on HomeActivity.
        loadUrl();

        // On success (error code 0), stores the coordinates on HomeActivity, reloads the page once
        // if shouldReload is set, then stops location so the 10 s interval does not keep firing.
        // Error codes 12 and 13 open the location tip; other codes are ignored.
        mLocationListener = location -> {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    HomeActivity activity = getHomeActivity();
                    if (activity != null) {
                        activity.setLongitude(location.getLongitude());
                        activity.setLatitude(location.getLatitude());
                    }
                    if (getActivity() != null) {
                        if (shouldReload) {
                            shouldReload = false;
                            mWebView.reload();
                        }
                    }
                    if (locationClient != null) {
                        locationClient.stopLocation();
                    }
                } else if (location.getErrorCode() == 13 || location.getErrorCode() == 12) {
                    showLocationDialog();
                }
            }
        };
        // The client is only configured here with a 10000 ms interval; it starts on a later call
        // to startLocation.
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        //设置定位参数
        locationClient.setLocationOption(mLocationOption);

        // Tapping the error view reloads the current page; onPageStarted then clears loadFailed
        // again.
        errorView.setOnClickListener(v -> mWebView.reload());
        pullableScrollView.forbidPullDown(forbidPullUp);
        pullableScrollView.forbidPullUp(true);
        mRefreshView.setOnRefreshListener(new PullableViewListener());
        return contentView;
    }

    private void loadUrl() {
        // Each load also registers the JS bridge again through JsApi.addJsApi, with this fragment
        // as its GPS listener.
        if (mWebView != null) {
            mWebView.loadUrl(url);
            JsApi.addJsApi(mWebView, getActivity(), this);
        }
    }

    /**
     * The keys must match those written by getWebFragment; a missing forbid_pull_up reads as
     * false, and a missing show_header reads as null.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        this.url = bundle.getString("url_extras");
        this.pageName = bundle.getString("page_name_extras");
        this.forbidPullUp = bundle.getBoolean("forbid_pull_up");
        this.showHeader = bundle.getString("show_header");
    }

    /**
     * Returns "longitude,latitude" from HomeActivity, e.g. 121.5 and 31.2 give "121.5,31.2";
     * outside HomeActivity it returns "0,0".
     */
    @Override
    public String getGPS() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            return activity.getLongitude() + "," + activity.getLatitude();
        }
        return "0,0";
    }

    @Override
    public void hideGlobalLoading() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        // The work is posted to the UI thread so callers on other threads can use it; the null
        // check skips views that are not bound.
        activity.runOnUiThread(() -> {
            if (errorView != null && mWebView != null && loading != null) {
                errorView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                mRefreshView.refreshFinish(0);
            }
        });
    }

    @Override
    public void retryLeadsGPS() {
        locationRequested = false;
        shouldReload = true;
        requestLocation();
    }

    @Override
    public void showBottomNavigation() {
        HomeActivity activity = getHomeActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(() -> {
            activity.showTab();
        });
    }

    @Override
    public void hideBottomNavigation() {
        HomeActivity activity = getHomeActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(() -> {
            activity.hideTab();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws the web view each time the fragment becomes visible to the user.
        if (isVisibleToUser && mWebView != null) {
            mWebView.invalidate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after showLocationDialog set locationPending: once the user comes back with
        // both location permissions granted, location starts one time and the pending mark is
        // cleared.
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && !locationRequested
                && locationPending) {
            locationRequested = true;
            locationPending = false;
            locationClient.startLocation();
        }
    }

    @Override
    public void onDestroyView() {
        // The client is destroyed with the view; getContentView creates a new one when the view is
        // built again.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroyView();
    }

    /**
     * With both fine and coarse permission granted it starts location at most once per request;
     * otherwise it asks the presenter to run the permission flow, with no dialog passed.
     */
    private void requestLocation() {
        if (getActivity() == null) {
            return;
        }
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!locationRequested) {
                locationRequested = true;
                locationClient.startLocation();
            }
        } else if (getActivity() != null) {
            presenter.checkGpsRxPermission(getActivity(), null);
        }
    }

    @Override
    public void doOnGrant(String permission) {
        // Only a fine-location grant starts the client; grants of other permissions are ignored.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
            locationClient.startLocation();
        }
    }

    // The older contract's callback with its tip dialog; the built presenter reports a denial with the permission alone.
    public void doOnDenied(String permission, CommonTipDialog dialog) {
        // When a dialog is given, its right button closes it and opens the location settings
        // through AppUtils.
        if (dialog != null && getActivity() != null) {
            dialog.setRightListener(() -> {
                dialog.dismiss();
                AppUtils.getInstance().openGPS(getActivity().getApplicationContext());
            });
        }
    }

    // The older contract's callback with its tip dialog.
    public void doOnRefused(String permission, CommonTipDialog dialog) {

    }

    /**
     * The manager field is inherited from BaseFragment.
     */
    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }

    public void callH5() {
        if (mWebView != null) {
            // Runs getHadBooked inside the current page through a javascript: URL; nothing happens
            // if the view is not bound.
            mWebView.loadUrl("javascript:getHadBooked()");
        }
    }

    private void showLocationDialog() {
        // Called on each 10 s report: a tip already shown stays; none is shown after state is saved.
        if (getActivity() == null || isStateSaved() || (tipDialog != null && tipDialog.isAdded())) {
            return;
        }
        // These flags make onResume restart location and let the next fix reload the page.
        shouldReload = true;
        locationRequested = false;
        locationPending = true;
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // Uses the dialog HomeActivity holds, if there is one; otherwise it builds a new tip whose
        // right button opens the location settings.
        tipDialog = ((HomeActivity) getActivity()).getCommonTipDialog();
        if (tipDialog == null) {
            tipDialog = CommonTipDialog.makeCustomDialog("定位服务未开启", "请进入系统设置中打开定位开关，并允许「示例应用」使用定位服务，为您展示已开放线上服务的门店活动信息。", "不允许", "好", false);
            tipDialog.setRightListener(() -> {
                tipDialog.dismiss();
                AppUtils.getInstance().openGPS(getActivity().getApplicationContext());
            });
            // The left button only stops a running client; the dialog itself is not dismissed
            // here.
            tipDialog.setLeftListener(() -> {
                if (locationClient.isStarted()) {
                    locationClient.stopLocation();
                }
            });
            tipDialog.show(getActivity().getSupportFragmentManager(), "CommonTipDialog");
        } else {
            // A reused dialog is dismissed and shown again so it appears on top under the same
            // tag.
            tipDialog.dismiss();
            tipDialog.show(getActivity().getSupportFragmentManager(), "CommonTipDialog");
        }
    }



    public class PullableViewListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Reloads the URL after 800 ms; the refresh indicator is closed by onPageFinished
            // calling refreshFinish(0).
            new Handler().postDelayed(() -> loadUrl(), 800);
        }

        /**
         * Left empty because pull-up is turned off on the scroll view when the view is built.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }
    }

    @Override
    public String getPageName() {
        return this.pageName;
    }

    /**
     * Stores all four values under the keys readArguments reads, so the fragment can rebuild its
     * state from its arguments.
     */
    public static WebFragment getWebFragment(String url, String pageName, boolean forbidPullUp, String showHeader) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_extras", url);
        bundle.putString("page_name_extras", pageName);
        bundle.putBoolean("forbid_pull_up", forbidPullUp);
        bundle.putString("show_header", showHeader);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * show_header is not stored here, so readArguments gets null and the title bar stays hidden.
     */
    public static WebFragment getWebFragment(String url, String pageName) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_extras", url);
        bundle.putString("page_name_extras", pageName);
        bundle.putBoolean("forbid_pull_up", false);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * 获取当前activity
     */
    private HomeActivity getHomeActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof HomeActivity) {
            return (HomeActivity) activity;
        } else {
            return null;
        }
    }
}
