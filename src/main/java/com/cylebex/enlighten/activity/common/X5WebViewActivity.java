/*
 * Hosts one web page taken from the "url" extra in a WebView, and styles the title bar and status
 * bar from intent extras and from the loaded page itself. Link clicks are routed by scheme: WeChat
 * and alipay payment links start external apps, and other links are reloaded with Referer headers.
 * Page script drives the activity through the JsApi and presenter view callbacks; most of them
 * move their work onto the UI thread and answer the page with javascript: URLs. Shared flags tie
 * these parts together: backHome with historyClearPending controls back navigation, wxPayPending
 * and needRefresh control onResume, and the lock monitor lets getGPS wait for location and
 * permission callbacks. The activity also handles WeChat sharing, saving pictures after a storage
 * permission grant, and APK downloads with a progress notification.
 */
package com.cylebex.enlighten.activity.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.PermissionChecker;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.zxinglibrary.bean.ZxingConfig;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.HeaderRightInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.contract.X5WebViewContract;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.X5WebViewPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.AuthenticationManager;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NotificationsUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScanUtil;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ShareUtils.SHARE_TYPE;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CancelPrivacyDialog;
import com.cylebex.enlighten.view.CommonAlertDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

/**
 * Many callbacks here wrap their work in runOnUiThread or mWebView.post, so they can be invoked
 * from any thread without touching views directly.
 */
public class X5WebViewActivity extends AppCompatActivity implements PersonContract.View, JsApi.OnNormalJsApiListener, DynPermissionContract.View, X5WebViewContract.View,
        CommonTipDialog.RightClickListener {

    /**
     * Injected fields stay null until the inject call in onCreate, so nothing may use a presenter
     * before that call.
     */
    @Inject
    public PersonPresenter personPresenter;
    @Inject
    public X5WebViewPresenter webViewPresenter;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_back)
    IconFontTextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_club_detail)
    TextView tvClubDetail;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.export)
    View export;
    @BindView(R.id.itv_cancel)
    IconFontTextView itvCancel;
    @BindView(R.id.cl_push)
    ConstraintLayout clPush;
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.x5_webView_debug)
    TextView tvX5WebViewDebug;
    @Inject
    public DynPermissionPresenter dynPermissionPresenter;
    public String bookIdExtra;
    /**
     * Holds the "entry" extra; toTaskDetail uses it to choose an analytics event, and entry()
     * reports "me" when it is empty.
     */
    public String entryPoint = "";
    /**
     * Holds the person-info request started by setBackHome; cancelRequest unsubscribes it before a
     * new request and again in onDestroy.
     */
    public Subscription subscription;
    public String title, url, source;
    /**
     * When set, the back icon becomes a cancel icon on a white-text title bar, and finish plays
     * the slide-to-bottom exit animation.
     */
    public boolean useCloseAnimation = false;
    public String titleBackColor = "#ff8700";
    public boolean useWebViewBackColor = false;
    public String webViewBackColor = "";
    public String clubDetailUrl;
    /**
     * Set together with refreshCallback by shouldRefresh, and consumed once in onResume: the
     * callback script runs if present, otherwise the page reloads.
     */
    public boolean needRefresh;
    /**
     * Stored by savePicToPhotoAlbum before the storage permission request, because savePicture
     * runs later from doOnGrant and needs them.
     */
    public String picType, picData;
    public String refreshCallback = null;
    /**
     * Created lazily by getWxApi; unregisterWxApi only acts when it exists.
     */
    public IWXAPI wxApi;
    /**
     * A one-shot Referer override: the next initial load or intercepted navigation uses it and
     * then clears it, so later loads fall back to the default Referer.
     */
    public String wxReferer = "";

    /**
     * Monitor shared by getGPS, which waits on it, and by the location listener, permission
     * callbacks and onPause, which all notify it.
     */
    public final Object lock = new Object();
    public LocationManager locationManager;
    /**
     * Stores each location fix in the MainApplication statics under the lock and wakes any getGPS
     * waiter, which then returns the new coordinates.
     */
    public final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            synchronized (lock) {
                MainApplication.longitude = location.getLongitude();
                MainApplication.latitude = location.getLatitude();
                lock.notifyAll();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Wakes the waiter without new coordinates, so getGPS returns whatever values are
            // already stored instead of waiting out its timeout.
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Registers for each enabled provider, with a 3000 ms minimum interval and a 1 m minimum
     * distance; with both GPS and network enabled, both feed the same listener. Registration is
     * never removed here except in onDestroy.
     */
    private void startLocationUpdates() {
        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1, locationListener);
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 1, locationListener);
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the location manager is only logged; the getGPS
            // caller then waits out its 3 s timeout.
            e.printStackTrace();
        }
    }

    /**
     * Set to null in onDestroy, after which getDynManager returns null.
     */
    public DynPermissionManager dynPermissionManager = new DynPermissionManager();
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;

    /**
     * Set by setBackHome. While set, back navigation reloads the start URL instead of stepping
     * back, and onResume skips its refresh and alipay-finish branches.
     */
    public boolean backHome = false;
    /**
     * Set just before that reload so that doUpdateVisitedHistory clears the history once the
     * reloaded page is recorded; both flags are reset there.
     */
    public boolean historyClearPending = false;
    public boolean showScoreDetail = false;
    public CancelPrivacyDialog cancelPrivacyDialog;
    /**
     * Set when the WeChat pay intent starts. While set, a navigation back to the activity's own
     * start URL is swallowed, and the next onResume calls WXPAY_CALLBACK once and clears it.
     */
    public boolean wxPayPending;
    /**
     * Set when the alipay app is launched; while set, onResume skips the refresh branch.
     */
    public boolean alipayPending = false;
    public boolean firstResume = true;
    public boolean hideTitle = false;
    /**
     * Turned on by needCallLifecycle; once set, every onResume and onPause calls the page's
     * onAppResume and onAppStop functions.
     */
    public boolean lifecycleEnabled = false;
    /**
     * Volatile because the download callback writes it while DownloadProgressThread reads it; the
     * value 100 or more ends that thread's loop.
     */
    public volatile int downloadProgress = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and ButterKnife binding must come first, because every later step touches bound
        // views.
        setContentView(R.layout.activity_x5_webview);
        ButterKnife.bind(this);
        tvX5WebViewDebug.setVisibility(View.GONE);
        // Injection must precede the attachView calls below, since the presenters are null until
        // then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        personPresenter.attachView(this);
        webViewPresenter.attachView(this);
        dynPermissionPresenter.attachView(this);
        dynPermissionManager.inject(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Registers before the null-url check, so even the early finish path relies on onDestroy
        // to unregister.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        hideFloatViewForTitles();
        url = intent.getStringExtra("url");
        // Without a URL nothing can be shown, so the activity closes before any WebView setup.
        if (url == null) {
            finish();
            return;
        }

        // Decided by a plain substring test on the URL, e.g. "…?hideTitle=true&type=x" hides the
        // title bar; the page then draws under a transparent status bar whose icon style
        // onPageFinished chooses per page.
        hideTitle = url.contains("hideTitle=true");
        if (hideTitle) {
            rlTitleContainer.setVisibility(View.GONE);
            SystemUtils.setStatusBarFullTransparent(this);
        }

        source = intent.getStringExtra("source");
        entryPoint = intent.getStringExtra("entry");
        bookIdExtra = intent.getStringExtra("book_id");
        showScoreDetail = intent.getBooleanExtra("show_score_detail", false);
        useCloseAnimation = intent.getBooleanExtra("overridePendingTransition", false);
        titleBackColor = intent.getStringExtra("title_back_color");
        useWebViewBackColor = intent.getBooleanExtra("set_webview_back_color", false);
        webViewBackColor = intent.getStringExtra("webview_back_color");

        // The close-animation mode recolors the title bar with the "title_back_color" extra and
        // uses white text and icon.
        if (useCloseAnimation) {
            ivBack.setText(IconFonts.ICON_CANCEL());
            ivBack.setTextColor(Util.parseResourceColor(R.color.white));
            rlTitleContainer.setBackgroundColor(Util.parseColor(titleBackColor));
            tvTitle.setTextColor(Util.parseResourceColor(R.color.white));
        }

        tvTitle.setText(title);

        // A custom page color paints the title bar, root and WebView alike, and picks the
        // status-bar mode from whether KtxKt.isGray reports that color.
        if (useWebViewBackColor) {
            int color = Util.parseColor(webViewBackColor);
            rlTitleContainer.setBackgroundColor(color);
            llRoot.setBackgroundColor(color);
            mWebView.setBackgroundColor(color);
            SystemUtils.initSystemBar(llRoot);
            if (KtxKt.isGray(color)) {
                SystemUtils.StatusBarLightMode(this);
            } else {
                SystemUtils.setStatusBarFullTransparent(this);
            }
        } else if (!hideTitle) {
            SystemUtils.initSystemBar(llRoot);
            SystemUtils.setStatusBarFullTransparent(this);
            SystemUtils.StatusBarLightMode(this);
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (!"Document".equalsIgnoreCase(title)) {
                    X5WebViewActivity.this.title = title;
                    tvTitle.setText(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                super.doUpdateVisitedHistory(webView, s, b);
                if (backHome && historyClearPending) {
                    historyClearPending = false;
                    backHome = false;
                    webView.clearHistory();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (mWebView.canGoBack()) {
                    tvDetail.setVisibility(View.GONE);
                } else {
                    tvDetail.setVisibility(showScoreDetail ? View.VISIBLE : View.GONE);
                }
                mWebView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);

                // With a hidden title bar, the colors of the page under the status bar decide the
                // icon mode. It samples that strip, takes its dominant color and checks it with
                // KtxKt.isGray.
                if (hideTitle) {
                    Bitmap bitmap = getBitmap(X5WebViewActivity.this);
                    if (KtxKt.isGray(extractDominantColor(bitmap))) {
                        SystemUtils.StatusBarLightMode(X5WebViewActivity.this);
                    } else {
                        SystemUtils.setStatusBarFullTransparent(X5WebViewActivity.this);
                    }
                }
                // Repeated after every page because the title may have changed through
                // onReceivedTitle.
                hideFloatViewForTitles();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String url) {
                super.onReceivedError(webView, errorCode, description, url);
                BugReportUtilsKt.reportH5Error(getApplicationContext(), "X5WebViewActivity-->onReceivedError", webView.getUrl(), url, errorCode, description, "");
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                BugReportUtilsKt.reportH5Error(getApplicationContext(), "X5WebViewActivity-->onReceivedHttpError LOLLIPOP", webView.getUrl(), "" + request.getUrl(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                super.onReceivedHttpError(webView, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                BugReportUtilsKt.reportH5Error(getApplicationContext(), "X5WebViewActivity-->onReceivedSslError", view.getUrl(), "", -11, error.toString(), "");
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                export.setVisibility(View.GONE);
                // While a WeChat payment is pending, a redirect back to the activity's own start
                // URL is dropped so the page is not reloaded before the pay callback.
                if (wxPayPending && X5WebViewActivity.this.url.equals(url)) {
                    return true;
                }

                if (url.startsWith("https://mp.weixinbridge.com/mp/wapredirect")) {
                    SchemeJumpUtil.dealSchemeJump(X5WebViewActivity.this, url);
                    return true;
                }

                // A WeChat pay URL is handed to the system as a VIEW intent; when no app can
                // handle it, a toast is shown and nothing loads.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent goToWechat = new Intent();
                    goToWechat.setAction(Intent.ACTION_VIEW);
                    goToWechat.setData(Uri.parse(url));
                    if (AppUtils.getInstance().isIntentAvailable(goToWechat, X5WebViewActivity.this)) {
                        wxPayPending = true;
                        startActivity(goToWechat);
                    } else {
                        ToastUtils.showErrorShortMessage("请先安装微信");
                    }
                    return true;
                } else if (!url.contains("alipay") && !url.contains(".youzan.")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(wxReferer)) {
                        extraHeaders.put("Referer", wxReferer);
                        wxReferer = "";
                    } else {
                        extraHeaders.put("Referer", "https://web.kidsclass.example/");
                    }
                    // Returning true after loading it ourselves stops the WebView from also
                    // navigating without the Referer header.
                    mWebView.loadUrl(url, extraHeaders);
                    return true;
                } else if (url.startsWith("alipays://platformapi/startApp")) {
                    Intent goToAlipay = new Intent();
                    goToAlipay.setAction(Intent.ACTION_VIEW);
                    goToAlipay.setData(Uri.parse(url));
                    if (AppUtils.getInstance().isIntentAvailable(goToAlipay, X5WebViewActivity.this)) {
                        alipayPending = true;
                        startActivity(goToAlipay);
                    } else {
                        ToastUtils.showErrorShortMessage("请先安装支付宝");
                    }
                    return true;
                }
                // Remaining URLs, such as http pages containing "alipay" or ".youzan.", get the
                // WebView's default handling and no extra headers.
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                BugReportUtilsKt.reportH5Error(getApplicationContext(), "X5WebViewActivity-->onReceivedError over M", webView.getUrl(), request.getUrl() != null && request.getUrl().getPath() != null ? request.getUrl().getPath() : "", error.getErrorCode(), error.getDescription().toString(), "");
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }
        });
        // JavaScript and DOM storage are needed by the pages and by the JsApi bridge added at the
        // end of onCreate.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Downloads never reach the system downloader here; onDownloadStart decides what happens.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        // Remote debugging of web contents is enabled only in builds where IS_ONLINE is false.
        if (!BuildConfig.IS_ONLINE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        loadUrlWithReferer();
        errorView.setOnClickListener(this::onErrorViewClick);
        // Passes this activity as both listeners, plus the background-color settings, to the
        // bridge.
        JsApi.addJsApi(mWebView, this, this, useWebViewBackColor, webViewBackColor);
    }

    /**
     * Always loads the intent URL, not the current page, which is what the back-to-home path
     * relies on. URLs without the two excluded substrings get the Authorization token and a
     * Referer header, using the one-shot wxReferer if set; other URLs get an empty header map.
     */
    public final void loadUrlWithReferer() {
        Map<String, String> extraHeaders = new HashMap<>();
        if (!url.contains("alipay") && !url.contains(".youzan.")) {
            extraHeaders.put("Authorization", Preferences.getToken());
            if (!TextUtils.isEmpty(wxReferer)) {
                extraHeaders.put("Referer", wxReferer);
                wxReferer = "";
            } else {
                extraHeaders.put("Referer", "https://web.kidsclass.example/");
            }
        }
        mWebView.loadUrl(url, extraHeaders);
    }

    /**
     * Compares the current title exactly against seven fixed titles; a null title matches none. A
     * match turns off and hides the app-wide float view, and this class never turns it back on.
     */
    public final void hideFloatViewForTitles() {
        if (TextUtils.equals("关于我们", title) || TextUtils.equals("帮助中心", title) || TextUtils.equals("词卡理念", title) || TextUtils.equals("用户注册协议", title) || TextUtils.equals("我的收货地址", title) || TextUtils.equals("随堂反馈", title) || TextUtils.equals("隐私政策", title)) {
            MainApplication.getInstance().setShowView(false);
            MainApplication.getInstance().hideView();
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.type) {
            case 13:
                hideFloatViewForTitles();
                break;
            case 16:
                hideFloatViewForTitles();
                break;
            case 22:
                hideFloatViewForTitles();
                break;
            default:
                break;
        }
    }

    /**
     * Both arguments are ignored; this serves as the save callback and shows the same toast
     * whatever the status.
     */
    public static void showSavedToast(int statusCode, String message) {
        ToastUtils.showNormalShortMessage("已保存到相册");
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Non-alipay downloads only reveal the export view; alipay URLs are opened with a VIEW
        // intent instead.
        if (!url.contains("alipay")) {
            export.setVisibility(View.VISIBLE);
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void showPushDialog() {
        // The banner appears only when notifications are off for the app and the stored preference
        // still allows showing it.
        if (!NotificationsUtils.isNotificationEnabled2(this) && Preferences.isNotificationShow()) {
            BuryDataManager.getInstance().eventUb("NewMessageCenter", "DisplayPopup");//埋点
            clPush.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openPushDialog() {
        // Posted to the UI thread because it changes view visibility.
        runOnUiThread(this::showPushDialog);
    }

    /**
     * Returns a bitmap of only the status-bar strip of the window, or null when no drawing cache
     * could be built; onPageFinished uses it for color sampling.
     */
    public static Bitmap getBitmap(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        if (drawingCache != null) {
            // Crop the status bar strip from the top of the window
            int screenWidth = ScreenUtils.getScreenWidth();
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            // Example: on a 1080-pixel-wide screen with a 1080×2340 cache and a 72-pixel status
            // bar, the result is a 1080×72 bitmap from the top left.
            drawingCache = Bitmap.createBitmap(drawingCache, 0, 0, Math.min(screenWidth, drawingCache.getWidth()), statusBarHeight);
        }
        return drawingCache;
    }

    @Override
    public String entry() {
        // Reports "me" when no entry extra was given or it was empty.
        return TextUtils.isEmpty(entryPoint) ? "me" : entryPoint;
    }

    @Override
    public String bookId() {
        // Null becomes an empty string; an empty extra is returned as is.
        return bookIdExtra == null ? "" : bookIdExtra;
    }

    @Override
    public String source() {
        return TextUtils.isEmpty(source) ? "" : source;
    }

    @Override
    public void needCallLifecycle() {
        lifecycleEnabled = true;
    }

    @Override
    public void updateWxReferer(String referer) {
        wxReferer = referer;
    }

    @Override
    public void createBabySuccess() {

    }

    @Override
    public void setBackHome() {
        this.backHome = true;
        cancelRequest();
        subscription = personPresenter.getPersonInfoHideLoading();
    }

    @Override
    public void shouldRefresh(boolean needRefresh, String refreshCallback) {
        this.needRefresh = needRefresh;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void showHeaderRight(String clubDetailUrl, String detail) {
        runOnUiThread(() -> this.applyHeaderRight(clubDetailUrl, detail));
    }

    /**
     * The detail text is either plain text or, when it contains both braces, JSON for
     * HeaderRightInfo. E.g. {"text":"Club","color":"#ff0000","fontSize":14} shows "Club" in red at
     * 14sp; an empty string hides the view.
     */
    private void applyHeaderRight(String clubDetailUrl, String detail) {
        this.clubDetailUrl = clubDetailUrl;
        if (detail.isEmpty()) {
            tvClubDetail.setVisibility(View.GONE);
        } else {
            tvClubDetail.setVisibility(View.VISIBLE);
            if (detail.contains("{") && detail.contains("}")) {
                try {
                    HeaderRightInfo rightInfo = new Gson().fromJson(detail, HeaderRightInfo.class);
                    tvClubDetail.setText(String.format("%s", rightInfo.getText()));
                    // An unparsable color falls back to the default passed here.
                    tvClubDetail.setTextColor(Util.parseColor(rightInfo.getColor(), "#80333333"));
                    // A null or zero font size keeps the view's current size.
                    if (rightInfo.getFontSize() != null && rightInfo.getFontSize() != 0) {
                        tvClubDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightInfo.getFontSize());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tvClubDetail.setText(detail);
            }
        }
    }

    @Override
    public void hideHeaderRight() {
        runOnUiThread(this::hideClubDetail);
    }

    @Override
    public void shareImageByURL(String shareType, String imageUrl) {
        DownloadManager.get().downloadImage(imageUrl, FileUtils.getTempImageFileDir(), "shareImage.jpg", new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
                SHARE_TYPE st = "0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE;
                ShareUtils.share(st, X5WebViewActivity.this, getWxApi(), file);
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @Override
    public void shareHTML(String shareType, String shareUrl, String iconUrl, String title, String imagePath) {
        runOnUiThread(new ShareHtmlRunnable(this, iconUrl, shareType, shareUrl, title, imagePath));
    }

    @Override
    public void wxShare(String shareType, String shareUrl, String iconUrl) {
        runOnUiThread(() -> wxShareNow(shareType, shareUrl, iconUrl));
    }

    @Override
    public void savePicToPhotoAlbum(String picType, String picData) {
        this.picType = picType;
        this.picData = picData;
        runOnUiThread(this::requestStoragePermission);
    }

    @Override
    public void requestPwdVerify(String type) {
        AuthenticationManager authenticationManager = new AuthenticationManager(this, result -> this.onPwdVerifyResult(type, result));
        authenticationManager.authenticate(1);
    }

    @Override
    public void scanQRCode(boolean needResultForWeb) {
        runOnUiThread(() -> startScanActivity(needResultForWeb));
    }

    @Override
    public void naviBack() {
        EventBus.getDefault().post(new MessageEvent(14));
        finish();
    }

    @Override
    public void shareImage(String shareType, String imgData) {
        Bitmap bitmap = BitmapUtil.base64ToBitmap(imgData);
        ShareUtils.share("0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE, getWxApi(), bitmap, this);
    }

    @Override
    public void hideNavigationBackItem(String visible) {
        runOnUiThread(() -> setNavigationBackVisible(visible));
    }

    @Override
    public void historyBack() {
        runOnUiThread(this::goBackOrFinish);
    }

    @Override
    public void retryLeadsGPS() {
        mWebView.post(this::reloadOrRequestGps);
    }

    @Override
    public void launchWxScan() {
        runOnUiThread(this::launchWxScanner);
    }

    @Override
    public void cancelPrivacy() {
        cancelPrivacyDialog = new CancelPrivacyDialog();
        cancelPrivacyDialog.show(getSupportFragmentManager(), CommonAlertDialog.TAG);
        cancelPrivacyDialog.setOnClickListener(new CancelPrivacyDialog.onClickListener() {
            @Override
            public void onLeft() {
                webViewPresenter.cancelPrivacy();
            }

            @Override
            public void onRight() {
                cancelPrivacyDialog.dismiss();
            }
        });
    }

    @Override
    public void cancelPrivacySuccess() {
        // Resets the stored privacy state to 0, broadcasts event 38, returns to the home screen
        // and closes this page.
        if (cancelPrivacyDialog != null) {
            cancelPrivacyDialog.dismiss();
        }
        Preferences.savePrivacyProtocolState(0);
        EventBus.getDefault().post(new MessageEvent(38));
        HomeActivityNew.back(this);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message, int errorCode) {

    }

    @Override
    public void hideGlobalLoading() {
        runOnUiThread(this::showWebView);
    }

    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void doOnGrant(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
            savePicture();
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
            Preferences.appLocationDetermined();
            Preferences.saveAlreadyRequiredLocationPermission();
            retryLeadsGPS();
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public void doOnDenied(String permission) {
        // Denial is recorded like a grant but triggers no reload; the getGPS waiter wakes and
        // returns the stored coordinates, which are still 0.0,0.0 if none were ever received.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
            Preferences.appLocationDetermined();
            Preferences.saveAlreadyRequiredLocationPermission();
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public void doOnRefused(String permission) {
        // Handled exactly like a denial.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
            Preferences.appLocationDetermined();
            Preferences.saveAlreadyRequiredLocationPermission();
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public String getGPS() {
        if (MainApplication.latitude == 0 && MainApplication.longitude == 0) {
            synchronized (lock) {
                if (PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                    // With fine location already granted, it starts updates and waits at most 3000
                    // ms; an earlier fix, a provider being disabled or onPause wakes it sooner.
                    mWebView.post(this::startLocationUpdates);
                    try {
                        lock.wait(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mWebView.post(this::requestGpsPermission);
                        // Without permission it waits with no timeout, until a permission result,
                        // a location fix or onPause calls notifyAll.
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Example: longitude 121.5 and latitude 31.2 give "121.5,31.2"; with no fix yet the result
        // is "0.0,0.0".
        return MainApplication.longitude + "," + MainApplication.latitude;
    }

    @Override
    public void modifyPersonInfoSuccess() {
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {
    }

    @Override
    public void downloadApk(String downloadUrl) {
        // An empty URL opens a store chooser for this app's package, and a toast is shown when no
        // store app exists; otherwise the APK is downloaded directly with a progress notification.
        if (TextUtils.isEmpty(downloadUrl)) {
            try {
                Uri uri = Uri.parse("market://details?id=" + "com.cylebex.enlighten");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "选择应用商店"));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showErrorShortMessage("设备可能未安装应用商店类应用");
            }
        } else {
            DownloadManager.get().downloadApk(downloadUrl, new HttpCallback<File>() {

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);
                    // Progress arrives as a fraction; e.g. 0.376 becomes 37, because the int cast
                    // truncates.
                    downloadProgress = (int) (progress * 100.0F);
                }

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // The notification must be built before the thread starts, because
                    // DownloadProgressThread uses the builder and manager without null checks.
                    initNotification();
                    downloadProgress = 0;
                    new DownloadProgressThread().start();
                }

                @Override
                public void onFail(Exception e) {
                    ToastUtils.showErrorShortMessage("下载出现未知错误，请重试~");
                    // Setting 100 ends the progress thread's loop, and cancelling id 100 removes
                    // the notification it posts.
                    downloadProgress = 100;
                    notificationManager.cancel(100);
                }

                @Override
                public void onSuccess(File file) {
                    downloadProgress = 100;
                    notificationManager.cancel(100);
                    // Completion also sets 100 so the progress thread stops, then hands the file
                    // to the installer.
                    SettingActivity.installApk(file);
                }
            });
        }
    }

    /**
     * Builds the manager and builder only on the first call. On Android O and later it first
     * creates a low-importance channel with id "cylebex", which the builder must reference.
     */
    public final void initNotification() {
        if (notificationManager == null) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager = manager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (manager != null) {
                    manager.createNotificationChannel(new NotificationChannel("cylebex", "download", NotificationManager.IMPORTANCE_LOW));
                }
                notificationBuilder = new Notification.Builder(this, "cylebex");
            } else {
                notificationBuilder = new Notification.Builder(this);
            }
            notificationBuilder.setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon));
        }
    }

    /**
     * Refreshes notification id 100 roughly every 1.5 s with the current percentage. As a do-while
     * loop it posts at least once, and it exits after seeing a value of 100 or more.
     */
    public class DownloadProgressThread extends Thread {

        @Override
        public void run() {
            do {
                notificationBuilder.setContentTitle("正在下载更新：" + downloadProgress + "%");
                notificationBuilder.setProgress(100, downloadProgress, false);
                notificationManager.notify(100, notificationBuilder.build());
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (downloadProgress < 100);
        }
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void finish() {
        super.finish();
        if (useCloseAnimation) {
            // The exit animation must be set right after super.finish for the system to apply it
            // to this transition.
            overridePendingTransition(0, R.anim.out_to_bottom_activity);
        }
        EventBus.getDefault().post(new MessageEvent(31));
        // The prefix is built from the "api.base.url" system property or its default; only a start
        // URL beginning with that checkout path also posts event 34.
        if (!TextUtils.isEmpty(url) && url.startsWith(System.getProperty("api.base.url", "https://app.example/") + "static/spa-pages/#/checkout-counter?hideTitle=true&type=cashVirtualFee")) {
            EventBus.getDefault().post(new MessageEvent(34));
        }
    }

    private void setNavigationBackVisible(String visible) {
        // Only the exact value "1" hides the back icon; any other value, including null, shows it.
        if (TextUtils.equals(visible, "1")) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    private void launchWxScanner() {
        PackageManager packageManager = getPackageManager();
        Intent intent;
        // When the WeChat package cannot be launched, the method returns without any message.
        intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            return;
        }
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        startActivity(intent);
    }

    public final void goBackOrFinish() {
        // Unlike back(), this path ignores backHome and simply steps back.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void startScanActivity(boolean needResultForWeb) {
        ZxingConfig config = ScanUtil.getDefaultConfig();
        config.setNeedResultForWeb(needResultForWeb);
        ScanUtil.gotoScanActivity(this, config);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request code of 1 with RESULT_OK is handled; a successful result without data
        // shows a parse-failure toast.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                boolean needResultForWeb = data.getBooleanExtra("need_result_for_web", false);
                if (needResultForWeb) {
                    // The scanned text is escaped first because it is placed inside a
                    // single-quoted JavaScript string.
                    mWebView.loadUrl(String.format("javascript:window.scanQRCodeResult('%s');", escapeJsString(codedContent)));
                } else {
                    handleScanResult(codedContent);
                }
            } else {
                ToastUtils.showNormalShortMessage("二维码解析失败~");
            }
        }
    }

    // Escapes text for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the escapes added after them are not doubled again;
        // e.g. a'b followed by a newline and c becomes a\'b\nc.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public final void handleScanResult(String codedContent) {
        // URL-like content is routed with the "scan" source; any other text is only shown as a
        // toast.
        if (ScanUtil.isNormalUrl(codedContent, true)) {
            SchemeJumpUtil.dealSchemeJump(this, codedContent, "scan");
        } else {
            ToastUtils.showNormalShortMessage(codedContent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page's onAppResume hook runs on every resume once lifecycle calls are enabled,
        // before any of the branches below.
        if (lifecycleEnabled) {
            mWebView.loadUrl("javascript:onAppResume()");
        }
        // A return from WeChat pay takes precedence: the page's pay callback runs once and no
        // refresh happens on this resume.
        if (wxPayPending) {
            wxPayPending = false;
            mWebView.loadUrl("javascript:WXPAY_CALLBACK()");
        } else if (!alipayPending && needRefresh && !backHome) {
            needRefresh = false;
            if (!TextUtils.isEmpty(refreshCallback)) {
                mWebView.loadUrl(String.format("javascript:%s", refreshCallback));
                refreshCallback = null;
            } else {
                mWebView.reload();
            }
        } else {
            // Coming back to an alipay page with no other pending action closes this activity,
            // unless backHome is set.
            if (mWebView.getUrl() != null && mWebView.getUrl().contains("alipay") && !backHome) {
                finish();
            }
        }
        hideFloatViewForTitles();
        // Only flips the flag; no first-resume behavior is attached in this class.
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleEnabled) {
            mWebView.loadUrl("javascript:onAppStop()");
        }
        // Wakes any getGPS caller so it does not keep waiting while the activity is paused.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public final void reloadOrRequestGps() {
        // With fine location granted, the page is simply reloaded; otherwise the permission
        // request runs, and its result comes back through doOnGrant or doOnDenied.
        if (PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
            mWebView.reload();
        } else {
            dynPermissionPresenter.checkGpsRxPermission(this, null);
        }
    }

    private void requestGpsPermission() {
        dynPermissionPresenter.checkGpsRxPermission(this, null);
    }

    private void hideClubDetail() {
        tvClubDetail.setVisibility(View.GONE);
    }

    private void onErrorViewClick(View view) {
        // Tapping the error view reloads the current page.
        mWebView.reload();
    }

    private void showWebView() {
        // Guarded because this can run after onDestroy has set mWebView to null.
        if (errorView != null && mWebView != null && loading != null) {
            errorView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Tries the swatches in a fixed order, dominant first and light-muted last, and returns the
     * first one found. Color.TRANSPARENT comes back when none exists or when Palette throws.
     */
    public final int extractDominantColor(Bitmap bitmap) {
        try {
            Palette palette = Palette.from(bitmap).generate();
            if (palette.getDominantSwatch() != null) {
                return palette.getDominantSwatch().getRgb();
            } else if (palette.getVibrantSwatch() != null) {
                return palette.getVibrantSwatch().getRgb();
            } else if (palette.getDarkVibrantSwatch() != null) {
                return palette.getDarkVibrantSwatch().getRgb();
            } else if (palette.getLightVibrantSwatch() != null) {
                return palette.getLightVibrantSwatch().getRgb();
            } else if (palette.getMutedSwatch() != null) {
                return palette.getMutedSwatch().getRgb();
            } else if (palette.getDarkMutedSwatch() != null) {
                return palette.getDarkMutedSwatch().getRgb();
            } else if (palette.getLightMutedSwatch() != null) {
                return palette.getLightMutedSwatch().getRgb();
            }
        } catch (Exception ignore) {
        }
        return Color.TRANSPARENT;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (config.fontScale != 1) {
            // E.g. a system scale of 1.3 is replaced by 1, and scaledDensity is reset to equal
            // density, so 14sp renders like 14dp.
            config.fontScale = 1;
            res = createConfigurationContext(config).getResources();
            metrics.scaledDensity = metrics.density * config.fontScale;
        }
        return res;
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        if (mWebView.canGoBack()) {
            if (backHome) {
                historyClearPending = true;
                loadUrlWithReferer();
            } else {
                mWebView.goBack();
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.tv_detail)
    public void toTaskDetail(View view) {
        if (TextUtils.equals("rc", entryPoint)) {
            BuryDataManager.getInstance().eventUb("ReadTask", "ClickDetail");//埋点
        } else if (TextUtils.equals("me", entryPoint)) {
            BuryDataManager.getInstance().eventUb("MusicTask", "ClickDetail");//埋点
            BuryDataManager.getInstance().eventUb("ChildrenTask", "ChildrenTask_ClickDetail");//埋点
        } else if (TextUtils.equals("cm", entryPoint)) {
            BuryDataManager.getInstance().eventUb("ClassicTask", "ClickDetail");//埋点
        } else if (TextUtils.equals("so", entryPoint)) {
            BuryDataManager.getInstance().eventUb("StickoScore", "ClickDetail");//埋点
        } else if (TextUtils.equals("mgf", entryPoint)) {
            BuryDataManager.getInstance().eventUb("MagScore", "ClickDetail");//埋点
        }
        SchemeJumpUtil.goTaskDetail(this, entryPoint);
    }

    @OnClick(R.id.tv_club_detail)
    public void toClubDetail(View view) {
        BuryDataManager.getInstance().eventUb("CommodityList", "CommodityList_Exchanged");//埋点
        // Opens whatever URL the page last supplied through showHeaderRight.
        SchemeJumpUtil.dealSchemeJump(this, clubDetailUrl);
    }

    @OnClick({R.id.itv_cancel})
    public void toCancelPushDialog(View view) {
        BuryDataManager.getInstance().eventUb("NewMessageCenter", "ClosePopup");//埋点
        clPush.setVisibility(View.GONE);
        // Records when the banner was closed, which the stored preference presumably uses to
        // decide whether showPushDialog shows it again.
        Preferences.saveNotificationDialogCloseTime();
    }

    @OnClick({R.id.tv_push_setting})
    public void toPushSetting(View view) {
        BuryDataManager.getInstance().eventUb("NewMessageCenter", "ClickOpen");//埋点
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", MainApplication.getInstance().getPackageName(), null));
        startActivity(intent);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        if (null != mWebView) {
            // A blank page is loaded and history cleared before the view is detached and
            // destroyed, since destroying a view still attached to the layout is not allowed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            llRoot.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        if (dynPermissionManager != null) {
            dynPermissionManager.disposeAll();
            // Disposes the permission work and drops the manager, so later getDynManager calls
            // return null.
            dynPermissionManager = null;
        }
        if (locationManager != null) {
            // Removes the listener from both providers that startLocationUpdates may have
            // registered.
            locationManager.removeUpdates(locationListener);
        }
        cancelRequest();
        unregisterWxApi();
        EventBus.getDefault().unregister(this);
        // The superclass teardown runs last, after every resource held here is released.
        super.onDestroy();
    }

    public final void cancelRequest() {
        // Only a live subscription is unsubscribed, so repeated calls are harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it navigates or reloads when there is history, and otherwise
        // finishes, so the default back handling never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView != null && mWebView.canGoBack()) {
                if (backHome) {
                    historyClearPending = true;
                    loadUrlWithReferer();
                } else {
                    mWebView.goBack();
                }
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onPwdVerifyResult(String type, int result) {
        // A negative result leaves the page uncalled; a non-negative one passes the type back to
        // the page's success callback.
        if (result >= 0) {
            mWebView.loadUrl(String.format("javascript:window.PwdVerifySuccessCallBack('%s');", type));
        }
    }

    private void requestStoragePermission() {
        // The grant arrives through doOnGrant, which then calls savePicture.
        dynPermissionPresenter.checkWriteExternalStoragePermission(this);
    }

    @CallSuper
    public void unregisterWxApi() {
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
    }

    public IWXAPI getWxApi() {
        // Created and registered on first use, so sharing code can call this repeatedly and reuse
        // the same instance.
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    public final void savePicture() {
        // Type "0" means picData holds base64 image data; any other type treats it as an image URL
        // loaded through Glide, and a failed load saves nothing.
        if (TextUtils.equals("0", picType)) {
            BitmapUtil.saveBitmapToFile(this, BitmapUtil.base64ToBitmap(picData), X5WebViewActivity::showSavedToast);
        } else {
            GlideImageLoader.loadBitmapForUrl(picData, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    BitmapUtil.saveBitmapToFile(X5WebViewActivity.this, bitmap, X5WebViewActivity::showSavedToast);
                }

                @Override
                public void onException(Exception e) {
                }
            });
        }
    }

    private void wxShareNow(String shareType, String shareUrl, String iconUrl) {
        shareToWx(shareType, shareUrl, iconUrl);
    }

    /**
     * Three paths build the share text. With no icon, an "albumId" link uses unlock wording chosen
     * by source; other links use stored friend-help texts with defaults. With an icon, the texts
     * depend on whether the link contains "rc-presale". The thumbnail is the baby avatar or app
     * icon without an icon URL, and the loaded icon otherwise.
     */
    public void shareToWx(String shareType, String shareUrl, String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            if (shareUrl.contains("albumId")) {
                String babyName = Preferences.getBabyName();
                String reason;
                // "game" gets its own sentence; "music" and "story" insert a name; any other
                // source inserts an empty string.
                if ("game".equals(source)) {
                    reason = babyName + "小朋友想玩乐童游戏，请叔叔阿姨帮忙助力解锁";
                } else {
                    String str = "";
                    if ("music".equals(source)) {
                        str = "乐童音乐";
                    } else if ("story".equals(source)) {
                        str = "乐童故事";
                    }
                    reason = babyName + "小朋友想听" + str + "，请叔叔阿姨帮忙助力解锁";
                }
                // Without a stored avatar, the app icon is used at once and no dialog is shown.
                if (TextUtils.isEmpty(Preferences.getBabyAvatar())) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
                    SHARE_TYPE st = "0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE;
                    ShareUtils.shareUrl(st, getWxApi(), shareUrl, reason, "在家也能科学早教", bitmap);
                } else {
                    DialogHelper.getInstance().showDimDialog(this, "正在请求");
                    // Only onResourceReady is overridden, so the share happens only after a
                    // successful load.
                    Glide.with(this).asBitmap().load(Preferences.getBabyAvatar()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            DialogHelper.getInstance().dismissDialog();
                            resource = ImageUtils.zoomImg(resource);
                            Bitmap bitmap = ImageUtils.resizeImage(resource, 120, 120);
                            SHARE_TYPE st = "0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE;
                            ShareUtils.shareUrl(st, getWxApi(), shareUrl, reason, "在家也能科学早教", bitmap);
                        }
                    });
                }
            } else {
                String titleDesc = Preferences.getFriendHelpMain();
                String contentDesc = Preferences.getFriendHelpSub();
                // Empty stored texts fall back to fixed defaults, with the baby name inserted into
                // the title.
                String readText = TextUtils.isEmpty(titleDesc) ? Preferences.getBabyName() + "小朋友要学习英文儿歌啦，请叔叔阿姨给个鼓励吧" : titleDesc;
                String sub = TextUtils.isEmpty(contentDesc) ? "每天15分钟，用英文儿歌激发宝宝三大潜能" : contentDesc;
                if (TextUtils.isEmpty(Preferences.getBabyAvatar())) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
                    SHARE_TYPE st = "0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE;
                    ShareUtils.shareUrl(st, getWxApi(), shareUrl, readText, sub, bitmap);
                } else {
                    DialogHelper.getInstance().showDimDialog(this, "正在请求");
                    Glide.with(this).asBitmap().load(Preferences.getBabyAvatar()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            DialogHelper.getInstance().dismissDialog();
                            resource = ImageUtils.zoomImg(resource);
                            Bitmap bitmap = ImageUtils.resizeImage(resource, 120, 120);
                            SHARE_TYPE st = "0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE;
                            ShareUtils.shareUrl(st, getWxApi(), shareUrl, readText, sub, bitmap);
                        }
                    });
                }
            }
        } else {
            String readText, content;
            // "rc-presale" links get fixed texts with the person's name; others use the stored
            // invite texts, each replaced by a default when empty.
            if (shareUrl.contains("rc-presale")) {
                readText = Preferences.getPersonName() + "邀请您加入「幸福妈妈读书会」，21本宝妈必读书籍";
                content = "让读书，改变生活";
            } else {
                readText = Preferences.getInviteFriendMain();
                content = Preferences.getInviteFriendSub();
                if (TextUtils.isEmpty(readText)) {
                    readText = "好友优惠价：189元购买原价699的乐童英文儿歌启蒙课程";
                }
                if (TextUtils.isEmpty(content)) {
                    content = "优惠仅限2名；每天15分钟，用英文儿歌激发宝宝三大潜能。";
                }
            }
            DialogHelper.getInstance().showDimDialog(this, "正在请求");
            // Copied into final locals because the anonymous target below can only capture
            // effectively final variables, and readText and content were reassigned above.
            final String thisContent = content;
            final String thisShare = readText;
            Glide.with(this).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    DialogHelper.getInstance().dismissDialog();
                    resource = ImageUtils.zoomImg(resource);
                    // Every path scales the loaded image to the same 120×120 thumbnail before
                    // sharing.
                    Bitmap bitmap = ImageUtils.resizeImage(resource, 120, 120);
                    SHARE_TYPE st = "0".equals(shareType) ? SHARE_TYPE.WECHAT_SESSION : SHARE_TYPE.WECHAT_TIMELINE;
                    ShareUtils.shareUrl(st, getWxApi(), shareUrl, thisShare, thisContent, bitmap);
                }
            });
        }
    }
}
