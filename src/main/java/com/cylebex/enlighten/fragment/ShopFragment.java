/*
 * Shows a web page in a WebView tab, supplies it with the device's position, and switches between
 * the loading, content and error views. getContentView binds the views, injects and attaches the
 * permission presenter, and configures the WebView and its client. It then loads the URL from
 * Preferences, hands this fragment to JsApi, and prepares an AMap location client that polls every
 * 10 s. Location starts when retryLeadsGPS runs after a permission check, from doOnGrant, or in
 * onResume when a failed fix left pendingLocationStart set. A successful fix stores the
 * coordinates on HomeActivity, reloads the page once per request and stops polling. The flags
 * reloadOnLocate, locationStarted and pendingLocationStart are shared between these paths.
 */
package com.cylebex.enlighten.fragment;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.cylebex.enlighten.util.CylebexLog;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class ShopFragment extends BaseFragment implements DynPermissionContract.View, JsApi.OnJsGetGpsListener {

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.rl_root_layout)
    RelativeLayout mRootLayout;

    /**
     * True while the next successful fix should reload the page. The location listener clears it
     * after one reload, and retryLeadsGPS and showLocationTipDialog set it again.
     */
    private boolean reloadOnLocate = true;
    /**
     * Set when a failed fix opens the tip dialog, so that the next onResume with both location
     * permissions granted restarts location.
     */
    private boolean pendingLocationStart =false;
    private View rootView;
    /**
     * Set by onReceivedError for most error codes and reset by onPageStarted. onPageFinished reads
     * it to choose between the error view and the page.
     */
    private boolean pageError;
    @Inject
    DynPermissionPresenter dynPermissionPresenter;

    private AMapLocationClient locationClient = null; //定位SDK的核心类
    /**
     * Guards against calling startLocation twice. retryLeadsGPS and showLocationTipDialog clear it
     * so location can start again.
     */
    private boolean locationStarted;
    private CommonTipDialog tipDialog;
    /**
     * 定位监听器
     */
    public AMapLocationListener mLocationListener = null;


    @SuppressWarnings({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding must come before every use of mWebView, loading, errorView and mRootLayout
        // below, because those fields stay null until ButterKnife.bind fills them.
        rootView = inflater.inflate(R.layout.fragment_shop_new, container, false);
        ButterKnife.bind(this, rootView);
        SystemUtils.initSystemBar(mRootLayout);
        // Injection fills dynPermissionPresenter, so attachView on the next line has to come after
        // it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        dynPermissionPresenter.attachView(this);

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Each new load shows the spinner and clears the previous error flag, so a reload
                // after a failure can end on the page view.
                loading.setVisibility(View.VISIBLE);
                pageError = false;
            }


            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Codes -8 and -6 are logged and reported but do not mark the page as failed, so
                // onPageFinished still shows the WebView for them.
                if (i != -8 && i != -6) {
                    pageError = true;
                }
                CylebexLog.d(TAG, "=errorCode is =>" + i + "=description=>" + s);

                KtxKt.buryOnH5Error(TAG+ "-->onReceivedError",webView.getUrl(),s1,i,s,"");

                // Reporting needs an attached activity for its application context. After detach,
                // the error is only logged and buried.
                if (getActivity() == null) {
                    return;
                }
                //上传错误日志
                MobclickAgent.reportError(getActivity().getApplicationContext(), new CylebexException(i, s));
                ExceptionUtils.dumpExceptionToSDCard(i, s);
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // The request URL and its path are both null-checked, with an empty string as the
                // fallback, so building the report never dereferences a missing URL.
                KtxKt.buryOnH5Error(TAG+ "-->onReceivedError over M",view.getUrl(),(request.getUrl() != null)&&(request.getUrl().getPath() != null)? request.getUrl().getPath(): "",error.getErrorCode(),error.getDescription().toString(),"");

                if (error.getErrorCode() != -8 && error.getErrorCode() != -6) {
                    pageError = true;
                }
                CylebexLog.d(TAG, "=getErrorCode=>" + error.getErrorCode() + "=getDescription=>" + error.getDescription());

                if (getActivity() == null) {
                    return;
                }
                //上传错误日志
                MobclickAgent.reportError(getActivity().getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
                ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                KtxKt.buryOnH5Error(TAG+ "-->onReceivedSslError",webView.getUrl(),"",0,sslError.toString(),"");

                // 证书无效时不继续加载
                sslErrorHandler.cancel();

                if (getActivity()==null){
                    return;
                }

                // -11 is the fixed code this handler reports for every SSL failure.
                MobclickAgent.reportError(getActivity().getApplicationContext(), new CylebexException(-11, sslError.toString()));
                ExceptionUtils.dumpExceptionToSDCard(-11, sslError.toString());
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                // HTTP error statuses are reported with the request URL but, unlike
                // onReceivedError, never set pageError, so the page view stays visible.
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                KtxKt.buryOnH5Error(TAG+ "-->onReceivedHttpError LOLLIPOP",webView.getUrl(),webResourceRequest.getUrl()+"",webResourceResponse.getStatusCode(),webResourceResponse.getReasonPhrase(),"");

                if (getActivity()==null){
                    return;
                }
                MobclickAgent.reportError(getActivity().getApplicationContext(), new CylebexException(webResourceResponse.getStatusCode(),
                        "url = " + webResourceRequest.getUrl() + "; desc = " + webResourceResponse.getReasonPhrase()));
                ExceptionUtils.dumpExceptionToSDCard(webResourceResponse.getStatusCode(),
                        "url = " + webResourceRequest.getUrl() + "; desc = " + webResourceResponse.getReasonPhrase());
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // pageError decides the final view. For example, an error code such as -2 sets it
                // and errorView is shown, while a -8 error leaves it false and the page is shown.
                loading.setVisibility(View.GONE);
                if (!pageError) {
                    mWebView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }

            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes, an 8 MiB application cache limit, stored under the
        // app's cache directory.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCacheDir);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging of page contents is turned on only on KitKat or newer and only when
        // BuildConfig.IS_ONLINE is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !BuildConfig.IS_ONLINE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.loadUrl(Preferences.getCenterTabUrl());

        // Registers this fragment as the listener passed to JsApi, so calls from the page can
        // reach the overridden listener methods below.
        JsApi.addJsApi(mWebView, getActivity(), this);


        //定位回调
        mLocationListener = amapLocation -> {
            // Error code 0 counts as success, and codes 12 and 13 open the location tip dialog.
            // Any other code is ignored, which leaves the client polling.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    if (getActivity() != null) {
                        // The cast assumes the host is a HomeActivity. The coordinates stored
                        // there are what getGPS returns.
                        HomeActivity homeActivity = (HomeActivity) getActivity();
                        homeActivity.setLongitude(amapLocation.getLongitude());
                        homeActivity.setLatitude(amapLocation.getLatitude());
                        // Clearing the flag first limits each request to one reload, even if
                        // another fix arrives before polling stops.
                        if (reloadOnLocate) {
                            reloadOnLocate = false;
                            mWebView.reload();
                        }
                    }
                    // One successful fix is enough, so polling stops until a new request starts
                    // it.
                    if (locationClient != null) {
                        locationClient.stopLocation();
                    }

                }else if (amapLocation.getErrorCode() == 13 || amapLocation.getErrorCode() == 12 ){

                    showLocationTipDialog();

                }

            }
        };

        // The client is created here but not started. startLocation runs only from
        // checkLocationPermission, onResume or doOnGrant.
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationClient.setLocationListener(mLocationListener);
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(10000); //10s检测一次
        locationClient.setLocationOption(option);


        // Reloading passes through onPageStarted, which resets pageError before the next result.
        errorView.setOnClickListener(v -> {
            mWebView.reload();
        });
        return rootView;
    }

    @Override
    public String getGPS() {
        // Returns "longitude,latitude" from HomeActivity, such as "121.47,31.23". Without an
        // activity it returns "0,0".
        if (getActivity() != null) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            return homeActivity.getLongitude() + "," + homeActivity.getLatitude();
        }
        return "0,0";
    }

    @Override
    public void hideGlobalLoading() {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity == null) {
            return;
        }
        // Views are changed only through runOnUiThread, and the change is skipped if any bound
        // view is null.
        homeActivity.runOnUiThread(() -> {
            if (errorView != null && mWebView != null && loading != null) {
                errorView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void retryLeadsGPS() {
        // Resetting both flags makes the next fix start location afresh and reload the page, even
        // if a fix was taken earlier.
        locationStarted = false;
        reloadOnLocate = true;
        checkLocationPermission();
    }

    @Override
    public void showBottomNavigation() {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity == null) {
            return;
        }
        homeActivity.runOnUiThread(() -> {
            homeActivity.showTab();
        });
    }

    @Override
    public void hideBottomNavigation() {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity == null) {
            return;
        }
        homeActivity.runOnUiThread(() -> {
            homeActivity.hideTab();
        });
    }


    @Override
    protected String getPageName() {
        return "Shop";
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts location only when both permissions are granted, none is running, and a failed
        // fix left pendingLocationStart set. Clearing pendingLocationStart makes this happen once
        // per failure.
        if (PermissionChecker.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                !locationStarted &&pendingLocationStart) {
            locationStarted = true;
            pendingLocationStart= false;
            locationClient.startLocation();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mWebView is null until getContentView binds it, so the redraw on becoming visible is
        // skipped before then.
        if (isVisibleToUser && mWebView != null) {
            mWebView.invalidate();
        }
    }

    @Override
    public void onDestroyView() {
        // The client is stopped and destroyed with the view. getContentView builds a new one for
        // the next view.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroyView();
    }

    private void checkLocationPermission() {
        if (getActivity() == null) {
            return;
        }
        // With both permissions granted, the client starts unless it is already running. Otherwise
        // the presenter asks for them, and doOnGrant starts location once fine location is
        // granted.
        if (PermissionChecker.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            if (!locationStarted) {
                locationStarted = true;
                locationClient.startLocation();
            }
        } else {
            if (getActivity() != null) {
               dynPermissionPresenter.checkGpsRxPermission(getActivity());
            }
        }
    }

    //刷新h5
    public void  callH5(){
        if (mWebView!=null){
            // Calls the page's getHadBooked function by loading a javascript: URL.
            mWebView.loadUrl("javascript:getHadBooked()");
        }
    }

    private void showLocationTipDialog() {

        if (getActivity() == null) {
            return;
        }
        // These resets let a later onResume, once permissions are granted, restart location and
        // reload the page on its first fix.
        reloadOnLocate = true;
        locationStarted =false;
        pendingLocationStart =true;
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        // Any earlier dialog is dismissed before the reference is replaced, so repeated failures
        // do not stack dialogs.
        if (tipDialog!=null){
            tipDialog.dismiss();
        }
        tipDialog = ((HomeActivity)getActivity()).getCommonTipDialog();
        // A dialog supplied by HomeActivity is dismissed and shown again. Otherwise a new one is
        // built whose right button dismisses it and calls openGPS, and whose left button stops a
        // running client.
        if (tipDialog == null){
        tipDialog = CommonTipDialog.makeCustomDialog("定位服务未开启", "请进入系统设置中打开定位开关，并允许「示例应用」使用定位服务，为您展示已开放线上服务的门店活动信息。",
                "不允许", "好", false);
        tipDialog.setRightListener(() -> {
            tipDialog.dismiss();
            AppUtils.getInstance().openGPS(getActivity().getApplicationContext());
        });
        tipDialog.setLeftListener(() -> {
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
        });
            tipDialog.show(getActivity().getSupportFragmentManager(), "CommonTipDialog");
        }else {
            tipDialog.dismiss();
            tipDialog.show(getActivity().getSupportFragmentManager(), "CommonTipDialog");
        }

    }

    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }
    @Override
    public void doOnGrant(String permission) {
        // Only a fine-location grant starts the client, matched without regard to case. Any other
        // permission arriving here has no effect.
        if ("android.permission.ACCESS_FINE_LOCATION".equalsIgnoreCase(permission)){
            locationClient.startLocation();
        }
    }

    @Override
    public void doOnDenied(String permission, CommonTipDialog commonTipDialog) {
        // Rewires the denial dialog's right button to dismiss it and call openGPS. A null dialog
        // is left alone.
        if (commonTipDialog != null){
            commonTipDialog.setRightListener(() -> {
                commonTipDialog.dismiss();
                AppUtils.getInstance().openGPS(getActivity().getApplicationContext());
            });
        }
    }

    @Override
    public void doOnRefused(String permission, CommonTipDialog commonTipDialog) {

    }
}
