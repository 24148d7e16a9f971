package com.cylebex.enlighten.activity.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.interfaces.ILocateGpsError;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PageCacheInfo;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.model.RefreshTypeInfo;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.contract.WebCacheContract;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.WebCachePresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.AuthenticationManager;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.DeleteDialog;
import com.cylebex.enlighten.view.LocationDialog;
import com.netease.hearttouch.candywebcache.CacheError;
import com.netease.hearttouch.candywebcache.CandyWebCache;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

/**
 * Acts as the view for both presenters, the location error callback for HomeActivity, and the
 * native listener for the JsApi bridge, so every JavaScript-driven action ends up in a method of
 * this class.
 */
public class WebViewActivity extends Activity implements ILocateGpsError, PersonContract.View, WebCacheContract.View, JsApi.OnNormalJsApiListener {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.export)
    View export;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Start URL, loaded with the Authorization header by loadPageWithAuth;
     * shouldOverrideUrlLoading also compares against it while a WeChat payment is pending.
     */
    private String url;
    /**
     * Chooses the share title wording in shareToWx and is returned to the page by source(), which
     * gives an empty string when it is unset.
     */
    private String source;
    private String title;
    //用来统计打开H5的入口
    private String entry = "";

    /**
     * Created and registered in onCreate, passed to every ShareUtils call, and unregistered in
     * onDestroy.
     */
    private IWXAPI wxApi;

    /**
     * Set when a weixin pay link is handed to an outside app; onResume clears it and calls
     * WXPAY_CALLBACK in the page, and while it is set a navigation to the start URL is swallowed.
     */
    private boolean wxPayPending;
    /**
     * Set when an Alipay link is handed to an outside app; in onResume it stops the needRefresh
     * reload from running.
     */
    private boolean alipayPending;

    /**
     * Last coordinates taken from HomeActivity; they stay 0 until HomeActivity reports a pair in
     * which both values are non-zero, and are kept when it later reports zeros.
     */
    private double latitude;
    private double longitude;
    /**
     * Created on first use and reused after that.
     */
    private LocationDialog locationDialog;
    /**
     * Set when the user picks the settings action in the location dialog; onResume consumes it and
     * requests a location if both permissions have been granted meanwhile.
     */
    private boolean fromLocationSetting;
    // 自定义切换动画
    private boolean hasCustomTransition = false;
    /**
     * Replaced by the Intent extra in onCreate whether or not the extra exists, so this default
     * only holds before onCreate runs.
     */
    private String titleBackColor = "#ff8700";
    /**
     * Reset on each page start; onPageFinished shows either the WebView or the error view
     * according to it.
     */
    private boolean loadFailed;

    //设置导航栏&状态栏背景色
    private boolean setWebViewBackColor = false;
    /**
     * Read only when setWebViewBackColor is true; onCreate overwrites it from the Intent.
     */
    private String webViewBackColor = "";

    /**
     * Set by getRefreshTypeSuccess and read by WebCacheUpdateListener: "force_refresh" reloads,
     * "ask_refresh" shows a dialog, and any other value does nothing.
     */
    private String refreshType;
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.iv_back)
    IconFontTextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_club_detail)
    TextView tvClubDetail;
    /**
     * Set by the page through shouldRefresh; onResume reloads once and clears it, but not on the
     * first resume and not while alipayPending is set.
     */
    private boolean needRefresh;
    /**
     * Scheme opened when the right header text is tapped; showHeaderRight sets it together with
     * the text.
     */
    private String headerRightScheme;
    /**
     * Built on the first "ask_refresh" update and reused, so its click handler always reloads the
     * current mWebView.
     */
    private DeleteDialog refreshDialog;
    /**
     * The single listener added to CandyWebCache; it is removed before being added again and
     * removed in onDestroy, so it is never registered twice.
     */
    private WebCacheUpdateListener resourceUpdateListener;

    /**
     * Set by setBackHome; while it is true, back actions with history reload the start page
     * instead of stepping back.
     */
    private boolean backHome = false;
    /**
     * Set by a back action while backHome is true; doUpdateVisitedHistory then clears history once
     * and resets both flags.
     */
    private boolean clearHistoryOnLoad = false;
    /**
     * Returned to the page by bookId(), as an empty string when the Intent did not carry one.
     */
    private String bookId;
    /**
     * The detail link is shown only when this is true and the WebView has no back history.
     */
    private boolean showScoreDetail = false;

    /**
     * Holds at most one pending request from either presenter; each new request first unsubscribes
     * the previous one through unsubscribeRefresh.
     */
    private Subscription refreshSubscription;

    /**
     * Injected in onCreate; it is null before that, so no callback may use it earlier.
     */
    @Inject
    WebCachePresenter webCachePresenter;
    @Inject
    PersonPresenter personPresenter;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Created on first use inside shouldInterceptRequest and reused for every later request.
     */
    private Gson gson;

    /**
     * Setup runs in a fixed order: views are bound and presenters injected before attachView,
     * clients and settings are set before the first load, and the full JsApi registration comes
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // ButterKnife fills the @BindView fields here; every view access below depends on it
        // running first.
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);

        // Needs the injection on the line above, because the presenter fields stay null until it
        // runs.
        webCachePresenter.attachView(this);
        personPresenter.attachView(this);
        // The WeChat handle must be registered before any share call uses it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Paired with the unregister in onDestroy; delivers events to onMessageEvent.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Runs after title is read from the Intent, because it compares that title against a fixed
        // list.
        hidePolicyTitleView();
        url = intent.getStringExtra("url");
        source = intent.getStringExtra("source");
        entry = intent.getStringExtra("entry");
        bookId = intent.getStringExtra("book_id");
        showScoreDetail = intent.getBooleanExtra("show_score_detail", false);

        // Also decides in finish() whether the slide-out-to-bottom animation is applied.
        hasCustomTransition = intent.getBooleanExtra("overridePendingTransition", false);
        titleBackColor = intent.getStringExtra("title_back_color");

        setWebViewBackColor = intent.getBooleanExtra("set_webview_back_color", false);
        webViewBackColor = intent.getStringExtra("webview_back_color");

        // With a custom transition, the back icon becomes a white cancel glyph and the title bar
        // takes titleBackColor.
        if (hasCustomTransition) {
            ivBack.setText(IconFonts.ICON_CANCEL());
            ivBack.setTextColor(Color.parseColor("#ffffff"));
            rlTitleContainer.setBackgroundColor(Util.parseColor(titleBackColor));
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
        }
        tvTitle.setText(title);

        //设置导航栏&状态栏背景色
        if (setWebViewBackColor) {
            // Runs after the custom-transition block, so its colours win over those set above when
            // both flags are on.
            llRoot.setBackgroundColor(Util.parseColor(webViewBackColor));
            ivBack.setTextColor(Util.parseResourceColor(R.color.white));
            rlTitleContainer.setBackgroundColor(Util.parseColor(webViewBackColor));
            tvTitle.setTextColor(Util.parseResourceColor(R.color.white));

            // Makes the status bar transparent so the root background colour shows behind it.
            SystemUtils.initSystemBar(llRoot);
            SystemUtils.setStatusBarFullTransparent(this);
            mWebView.setBackgroundColor(Util.parseColor(webViewBackColor));
            tvClubDetail.setTextColor(Util.parseResourceColor(R.color.white));
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // The page title replaces the Intent title unless it equals "Document" ignoring case; for
        // example, a page titled "DOCUMENT" leaves the Intent title in place.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!"Document".equalsIgnoreCase(title)) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Tracks loading state, reports load errors, redirects payment links, clears history after
        // a back-to-home reload, and routes resource requests through CandyWebCache.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the spinner and resets loadFailed; onPageFinished hides
                // the spinner again.
                loadFailed = false;
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Each error callback reports the same data three ways: a tracking event through
                // buryOnH5Error, an Umeng error report, and ExceptionUtils.dumpExceptionToSDCard.
                KtxKt.buryOnH5Error("WebViewActivity-->onReceivedError", view.getUrl(), failingUrl, errorCode, description, "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorCode, description));
                ExceptionUtils.dumpExceptionToSDCard(errorCode, description);
                loadFailed = false;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the path of the failing request is reported, or an empty string when the
                // request has no URL or path.
                KtxKt.buryOnH5Error("WebViewActivity-->onReceivedError over M", view.getUrl(),
                        request.getUrl() != null && request.getUrl().getPath() != null
                                ? request.getUrl().getPath() : "", error.getErrorCode(), error.getDescription().toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
                ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());
                loadFailed = false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors are reported under code -11, and handler.cancel() then stops that
                // load.
                KtxKt.buryOnH5Error("WebViewActivity-->onReceivedSslError", view.getUrl(), "", 0, error.toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(-11, error.toString()));
                ExceptionUtils.dumpExceptionToSDCard(-11, error.toString());
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP errors carry the status code, the reason phrase and the full request URL.
                KtxKt.buryOnH5Error("WebViewActivity-->onReceivedHttpError LOLLIPOP", view.getUrl(),
                        request.getUrl() + "", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
                ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // After the start page has been reloaded for a back-to-home, clearing history
                // leaves it as the only entry, so the next back finishes the activity; resetting
                // both flags limits this to one clear per back press.
                if (backHome && clearHistoryOnLoad) {
                    clearHistoryOnLoad = false;
                    backHome = false;
                    view.clearHistory();
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Below API 21 the three-argument JsApi.addJsApi runs again on every resource
                // load; from API 21 on, only the registration at the end of onCreate applies.
                if (Build.VERSION.SDK_INT < 21) {
                    JsApi.addJsApi(mWebView, WebViewActivity.this, WebViewActivity.this);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The field is nulled in onDestroy, and this guard covers callbacks that arrive
                // after that.
                if (mWebView == null){
                    return;
                }
                // The detail link is shown only on the first page of the history, and only when
                // showScoreDetail is set.
                if (mWebView.canGoBack()){
                    tvDetail.setVisibility(View.GONE);
                }else {
                    tvDetail.setVisibility(showScoreDetail ? View.VISIBLE : View.GONE);
                }
                // Chooses between the WebView and the error view, then hides the spinner in both
                // cases.
                if (!loadFailed) {
                    mWebView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }

                loading.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any navigation hides the export view; only the download listener shows it again.
                export.setVisibility(View.GONE);

                // Returning true cancels the load, so while a WeChat payment is pending a jump
                // back to the start URL is dropped until onResume clears the flag.
                if (wxPayPending && WebViewActivity.this.url.equals(url)) {
                    return true;
                }

                // A weixin pay link opens in whatever app handles ACTION_VIEW for it, and a toast
                // asks the user to install WeChat when none does; either way the WebView does not
                // load the link.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (AppUtils.getInstance().isIntentAvailable(WebViewActivity.this, intent)) {
                        wxPayPending = true;
                        startActivity(intent);
                    } else {
                        ToastUtils.showErrorShortMessage("请先安装微信");
                    }
                    return true;
                }

                // On Android releases 4.4.3 and 4.4.4, every link that reaches this point is left
                // to the WebView, so the Referer reload and the Alipay handling below are skipped.
                if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                    return false;
                }

                // Links without "alipay" are reloaded by hand with a fixed Referer header, and
                // returning true keeps the WebView from loading them a second time; these loads do
                // not carry the Authorization header.
                if (!url.contains("alipay")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://app.example/");
                    mWebView.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    // Only alipays platformapi links go to an outside app; other Alipay URLs get
                    // the default WebViewClient decision.
                    if (url.startsWith("alipays://platformapi/startApp")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if (AppUtils.getInstance().isIntentAvailable(WebViewActivity.this, intent)) {
                            alipayPending = true;
                            startActivity(intent);
                        } else {
                            ToastUtils.showErrorShortMessage("请先安装支付宝");
                        }
                        return true;

                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (gson == null) {
                    gson = new Gson();
                }
                if (!TextUtils.isEmpty(Preferences.getPageCacheInfo())) {
                    try {
                        List<PageCacheInfo> pageCacheInfoList = gson.fromJson(Preferences.getPageCacheInfo(),
                                new TypeToken<List<PageCacheInfo>>() {
                            }.getType());
                        for (PageCacheInfo pageCacheInfo : pageCacheInfoList) {
                            if (url.equals(pageCacheInfo.pageUrl)) {
                                if ("async_update".equals(pageCacheInfo.pageUpdateRealtime)
                                        || "block_update".equals(pageCacheInfo.pageUpdateRealtime)) {
                                    // Only the latest refresh-type request is kept, because the
                                    // previous subscription is cancelled before the new one
                                    // replaces it.
                                    unsubscribeRefresh();
                                    refreshSubscription = webCachePresenter.getRefreshType(pageCacheInfo.resID);
                                }
                                if (pageCacheInfo.pageEnableWebCache) {
                                    return CandyWebCache.getsInstance().getResponse(view, url);
                                } else {
                                    return super.shouldInterceptRequest(view, url);
                                }
                            }
                        }
                        return CandyWebCache.getsInstance().getResponse(view, url);
                    } catch (Exception e) {
                        return CandyWebCache.getsInstance().getResponse(view, url);
                    }

                } else {
                    return CandyWebCache.getsInstance().getResponse(view, url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Applies the same lookup as the string overload, matching on
                // request.getUrl().toString(); below API 21 the request always goes straight to
                // CandyWebCache.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (gson == null) {
                        gson = new Gson();
                    }
                    if (!TextUtils.isEmpty(Preferences.getPageCacheInfo())) {
                        try {
                            List<PageCacheInfo> pageCacheInfoList = gson.fromJson(Preferences.getPageCacheInfo(),
                                    new TypeToken<List<PageCacheInfo>>() {
                                    }.getType());
                            for (PageCacheInfo pageCacheInfo : pageCacheInfoList) {
                                if ((request.getUrl().toString()).equals(pageCacheInfo.pageUrl)) {
                                    if ("async_update".equals(pageCacheInfo.pageUpdateRealtime)
                                            || "block_update".equals(pageCacheInfo.pageUpdateRealtime)) {
                                        unsubscribeRefresh();
                                        refreshSubscription = webCachePresenter.getRefreshType(pageCacheInfo.resID);
                                    }
                                    if (pageCacheInfo.pageEnableWebCache) {
                                        return CandyWebCache.getsInstance().getResponse(view, request);
                                    } else {
                                        return super.shouldInterceptRequest(view, request);
                                    }
                                }
                            }
                            return CandyWebCache.getsInstance().getResponse(view, request);
                        } catch (Exception e) {
                            return CandyWebCache.getsInstance().getResponse(view, request);
                        }
                    } else {
                        return CandyWebCache.getsInstance().getResponse(view, request);
                    }
                } else {
                    return CandyWebCache.getsInstance().getResponse(view, request);
                }
            }
        });
        // JavaScript must stay on for the JsApi bridge and for the javascript: URLs used in
        // requestPwdVerify and onResume.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // Caps the app cache at 1024 * 1024 * 8 = 8,388,608 bytes, stored in the application cache
        // directory.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        // A download URL without "alipay" only shows the export view, while an Alipay download URL
        // is handed to an outside app through ACTION_VIEW.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (!url.contains("alipay")) {
                export.setVisibility(View.VISIBLE);
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // From API 21 on, mixed HTTP and HTTPS content loads in compatibility mode.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Remote WebView debugging is turned on only for builds where IS_ONLINE is false, on API
        // 19 and above.
        if (Build.VERSION.SDK_INT >= 19 && !BuildConfig.IS_ONLINE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Runs after both clients and all settings are in place, so the first load already goes
        // through them.
        loadPageWithAuth();

        // Tapping the error view reloads the current page.
        errorView.setOnClickListener(v -> {
            mWebView.reload();
        });
        // Registration happens only when a HomeActivity instance exists; location failures then
        // arrive in onLocateFail.
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setLocateGpsError(this);
        }

        //注册JS接口
        JsApi.addJsApi(mWebView, this, this, setWebViewBackColor, webViewBackColor);
    }

    @Override
    public String getGPS() {
        HomeActivity activity = HomeActivity.getInstance();
        if (activity != null) {
            if (activity.getLatitude() != 0 && activity.getLongitude() != 0) {
                latitude = activity.getLatitude();//纬度
                longitude = activity.getLongitude();//经度
            }
        }
        if (latitude != 0 && longitude != 0) {
            return longitude + "," + latitude;
        } else {
            return "0" + "," + "0";
        }
    }

    @Override
    public void retryLeadsGPS() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
            HomeActivity.getInstance().requestLocation();
        } else {
            showLocationDialog();
        }
    }

    @Override
    public void shareHTML(String type, String url, String image, String title, String content) {
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(image)) {
                Bitmap bitmap = BitmapFactory.decodeResource(WebViewActivity.this.getResources(), R.mipmap.icon);
                ShareUtils.shareUrl("0".equals(type) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE, wxApi, url, title, content, bitmap);
            } else {
                DialogHelper.getInstance().showDimDialog(WebViewActivity.this, "正在请求");
                Glide.with(WebViewActivity.this).asBitmap().load_5(image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                DialogHelper.getInstance().dismissDialog();
                                Bitmap bitmap = ImageUtils.zoomImg(resource);
                                bitmap = ImageUtils.resizeImage(bitmap, 120, 120);
                                ShareUtils.shareUrl("0".equals(type) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE, wxApi, url, title, content, bitmap);
                            }
                        });
            }
        });
    }

    @Override
    public void shareImage(String type, String base64Image) {
        Bitmap bitmap = BitmapUtil.base64ToBitmap(base64Image);
        ShareUtils.share("0".equals(type) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE, wxApi, bitmap);
    }

    @Override
    public void shareImageByURL(String type, String image) {
        DownloadManager.get().downloadImage(image, FileUtils.getTempImageFileDir(), "shareImage.jpg", new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
                ShareUtils.share("0".equals(type) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE, wxApi, file.getAbsolutePath());
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void hideNavigationBackItem(String canBack) {
        if (TextUtils.equals(canBack, "1")) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestPwdVerify(final String callBackName) {
        AuthenticationManager authenticationManager = new AuthenticationManager(this, verifyResult -> {
            if (verifyResult >= 0) {
                mWebView.loadUrl(String.format("javascript:window.PwdVerifySuccessCallBack('%s');", callBackName));
            }
        });
        authenticationManager.authenticate(1);
    }

    @Override
    public void shouldRefresh(boolean shouldRefresh) {
        needRefresh = shouldRefresh;
    }

    private void showLocationDialog() {
        // The dialog is built once, and its settings callback sets fromLocationSetting so the next
        // onResume checks the permissions again.
        if (locationDialog == null) {
            locationDialog = new LocationDialog(this, new LocationDialog.ToSetting() {
                @Override
                public void toSetting() {
                    fromLocationSetting = true;
                }
            });
        }

        locationDialog.show();
    }

    private void loadPageWithAuth() {
        // Loads the start URL with the stored token in the Authorization header; it is used for
        // the first load and for each back-to-home reload.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", Preferences.getToken());
        mWebView.loadUrl(url, extraHeaders);
    }

    private void hidePolicyTitleView() {
        // For six fixed titles, tells MainApplication to stop showing its view and hide it; any
        // other title leaves that view as it is. It runs in onCreate, in each onResume and for
        // events 22, 13 and 16.
        if (TextUtils.equals("关于我们", title) ||
                TextUtils.equals("帮助中心", title) ||
                TextUtils.equals("词卡理念", title) ||
                TextUtils.equals("用户注册协议", title) ||
                TextUtils.equals("我的收货地址", title) ||
                TextUtils.equals("隐私政策", title)) {
            MainApplication.getInstance().setShowView(false);
            MainApplication.getInstance().hideView();
        }
    }

    @Override
    public Resources getResources() {
        //禁止apk字体大小随系统变化
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        if (res != null && config.fontScale != 1) {//非默认字体大小
            config.fontScale = 1;
            if (Build.VERSION.SDK_INT >= 17) {
                Context conf = createConfigurationContext(config);
                res = conf.getResources();
                dm.scaledDensity = dm.density * config.fontScale;

            } else {
                res.updateConfiguration(config, dm);
            }
        }
        return res;
    }

    @Override
    public void showHeaderRight(String scheme, String text) {
        runOnUiThread(() -> {
            headerRightScheme = scheme;
            tvClubDetail.setVisibility(View.VISIBLE);
            tvClubDetail.setText(text);
        });
    }

    @Override
    public void hideGlobalLoading() {
        runOnUiThread(() -> {
            if (errorView != null && mWebView != null && loading != null) {
                errorView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void hideHeaderRight() {
        runOnUiThread(() -> tvClubDetail.setVisibility(View.GONE));
    }

    @Override
    public void naviBack() {
        EventBus.getDefault().post(new MessageEvent(14));
        finish();
    }

    @Override
    public void historyBack() {
        runOnUiThread(this::goBackOrFinish);
    }

    @Override
    public void setBackHome() {
        backHome = true;
        unsubscribeRefresh();
        refreshSubscription = personPresenter.getPersonInfoHideLoading();
    }

    @Override
    public void wxShare(String type, String url, String image) {
        runOnUiThread(() -> shareToWx(type, url, image));
    }

    @Override
    public String entry() {
        return TextUtils.isEmpty(entry) ? "me" : entry;
    }

    @Override
    public String source() {
        return TextUtils.isEmpty(source) ? "" : source;
    }

    @Override
    public String bookId() {
        return bookId == null ? "" : bookId;
    }

    private void goBackOrFinish() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            this.finish();
        }
    }

    /**
     * Builds WeChat share text by case; "0" sends to a chat and any other tab to the timeline.
     * With no picture and a URL containing "albumId", the title depends on source; with no picture
     * and any other URL, friend-help texts from Preferences are used with built-in defaults. With
     * a picture, a URL containing "rc-presale" uses the person's name, and other URLs use the
     * invite texts with defaults. The thumbnail comes from sharePic when given, otherwise from the
     * baby avatar or the app icon.
     */
    public void shareToWx(String weChatTab, String shareUrl, String sharePic) {
        if (TextUtils.isEmpty(sharePic)) {
            if (shareUrl.contains("albumId")) {
                String shareTitle = "";
                String shareBody = "";
                // Source "game" gets its own title; "music" and "story" fill in their name, and
                // any other source leaves content empty in the title.
                if ("game".equals(source)) {
                    shareTitle = Preferences.getBabyName() + "小朋友想玩星童游戏，请叔叔阿姨帮忙助力解锁";
                } else {
                    String content = "";
                    if ("music".equals(source)) {
                        content = "星童音乐";
                    } else if ("story".equals(source)) {
                        content = "星童故事";
                    }
                    shareTitle = Preferences.getBabyName() + "小朋友想听" + content + "，请叔叔阿姨帮忙助力解锁";
                }
                shareBody = "在家也能科学早教";
                // Without a stored avatar the app icon is shared at once; otherwise the avatar is
                // loaded first and shared from the Glide callback.
                if (TextUtils.isEmpty(Preferences.getBabyAvatar())) {
                    Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon);
                    ShareUtils.shareUrl("0".equals(weChatTab) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                            wxApi, shareUrl, shareTitle, shareBody, bitmap);
                } else {
                    DialogHelper.getInstance().showDimDialog(this, "正在请求");
                    // The final copies exist because shareTitle and shareBody are reassigned above
                    // and the anonymous target can only capture effectively final locals.
                    String finalShareTitle = shareTitle;
                    String finalShareBody = shareBody;
                    Glide.with(this).asBitmap().load_5(Preferences.getBabyAvatar())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    DialogHelper.getInstance().dismissDialog();
                                    Bitmap bitmap = ImageUtils.zoomImg(resource);
                                    bitmap = ImageUtils.resizeImage(bitmap, 120, 120);
                                    ShareUtils.shareUrl("0".equals(weChatTab) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                                            wxApi, shareUrl, finalShareTitle, finalShareBody, bitmap);
                                }
                            });
                }
            } else {
                String shareTitle;
                String shareBody;
                String mainTitle = Preferences.getFriendHelpMain();
                String subTitle = Preferences.getFriendHelpSub();
                // An empty preference falls back to the built-in text, for the title and the body
                // each on its own.
                shareTitle = TextUtils.isEmpty(mainTitle) ? Preferences.getBabyName() + "小朋友要学习英文儿歌啦，请叔叔阿姨给个鼓励吧" : mainTitle;
                shareBody = TextUtils.isEmpty(subTitle) ? "每天15分钟，用英文儿歌激发宝宝三大潜能" : subTitle;
                if (TextUtils.isEmpty(Preferences.getBabyAvatar())) {
                    Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon);
                    ShareUtils.shareUrl("0".equals(weChatTab) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                            wxApi, shareUrl, shareTitle, shareBody, bitmap);
                } else {
                    DialogHelper.getInstance().showDimDialog(this, "正在请求");
                    String finalShareTitle = shareTitle;
                    String finalShareBody = shareBody;
                    Glide.with(this).asBitmap().load_5(Preferences.getBabyAvatar())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    DialogHelper.getInstance().dismissDialog();
                                    Bitmap bitmap = ImageUtils.zoomImg(resource);
                                    bitmap = ImageUtils.resizeImage(bitmap, 120, 120);
                                    ShareUtils.shareUrl("0".equals(weChatTab) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                                            wxApi, shareUrl, finalShareTitle, finalShareBody, bitmap);
                                }
                            });
                }
            }
        } else {
            String shareTitle = "";
            String shareBody = "";
            // Links for "rc-presale" use the person's name in a fixed invitation; every other link
            // uses the invite texts from Preferences with defaults.
            if (shareUrl.contains("rc-presale")) {
                shareTitle = Preferences.getPersonName() + "邀请您加入「幸福妈妈读书会」，21本宝妈必读书籍";
                shareBody = "让读书，改变生活";
            } else {
                shareTitle = Preferences.getInviteFriendMain();
                shareBody = Preferences.getInviteFriendSub();
                if (TextUtils.isEmpty(shareTitle)) {
                    shareTitle = "好友优惠价：189元购买原价699的星童英文儿歌启蒙课程";
                }
                if (TextUtils.isEmpty(shareBody)) {
                    shareBody = "优惠仅限2名；每天15分钟，用英文儿歌激发宝宝三大潜能。";
                }
            }

            // With a picture, the share always waits for Glide to load sharePic, and the dim
            // dialog is dismissed when it is ready.
            DialogHelper.getInstance().showDimDialog(this, "正在请求");
            String finalShareTitle = shareTitle;
            String finalShareBody = shareBody;
            Glide.with(this).asBitmap().load_5(sharePic)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            DialogHelper.getInstance().dismissDialog();
                            Bitmap bitmap = ImageUtils.zoomImg(resource);
                            bitmap = ImageUtils.resizeImage(bitmap, 120, 120);
                            ShareUtils.shareUrl("0".equals(weChatTab) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                                    wxApi, shareUrl, finalShareTitle, finalShareBody, bitmap);
                        }
                    });
        }
    }

    @OnClick(R.id.tv_detail)
    public void toTaskDetail(View view) {

        if ("rc".equals(entry)) {
            BuryDataManager.getInstance().eventUb("ReadTask", "ClickDetail");
        } else if ("me".equals(entry)) {
            BuryDataManager.getInstance().eventUb("ChildrenTask", "ClickDetail");
            BuryDataManager.getInstance().eventUb("MusicTask", "ClickDetail");
        } else if ("cm".equals(entry)) {
            BuryDataManager.getInstance().eventUb("ClassicTask", "ClickDetail");
        } else if ("so".equals(entry)) {
            BuryDataManager.getInstance().eventUb("StickoScore", "ClickDetail");
        }
        SchemeJumpUtil.goTaskDetail(this, entry);
    }

    @OnClick(R.id.tv_club_detail)
    public void toClubDetail(View view) {
        BuryDataManager.getInstance().eventUb("CommodityList", "Exchanged");
        SchemeJumpUtil.dealSchemeJump(this, headerRightScheme);
    }

    /**
     * 第一次进入该页面，不刷新
     */
    private boolean firstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (wxPayPending) {
            wxPayPending = false;
            mWebView.loadUrl("javascript:WXPAY_CALLBACK()");
        } else if (!alipayPending && needRefresh && !firstResume) {
            mWebView.reload();
            needRefresh = false;
        } else if (mWebView.getUrl() != null) {
            // On any resume after the first, if the current page URL contains "alipay", the
            // activity closes.
            if (mWebView.getUrl().contains("alipay") && !firstResume) {
                finish();
            }
        }

        // Consumed only once after the user returns from the settings opened through the location
        // dialog.
        if (fromLocationSetting) {
            fromLocationSetting = false;
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                HomeActivity.getInstance().requestLocation();
            }
        }
        hidePolicyTitleView();
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.iv_back)
    public void back(View v) {
        if (mWebView.canGoBack()) {
            if (backHome) {
                clearHistoryOnLoad = true;
                loadPageWithAuth();
            } else {
                mWebView.goBack();
            }
        } else {
            this.finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (hasCustomTransition) {
            overridePendingTransition(0, R.anim.out_to_bottom_activity);
        }
        EventBus.getDefault().post(new MessageEvent(31));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                if (backHome) {
                    clearHistoryOnLoad = true;
                    loadPageWithAuth();
                } else {
                    mWebView.goBack();
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        if (resourceUpdateListener != null) {
            CandyWebCache.getsInstance().removeResourceUpdateListener(resourceUpdateListener);
        }
        unsubscribeRefresh();
        wxApi.unregisterApp();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 22 || event.type == 13 ||
                event.type == 16) {
            hidePolicyTitleView();
        }
    }

    private void unsubscribeRefresh() {
        // Can be called when nothing is pending or the request has already finished, because it
        // only unsubscribes a live subscription.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error, int code) {

    }

    @Override
    public void getRefreshTypeSuccess(RefreshTypeInfo refreshTypeInfo) {
        refreshType = refreshTypeInfo.refreshType;
        if (resourceUpdateListener == null) {
            resourceUpdateListener = new WebCacheUpdateListener();
        } else {
            CandyWebCache.getsInstance().removeResourceUpdateListener(resourceUpdateListener);
        }
        CandyWebCache.getsInstance().addResourceUpdateListener(resourceUpdateListener);
        CandyWebCache.getsInstance().startCheckAndUpdate(5);
    }

    @Override
    public void getWebCacheConfigSuccess(List<PageCacheInfo> pageCacheInsList) {

    }

    /**
     * 资源更新成功后，按刷新类型刷新页面
     */
    public class WebCacheUpdateListener extends CandyWebCache.ResourceUpdateListener {

        WebCacheUpdateListener() {
        }

        @Override
        public void onUpdateFailed(CandyWebCache.ResourceUpdateListener listener, final String resourceName, final CacheError error) {

        }

        @Override
        public void onUpdateSuccess(CandyWebCache.ResourceUpdateListener listener,  String resourceName) {
            runOnUiThread(() -> {
                CandyWebCache.getsInstance().clearAllCache();
                if ("force_refresh".equals(refreshType)) {
                    mWebView.reload();
                } else if ("ask_refresh".equals(refreshType)) {
                    if (refreshDialog == null) {
                        // Confirming the dialog dismisses it and reloads; because the dialog is
                        // reused, later updates show the same instance.
                        refreshDialog = new DeleteDialog(WebViewActivity.this, "页面有更新，是否刷新？", "刷新", v -> {
                            refreshDialog.dismiss();
                            mWebView.reload();
                        });
                    }
                    refreshDialog.show();
                }
            });
        }

        @Override
        public void onDownloadCompleted( CandyWebCache.ResourceUpdateListener listener,  final String resourceName,  final String resourceFileName, long resourceSize) {

        }

        @Override
        public void onProgressUpdate( CandyWebCache.ResourceUpdateListener listener,  final String resourceName, final float progress) {

        }
    }

    /**
     * Person presenter results have no effect here, so the request made in setBackHome completes
     * without any change to the UI.
     */
    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {

    }

    @Override
    public void modifyPersonInfoSuccess() {

    }

    @Override
    public void createBabySuccess() {

    }

    @Override
    public void onLocateFail() {
        showLocationDialog();
    }

    @Override
    public void cancelPrivacy() {

    }

    @Override
    public void openPushDialog() {

    }
}
