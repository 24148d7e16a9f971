/*
 * Shows a Youzan shop page in a YouzanBrowser and ties it to the app's shop login, WeChat sharing
 * and page analytics. onCreate binds views, injects and attaches the presenter, requests a login
 * and loads the URL passed by start. The presenter answers through youzanLoginSuccess, and
 * syncYouzanToken hands the token to the SDK and the browser, requesting again a limited number of
 * times while the login data is incomplete. WebView callbacks drive the progress bar, the error
 * view, click events and the back arrow. Share events open a dialog that sends the goods link to
 * WeChat.
 */
package com.cylebex.enlighten.activity.mall;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.model.YouzanLoginInfo;
import com.cylebex.enlighten.mvp.contract.YouzanContract;
import com.cylebex.enlighten.mvp.presenter.YouzanPresenter;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ShareDialog;
import com.cylebex.enlighten.view.SlowlyProgressBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAddUpEvent;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsBuyNowEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsOfCartModel;
import com.youzan.androidsdk.model.goods.GoodsOfSettleModel;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallActivity extends BaseActivity implements YouzanContract.View {
    /**
     * Intent extra key written by start and read in onCreate as the page to load.
     */
    public static final String YOUZAN_URL = "YOUZAN_URL";
    String url = "";
    /**
     * Reset when a page starts, set by a load error, and read when the page finishes to choose
     * between the error view and the browser.
     */
    private boolean hasLoadError;
    @Nullable private SlowlyProgressBar progressBar;
    @BindView(R.id.error) View errorView;
    @BindView(R.id.iv_go_back) View gobackIndex;
    @BindView(R.id.youzan_browser) YouzanBrowser mWebView;

    private IWXAPI wxApi;
    /**
     * Counts login requests sent, including the first one from onCreate; syncYouzanToken reads it
     * to limit retries.
     */
    private int loginRetryCount = 0;
    private YouzanLoginInfo loginInfo;
    @Inject
    YouzanPresenter presenter;

    /**
     * Kept across share events so an existing dialog is shown again rather than rebuilt.
     */
    private ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        // Must follow setContentView, because binding looks up views in the layout just set.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(YOUZAN_URL);
        EventBus.getDefault().register(this);
        // Injection fills presenter, so it has to come before attachView and youzanLogin, which
        // would otherwise fail on a null field.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        loginRetryCount ++;
        addRequest(presenter.youzanLogin());

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mWebView.loadUrl(url);
        // The bar spans the display width inside the holder view and is 3 tall.
        progressBar = new SlowlyProgressBar(findViewById(R.id.holder), getWindowManager().getDefaultDisplay().getWidth()).setViewHeight(3);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The cache limit is 8 * 1024 * 1024 = 8,388,608 bytes, or 8 MiB.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        // setMixedContentMode is applied only from API 21 on; older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // progressBar is nulled in onDestroy, so late progress callbacks are ignored.
                if (progressBar == null) return;
                progressBar.setProgress(newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                hasLoadError = false;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                hasLoadError = true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest resourceRequest, WebResourceError error) {
                super.onReceivedError(webView, resourceRequest, error);
                if (resourceRequest.isForMainFrame()) {
                    hasLoadError = true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // onPageFinished runs even after an error, so the flag alone decides which of the
                // two views is visible.
                if(!hasLoadError){
                    errorView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }else{
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }

                Log.d("MallDebug", "onPageFinished url = " + url);
                Log.d(TAG, "===>loadFinish==>" + url);

                // The first matching substring wins: a URL containing both "showcase" and "cart"
                // is tagged Sort. A URL matching none still logs Mall_Click, but with an empty
                // map.
                HashMap<String, String> map = new HashMap<>();
                if (url.contains("showcase")) {
                    map.put("Area", "Sort");
                } else if (url.contains("cart")) {
                    map.put("Area", "ShoppingCart");
                } else if (url.contains("membercenter")) {
                    map.put("Area", "Order");
                } else if (url.contains("goods")) {
                    map.put("Area", "Item");
                }
                pageClick("Mall_Click", map);

                // The iv_go_back view shows only when the browser has history, and tapping it
                // closes the activity.
                gobackIndex.setVisibility(mWebView.pageCanGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "===> title" + view.getTitle() + " ==>" +url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d(TAG, "====> request header"+ request.getRequestHeaders().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        mWebView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isYouzanUrl) {
                syncYouzanToken();
            }
        });

        mWebView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, final GoodsShareModel model) {
                // A share without a model shows a toast and opens no dialog.
                if(model == null){
                    ToastUtils.showShortMessage("暂无数据，无法分享");
                    return;
                }
                pageClick("Mall_paymentShare");
                Log.d(TAG, "==== share");
                // A new dialog is built when none exists or its inner dialog is null. Its first
                // button shares with type 1 and its second with type 2.
                if (shareDialog == null || shareDialog.getDialog() == null) {
                    shareDialog = new ShareDialog(MallActivity.this, v -> {
                        shareDialog.dismiss();
                        shareGoods(1, model);
                    }, v -> {
                        shareDialog.dismiss();
                        shareGoods(2, model);
                    });
                }
                shareDialog.show();
            }
        });
        mWebView.subscribe(new AbsAddUpEvent() {
            @Override
            public void call(Context context, List<GoodsOfSettleModel> list) {
                Log.d("AbsAddUpEvent", "====>结算==>"+ list.toArray());
            }
        });
        mWebView.subscribe(new AbsBuyNowEvent() {
            @Override
            public void call(Context context, GoodsOfCartModel goodsOfCartModel) {
                Log.d("AbsBuyNowEvent", "=====立即购买==>"+ goodsOfCartModel.toString());
            }
        });
        mWebView.subscribe(new AbsPaymentFinishedEvent() {
            @Override
            public void call(Context context, TradePayFinishedModel model) {
                Log.d("AbsPaymentFinishedEvent", "=====>支付结果成功==>"+ model);
            }
        });

        // Tapping the error view reloads the current page; onPageStarted then clears the error
        // flag.
        errorView.setOnClickListener(v -> mWebView.reload());
    }

    @Override
    public String getPageName() {
        return "Mall";
    }

    @Override
    public void onBackPressed() {
        // Back steps through the browser's history first and closes the activity only when there
        // is none.
        if (!mWebView.pageCanGoBack()) {
            super.onBackPressed();
        } else {
            mWebView.goBack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
        // iv_back is looked up again on every resume. It steps back with canGoBack, while the
        // system back key uses pageCanGoBack.
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_go_back)
    public void gobackIndex(){
        finish();
    }

    @Override
    public void finish() {
        // Every path that closes this screen, including the back arrows, also logs the user out of
        // the Youzan SDK.
        super.finish();
        YouzanSDK.userLogout(this);
    }

    @Override
    public void onDestroy() {
        // The WeChat registration, browser and progress bar are released, and EventBus is
        // unregistered, before the superclass teardown.
        wxApi.unregisterApp();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        if (progressBar != null) {
            progressBar.destroy();
            progressBar = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void youzanLoginSuccess(YouzanLoginInfo info) {
        this.loginInfo = info;
        syncYouzanToken();
    }

    /**
     * Syncs only when access token, cookie key and cookie value are all non-empty. The token goes
     * to the SDK first, then to the browser if it still exists. This is also called from the
     * browser's auth event.
     */
    private void syncYouzanToken() {
        YouzanToken token = new YouzanToken();
        if (loginInfo != null &&!TextUtils.isEmpty(loginInfo.access_token)
                && !TextUtils.isEmpty(loginInfo.cookie_key) && !TextUtils.isEmpty(loginInfo.cookie_value)) {

            token.setAccessToken(loginInfo.access_token);
            token.setCookieKey(loginInfo.cookie_key);
            token.setCookieValue(loginInfo.cookie_value);

            if (token != null) {
                YouzanSDK.sync(getApplicationContext(), token);
                if (mWebView != null) {
                    mWebView.sync(token);
                }
            }
        } else if (loginRetryCount <= 3) {
            loginRetryCount++;
            addRequest(presenter.youzanLogin());
        }
    }

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, MallActivity.class);
        intent.putExtra(YOUZAN_URL, url);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events of type 16 or 13 call resetMusic; all other types are ignored.
        if (event.type == 16 || event.type == 13) {
            resetMusic();
        }
    }

    /**
     * Type 1 shares to the WeChat timeline and any other type to a WeChat session. With no image
     * URL the app icon is sent at once; otherwise a dialog stays up while Glide loads the image.
     */
    private void shareGoods(int type, GoodsShareModel model) {
        if (TextUtils.isEmpty(model.getImgUrl())) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
            ShareUtils.shareUrl(type == 1 ? ShareUtils.SHARE_TYPE.WECHAT_TIMELINE : ShareUtils.SHARE_TYPE.WECHAT_SESSION, wxApi, model.getLink(), model.getTitle(), model.getDesc(), bitmap);
        } else {
            DialogHelper.getInstance().showDimDialog(this, "正在请求");
            Glide.with(this)
                    .asBitmap().load(model.getImgUrl())
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            onBitmapLoaded((Bitmap) resource, transition);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed image load only removes the waiting dialog, so nothing is
                            // shared.
                            super.onLoadFailed(errorDrawable);
                            DialogHelper.getInstance().dismissDialog();
                        }

                        public void onBitmapLoaded(@NonNull Bitmap shareBitmap, @Nullable Transition<? super Bitmap> transition) {
                            DialogHelper.getInstance().dismissDialog();
                            // The loaded image is first zoomed and then resized to 120 by 120, and
                            // that thumbnail is what goes with the shared link.
                            Bitmap newBitmap = ImageUtils.zoomImg(shareBitmap);
                            Bitmap thumb = ImageUtils.resizeImage(newBitmap, 120, 120);
                            ShareUtils.shareUrl(type == 1 ? ShareUtils.SHARE_TYPE.WECHAT_TIMELINE : ShareUtils.SHARE_TYPE.WECHAT_SESSION, wxApi, model.getLink(), model.getTitle(), model.getDesc(), thumb);
                        }
                    });
        }
    }
}
