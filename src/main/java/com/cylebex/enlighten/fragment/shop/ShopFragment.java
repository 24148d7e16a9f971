/*
 * Shows a web page in a WebView and answers the page's requests for the device position.
 * getContentView sets up the views, a WebView client that switches between the loading, page and
 * error views, and the JavaScript bridge. onResume loads the start page once and may show a banner
 * dialog. getGPS blocks on gpsLock while the UI thread asks for permission or a location fix. The
 * location listener, the permission callbacks or onPause wake it. The position is kept in
 * MainApplication.latitude and longitude, so later calls skip the wait once a fix is stored.
 */
package com.cylebex.enlighten.fragment.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.ShopBannerDialog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ShopFragment extends BaseFragment implements JsApi.OnJsGetGpsListener {

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.loading)
    View loading;

    @BindView(R.id.error)
    View errorView;

    /**
     * Created on first need in onResume and reused for later banners.
     */
    public ShopBannerDialog bannerDialog;

    public View contentView;
    public LocationManager locationManager;

    /**
     * Reset in onPageStarted and set by the error callbacks for failures other than timeout and
     * connect errors. onPageFinished reads it to choose between the page and the error view.
     */
    public boolean loadFailed;
    /**
     * Title of the first page that finished loading. onBackPressed compares against it to tell
     * whether the WebView has moved off the start page.
     */
    public String title;

    @BindView(R.id.rl_root_layout)
    RelativeLayout mRootLayout;
    // 防止在shopFragment中，当前页面并没有销毁，出现重新加载
    public boolean urlLoaded = false;

    @Inject
    public DynPermissionPresenter dynPermissionPresenter;

    /**
     * Monitor shared by getGPS and everything that can end its wait: location updates, a disabled
     * provider, granted, refused or denied permission, and onPause.
     */
    public final Object gpsLock = new Object();

    @Override
    public String getPageName() {
        return "OfflineCenter";
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_shop_new, container, false);
        ButterKnife.bind(this, contentView);

        // Injection has to come before attachView, or attachView would be called on a null field.
        MainApplication.getInstance().getBaseComponent().inject(this);
        dynPermissionPresenter.attachView(this);
        // Used by requestLocation to ask for updates and by onDestroyView to stop them.
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebSettings settings;
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);

                if (!loadFailed) {
                    mWebView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                // Only the first finished page sets title, so later navigations keep the start
                // page's title as the reference.
                if (TextUtils.isEmpty(title)) {
                    title = view.getTitle();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.setVisibility(View.VISIBLE);
                // Each new load starts as not failed, so an error from an earlier page does not
                // hide this one.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Timeouts and connection errors are reported but do not mark the load as failed,
                // so the WebView stays visible rather than the error view.
                if (errorCode != android.webkit.WebViewClient.ERROR_TIMEOUT && errorCode != android.webkit.WebViewClient.ERROR_CONNECT) {
                    loadFailed = true;
                }
                BugReportUtilsKt.reportH5Error(getActivity() == null ? null : getActivity().getApplicationContext(),
                        TAG + "-->onReceivedError", view.getUrl(), failingUrl, errorCode, description, "");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                BugReportUtilsKt.reportH5Error(getActivity() == null ? null : getActivity().getApplicationContext(),
                        TAG + "-->onReceivedHttpError LOLLIPOP", view.getUrl(), request.getUrl() + "", errorResponse.getStatusCode(),
                        errorResponse.getReasonPhrase(), "");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                BugReportUtilsKt.reportH5Error(getActivity() == null ? null : getActivity().getApplicationContext(),
                        TAG + "-->onReceivedSslError", view.getUrl(), "", -11, error.toString(), "");
                // Cancelling the handler stops the load instead of going on past the certificate
                // error.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the path of the failing URL is reported, or an empty string when the URL or
                // its path is null.
                BugReportUtilsKt.reportH5Error(getActivity() == null ? null : getActivity().getApplicationContext(),
                        TAG + "-->onReceivedError over M", view.getUrl(), request.getUrl() == null ? "" : (request.getUrl().getPath() == null ? "" : request.getUrl().getPath()), error.getErrorCode(), error.getDescription().toString(), "");
                if (error.getErrorCode() != android.webkit.WebViewClient.ERROR_TIMEOUT && error.getErrorCode() != android.webkit.WebViewClient.ERROR_CONNECT) {
                    loadFailed = true;
                }
            }
        });
        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Compatibility mode lets an HTTPS page load some HTTP content.
        mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Remote debugging of page content is turned on only in builds where IS_ONLINE is false.
        if (!BuildConfig.IS_ONLINE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Registers this fragment with the page's JavaScript bridge as its GPS listener, so the
        // page can call getGPS.
        JsApi.addJsApi(mWebView, getActivity(), this);
        errorView.setOnClickListener(this::reloadWebView);

        return contentView;
    }

    @Override
    public String getGPS() {
        // A stored position of exactly 0,0 counts as not known yet. A real fix at that point would
        // therefore start the wait again on every call.
        if (MainApplication.latitude == 0 && MainApplication.longitude == 0) {
            // 请求权限加锁，防止同一时间请求两次
            synchronized (gpsLock) {
                // With fine location granted, updates are requested on the UI thread and the wait
                // lasts at most 3000 ms. If no fix arrives in that time, the stored values are
                // returned, e.g. "0.0,0.0" when none was ever set.
                if (PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mWebView.post(this::requestLocation);
                    try {
                        gpsLock.wait(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mWebView.post(this::requestGpsPermission);
                        // Untimed wait, ended only by notifyAll from doOnGrant, doOnRefused,
                        // doOnDenied, onPause or the location listener. doOnGrant also reloads the
                        // page, so that it asks again with permission.
                        gpsLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Longitude comes first: a fix at latitude 31.2, longitude 121.5 gives "121.5,31.2".
        return MainApplication.longitude + "," + MainApplication.latitude;
    }

    @Override
    public boolean onBackPressed() {
        // While a page other than the first is showing, Back goes back in the WebView and is
        // consumed. On the first page, or before any title was read, it returns false so the
        // caller handles it.
        if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, mWebView.getTitle())) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 唤醒等待定位结果的线程
        synchronized (gpsLock) {
            // The untimed wait in getGPS would otherwise stay blocked after the fragment leaves
            // the screen.
            gpsLock.notifyAll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates to locationListener so it no longer fires once the view is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void showBottomNavigation() {
        // Posts a MessageEvent on the default EventBus. This and hideBottomNavigation differ only
        // in the code they send.
        EventBus.getDefault().post(new MessageEvent(1701));
    }

    @Override
    public void hideBottomNavigation() {
        EventBus.getDefault().post(new MessageEvent(1700));
    }

    @Override
    public void hideGlobalLoading() {
        // Views are switched on the UI thread, since Android views may only be changed there.
        requireActivity().runOnUiThread(this::showWebView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // urlLoaded keeps the start URL from loading again each time the fragment resumes.
        if (!urlLoaded){
            mWebView.loadUrl(Preferences.getCenterTabUrl());
            urlLoaded = true;
        }

        if (getArguments() != null) {
            String url = getArguments().getString("url", "");
            String imageUrl = getArguments().getString("image_url", "");
            // The banner shows only when both a link and an image are given, and a tracking event
            // is logged before it appears.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(imageUrl)) {
                if (bannerDialog == null) {
                    bannerDialog = new ShopBannerDialog(requireActivity(), getPageName());
                }
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayBackstageSetPopup",
                        "Url", url);
                bannerDialog.show(imageUrl, url);
            }
            // Both arguments are removed whether or not the banner was shown, so it appears at
            // most once for each set of arguments.
            getArguments().remove("image_url");
            getArguments().remove("url");
        }
    }

    private void requestGpsPermission() {
        // The getGPS thread stays blocked until one of doOnGrant, doOnRefused, doOnDenied or
        // onPause notifies gpsLock.
        dynPermissionPresenter.checkGpsRxPermission(getActivity(), null);
    }

    private void requestLocation() {
        String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis());
        System.out.println("__requestPermission is _ " + startTime);
        //1.1 请求GPS位置更新
        //1.2 请求网络位置更新（基站与 WIFI）（其中网络位置更新和GPS位置更新的唯一区别为provider参数不同）
        try {
            // Updates come at most every 3000 ms or after 1 metre of movement. An
            // IllegalArgumentException, such as for a provider the device lacks, is printed and
            // skipped, so the other provider is still asked.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1, locationListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // 部分设备没有网络定位提供者
        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 1, locationListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both providers feed this one listener. Whichever delivers first sets the shared position and
     * wakes getGPS.
     */
    public final LocationListener locationListener = new LocationListener() {

        // Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
            System.out.println("+++++ onProviderEnabled " + provider);
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
            System.out.println("_)___ onProviderDisabled " + provider);
            // A disabled provider wakes the waiting getGPS at once instead of letting it run out
            // its time.
            synchronized (gpsLock) {
                gpsLock.notifyAll();
            }
        }
        //GPS定位结果变化时会触发此函数，参数location包含位置信息
        @Override
        public void onLocationChanged(Location location) {
            synchronized (gpsLock) {
                // The position is written inside the lock before notifyAll, so the woken getGPS
                // reads the new values.
                MainApplication.longitude = location.getLongitude();
                MainApplication.latitude = location.getLatitude();
                gpsLock.notifyAll();
            }
        }
    };

    @SuppressLint("MissingPermission")
    @Override
    public void doOnGrant(String permission) {
        // Either fine or coarse location counts, compared without regard to case.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
            Preferences.appLocationDetermined();
            Preferences.saveAlreadyRequiredLocationPermission();
            // 成功获取权限 更新地址
            retryLeadsGPS();
            // retryLeadsGPS only posts the reload, so the woken getGPS still returns the stored
            // values and the reloaded page asks again.
            synchronized (gpsLock) {
                gpsLock.notifyAll();
            }
        }
    }

    @Override
    public void doOnRefused(String permission) {
        // Same as a grant except that no reload is made, so the waiting getGPS returns the stored
        // values.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
            Preferences.appLocationDetermined();
            Preferences.saveAlreadyRequiredLocationPermission();
            synchronized (gpsLock) {
                gpsLock.notifyAll();
            }
        }
    }

    @Override
    public void doOnDenied(String permission) {
        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
            Preferences.appLocationDetermined();
            Preferences.saveAlreadyRequiredLocationPermission();
            synchronized (gpsLock) {
                gpsLock.notifyAll();
            }
        }
    }

    @Override
    public void retryLeadsGPS() {
        System.out.println("___ retryLeadsGPS ___");
        // Posted to the WebView so the check and the reload run on the UI thread.
        mWebView.post(this::reloadOrRequestPermission);
    }

    public final void reloadOrRequestPermission() {
        // With fine location the page is reloaded so it asks for the position again; otherwise
        // permission is requested once more.
        if (PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mWebView.reload();
        } else {
            dynPermissionPresenter.checkGpsRxPermission(requireActivity(), null);
        }
    }

    private void reloadWebView(View v) {
        mWebView.reload();
    }

    private void showWebView() {
        // These fields are null once unbinding has cleared them, and the method then does nothing.
        if (errorView == null || mWebView == null || loading == null) {
            return;
        }
        errorView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }
}
