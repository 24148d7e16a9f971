/*
 * Hosts a web page in a Tencent X5 WebView, with a title bar, a slowly filling progress bar, an
 * error view and a JavaScript bridge named "App". onCreate reads the title, url and source extras
 * and wires two clients: the chrome client drives progress and the page title, and the view client
 * tracks loadFailed from page start to page finish to choose between the page and the error view.
 * The view client also sends every navigation through loadUrl with a Referer header. Page script
 * calls the @JavascriptInterface methods to read the token, order id or account info, to report
 * success, or to request a share. shareToWx then builds a title, a description and a 120×120
 * thumbnail and sends a WeChat link share. Back walks the web history before closing, and
 * onDestroy releases the WebView, the WeChat API and the progress bar.
 */
package com.cylebex.enlighten.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.SlowlyProgressBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate. The url parameter of shouldOverrideUrlLoading shadows this field.
     */
    private String url;
    /**
     * Can be absent; it is only read when building the album share title in shareToWx.
     */
    private String source;
    @Nullable
    private SlowlyProgressBar progressBar;
    /**
     * Reset in onPageStarted, set by either onReceivedError overload, and read in onPageFinished
     * to choose the visible view.
     */
    private boolean loadFailed;

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Keeps the launch title, because tvTitle is overwritten by page titles. onPageFinished
     * compares this stored value, not the displayed text.
     */
    private String title;
    /**
     * Created and registered in onCreate before any share can run, and unregistered in onDestroy.
     */
    private IWXAPI wxApi;
    /**
     * Created lazily on the first getAccountInfo call.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        source = intent.getStringExtra("source");

        tvTitle.setText(title);
        Log.d("WebViewActivity", "url = " + url);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // The bar spans the full display width in pixels, with a height of 3.
        progressBar = new SlowlyProgressBar(findViewById(R.id.holder), getWindowManager().getDefaultDisplay().getWidth())
                .setViewHeight(3);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                if (progressBar == null) {
                    return;
                }
                progressBar.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A page titled "Document" (case-insensitive) leaves the current title text in
                // place.
                if (!"Document".equalsIgnoreCase(title)) {
                    tvTitle.setText(title);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Clears any failure left from the previous load, so a reload from the error view
                // can succeed.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // The legacy callback counts every reported error as a failure of the page.
                loadFailed = true;
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors count here, so failed images or scripts inside a page
                // that did load do not switch to the error view.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // The detail link appears only on the first page in the history, and only when the
                // screen was launched with the title "任务". Once the user navigates deeper it is
                // hidden.
                if (mWebView.canGoBack()) {
                    tvDetail.setVisibility(View.GONE);
                } else {
                    if ("任务".equals(WebViewActivity.this.title)) {
                        tvDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvDetail.setVisibility(View.GONE);
                    }
                }
                // Example: a main-frame error sets loadFailed, so this shows errorView. Tapping it
                // calls reload, onPageStarted clears the flag, and a successful finish shows the
                // WebView again.
                if (!loadFailed) {
                    errorView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Pay links go to the system as an ACTION_VIEW intent. If no app handles them, the
                // failure is only logged. Returning true means the WebView never tries to load the
                // link itself.
                if (url.startsWith("weixin://wap/pay?")) { // 微信支付
                    Intent mIntent = new Intent();
                    mIntent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    mIntent.setData(uri);
                    try {
                        startActivity(mIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("WebViewActivity", "no activity for pay intent", e);
                    }
                    return true;
                } else {
                    // Every other URL, whatever its scheme, is loaded again by this WebView with a
                    // Referer header. Returning true cancels the default load, so only the load
                    // carrying the header runs.
                    Map<String, String> header = new HashMap<>();
                    header.put("Referer", "https://app.webapp.example/");
                    mWebView.loadUrl(url, header);
                    return true;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // Passes every request through unchanged.
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
        });

        // JavaScript must be on for the "App" bridge. The app cache is capped at 8 × 1024 × 1024 =
        // 8,388,608 bytes and lives in the app's cache directory.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode, available from API 21, lets an HTTPS page load some HTTP
            // subresources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(url);

        errorView.setOnClickListener(view -> mWebView.reload());
        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // "App".
        mWebView.addJavascriptInterface(this, "App");
    }

    /**
     * Same font-scale pinning as in WebImagePreviewActivity: fontScale is forced to 1.0, and the
     * original object is returned when it already is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (resources != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                dm.scaledDensity = dm.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, dm);
            }
        }

        return resources;
    }

    @JavascriptInterface
    public void shareWithIcon(String shareType, String shareUrl, String shareIcon) {
        // Bridge methods are not called on the UI thread, so the share, which touches dialogs and
        // views, is posted there.
        WebViewActivity.this.runOnUiThread(() -> shareToWx(shareType, shareUrl, shareIcon));
    }

    @JavascriptInterface
    public void orderShare(String shareType, String shareUrl) {
        // An empty icon sends shareToWx down one of the branches that use the baby's avatar.
        WebViewActivity.this.runOnUiThread(() -> shareToWx(shareType, shareUrl, ""));
    }

    @JavascriptInterface
    public String getToken() {
        // The token is returned only when JsApi.isOwnPage accepts the current page, whose URL is
        // supplied lazily through the lambda. Any other page gets an empty string.
        return JsApi.isOwnPage(this, () -> mWebView.getUrl()) ? Preferences.getToken() : "";
    }

    @JavascriptInterface
    public String getMeOrderId() {
        return Preferences.getMeOrderId();
    }

    @JavascriptInterface
    public String getAccountInfo() {
        if (gson == null) {
            gson = new Gson();
        }
        // MainApplication.personInfo is serialized to JSON only for pages accepted by isOwnPage;
        // other pages get an empty string.
        return JsApi.isOwnPage(this, () -> mWebView.getUrl()) ? gson.toJson(MainApplication.personInfo) : "";
    }

    @JavascriptInterface
    public void paidSuccess() {
        // Posts a MessageEvent with code 14 to the default EventBus for subscribers elsewhere,
        // then closes this screen.
        EventBus.getDefault().post(new MessageEvent(14));
        finish();
    }

    @JavascriptInterface
    public void limitFreeSuccess() {
        Log.d("WebViewActivity", "limitFreeSuccess");
        ToastUtils.showShortMessage("解锁成功");
        // Posts the same code-14 event as paidSuccess, after showing a toast.
        EventBus.getDefault().post(new MessageEvent(14));
        finish();
    }

    /**
     * Has three cases: an explicit icon URL; no icon and a share URL containing "albumId"; or no
     * icon and any other URL. The empty-icon cases call contains on shareUrl, so it must not be
     * null there. shareType "0" selects WECHAT_SESSION and any other value selects
     * WECHAT_TIMELINE.
     */
    public void shareToWx(String shareType, String shareUrl, String shareIcon) {

        if (TextUtils.isEmpty(shareIcon)) {
            if (shareUrl.contains("albumId")) {

                // The two templates differ only in the verb. Only a source equal to "金宝游戏" uses
                // the first one.
                String shareTitle = "金宝游戏".equals(source) ?
                        Preferences.getBabyName() + "小朋友想玩" + source + "，请叔叔阿姨帮忙助力解锁" :
                        Preferences.getBabyName() + "小朋友想听" + source + "，请叔叔阿姨帮忙助力解锁";
                String shareDesc = "在家也能科学早教";

                // With no stored avatar, the app icon is decoded synchronously and shared at once,
                // with no dialog.
                if (TextUtils.isEmpty(Preferences.getBabyAvatar())) {
                    Bitmap thumb = BitmapFactory.decodeResource(WebViewActivity.this.getResources(), R.mipmap.icon);
                    ShareUtils.shareUrl(
                            "0".equals(shareType) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                            wxApi, shareUrl, shareTitle, shareDesc, thumb);
                } else {
                    // The dim dialog is shown before the asynchronous load. Both target callbacks
                    // go through shareBitmap, which dismisses it.
                    DialogHelper.getInstance().showDimDialog(WebViewActivity.this, "正在请求");
                    Glide.with(WebViewActivity.this)
                            .asBitmap()
                            .load(Preferences.getBabyAvatar())
                            .into(new SimpleTarget() {
                                @Override
                                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                    shareBitmap((Bitmap) resource, transition);
                                }

                                public void shareBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    DialogHelper.getInstance().dismissDialog();
                                    // Whatever bitmap arrives is reduced to a 120 by 120 thumbnail
                                    // with ImageUtils before it is passed to ShareUtils.
                                    Bitmap thumb = ImageUtils.resizeImage(ImageUtils.zoomImg(resource), 120, 120);
                                    ShareUtils.shareUrl(
                                            "0".equals(shareType) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                                            wxApi, shareUrl, shareTitle, shareDesc, thumb);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // On a failed load the share still happens, with the app icon
                                    // as a fallback, and the dialog is still dismissed.
                                    shareBitmap(BitmapFactory.decodeResource(WebViewActivity.this.getResources(), R.mipmap.icon), null);
                                }
                            });
                }
            } else {
                String helpMain = Preferences.getFriendHelpMain();
                String helpSub = Preferences.getFriendHelpSub();

                // Stored friend-help texts replace the built-in defaults only when they are
                // non-empty.
                String shareTitle = TextUtils.isEmpty(helpMain) ?
                        Preferences.getBabyName() + "小朋友要学习英文儿歌啦，请叔叔阿姨给个鼓励吧" : helpMain;
                String shareDesc = TextUtils.isEmpty(helpSub) ? "每天15分钟，用英文儿歌激发宝宝三大潜能" : helpSub;

                if (TextUtils.isEmpty(Preferences.getBabyAvatar())) {
                    Bitmap thumb = BitmapFactory.decodeResource(WebViewActivity.this.getResources(), R.mipmap.icon);
                    ShareUtils.shareUrl(
                            "0".equals(shareType) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                            wxApi, shareUrl, shareTitle, shareDesc, thumb);
                } else {
                    DialogHelper.getInstance().showDimDialog(WebViewActivity.this, "正在请求");
                    Glide.with(WebViewActivity.this)
                            .asBitmap()
                            .load(Preferences.getBabyAvatar())
                            .into(new SimpleTarget() {
                                @Override
                                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                    shareBitmap((Bitmap) resource, transition);
                                }

                                public void shareBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    DialogHelper.getInstance().dismissDialog();
                                    Bitmap thumb = ImageUtils.resizeImage(ImageUtils.zoomImg(resource), 120, 120);
                                    ShareUtils.shareUrl(
                                            "0".equals(shareType) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                                            wxApi, shareUrl, shareTitle, shareDesc, thumb);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    shareBitmap(BitmapFactory.decodeResource(WebViewActivity.this.getResources(), R.mipmap.icon), null);
                                }
                            });
                }
            }
        } else {
            String nickMsg = Preferences.getInviteFriendMain();
            String headMsg = Preferences.getInviteFriendSub();

            // Stored invite texts replace the defaults only when they are non-empty.
            String shareTitle = TextUtils.isEmpty(nickMsg) ? "好友优惠价：189元购买原价699的乐贝英文儿歌启蒙课程" : nickMsg;
            String shareDesc = TextUtils.isEmpty(headMsg) ? "优惠仅限2名；每天15分钟，用英文儿歌激发宝宝三大潜能。" : headMsg;

            // In this branch the icon is always fetched asynchronously; a failed fetch falls back
            // to the app icon.
            DialogHelper.getInstance().showDimDialog(WebViewActivity.this, "正在请求");
            Glide.with(WebViewActivity.this)
                    .asBitmap()
                    .load(shareIcon)
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            shareBitmap((Bitmap) resource, transition);
                        }

                        public void shareBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            DialogHelper.getInstance().dismissDialog();
                            Bitmap thumb = ImageUtils.resizeImage(ImageUtils.zoomImg(resource), 120, 120);
                            ShareUtils.shareUrl(
                                    "0".equals(shareType) ? ShareUtils.SHARE_TYPE.WECHAT_SESSION : ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                                    wxApi, shareUrl, shareTitle, shareDesc, thumb);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            shareBitmap(BitmapFactory.decodeResource(WebViewActivity.this.getResources(), R.mipmap.icon), null);
                        }
                    });
        }
    }

    @OnClick(R.id.tv_detail)
    public void toTaskDetail(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "积分明细");
        // Opens a new instance of this screen, with the stored customer id as the accountId query
        // value. No source extra is passed.
        intent.putExtra("url", "https://app.webapp.example/static/task/#/detail?accountId=" + Preferences.getCustomerId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // The MobclickAgent page session is keyed by the simple class name, and onPause ends it
        // under the same key.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's own processing while the activity is in the background.
        mWebView.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        // The title-bar back button steps back through web history first and closes only at the
        // first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the Back key while web history remains. Otherwise the
            // default handling runs and finishes the activity.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed and nulled before super.onDestroy. progressBar is nulled as
            // well, so any late progress callback returns early.
            mWebView.destroy();
            mWebView = null;
        }
        wxApi.unregisterApp();
        if (progressBar != null) {
            progressBar.destroy();
            progressBar = null;
        }
        super.onDestroy();
    }

    /**
     * Sets only title and url, so the started screen has a null source.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
