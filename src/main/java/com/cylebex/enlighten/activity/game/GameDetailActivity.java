/*
 * Shows the detail page for one game: a WebView loads the game's page under a header whose
 * background fades in as the user scrolls, with buttons to like, share and mark the game complete.
 * onCreate sets up the WebView, scroll listener and WeChat API, then asks the injected presenter
 * for the game details and a view count. Presenter callbacks such as getGameDetailSuccess,
 * praiseGameSuccess and readGameSuccess fill the fields that later clicks depend on. Sharing needs
 * the url, name and cover set by the detail callback, so the share buttons refuse to act until it
 * has run. EventBus carries MessageEvent objects both ways: this screen posts one after its first
 * read and listens for type 7 to request a read.
 */
package com.cylebex.enlighten.activity.game;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.model.GameDetailInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.GameDetailContract;
import com.cylebex.enlighten.mvp.presenter.GameDetailPresenter;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.GameCompleteShareDialog;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.ShareDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the JsApi listener that onCreate registers on the WebView.
 */
public class GameDetailActivity extends BaseActivity implements GameDetailContract.View, JsApi.OnJsGameDetailListener {

    /**
     * Assigned during the inject call in onCreate, which must run before attachView because the
     * field is null until then.
     */
    @Inject
    GameDetailPresenter presenter;

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.vip_game_detail_banner)
    BGABanner mBanner;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.iv_praise)
    IconFontTextView ivPraise;
    @BindView(R.id.iv_share)
    IconFontTextView ivShare;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;

    /**
     * Set by main-frame load errors and read in onPageFinished to choose between the error view
     * and the page; cleared at each onPageStarted.
     */
    private boolean pageError = false;
    /**
     * 0 means not yet read; taken from the intent and changed to 1 only in readGameSuccess.
     */
    private int gameIsRead;
    private String gameId, gameUrl, skillLabel;
    /**
     * Like state from the server: 0 means not liked and any other value means liked; it drives
     * updatePraiseIcon and picks the request that praise sends.
     */
    private int isPraise;
    /**
     * Drops repeated like taps while a like or unlike request is in flight; both success callbacks
     * and showError clear it.
     */
    private boolean praisePending = false;
    private ShareDialog shareDialog;
    private GameCompleteShareDialog completeShareDialog;
    private String gameName;
    private IWXAPI wxApi;
    /**
     * Local like count, moved by one on each like or unlike success instead of being fetched
     * again.
     */
    private long praiseCount;
    private String gameCover;
    /**
     * Scroll offset saved in onPause and restored in onResume.
     */
    private int scrollY = 0;
    /**
     * Lowest header alpha once the fade starts; scroll progress 0..1 maps onto minAlpha..1.
     */
    private float minAlpha = 0.1f;
    /**
     * Scroll distance (status bar plus 48dp) over which the header fades in; 0 until the window
     * first gains focus.
     */
    private int scrollThreshold;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // Lets onMessageEvent receive events; onDestroy undoes this.
        EventBus.getDefault().register(this);

        // Creates the WeChat client that shareToWeChat uses and registers the app id with it;
        // onDestroy unregisters it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        //处理沉浸式状态栏
        SystemUtils.initSystemBar(flContent);
        SystemUtils.setStatusBarFullTransparent(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Load cycle: onPageStarted hides the page and error view and shows the spinner, the error
        // callbacks only set pageError, and onPageFinished decides what to show.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset so that an error from an earlier load, such as the one before a retry tap,
                // cannot hide a good reload.
                pageError = false;
                mWebView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                KtxKt.buryOnH5Error(TAG + "-->onReceivedError", webView.getUrl(), s1, i, s, "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(i, s));
                ExceptionUtils.dumpExceptionToSDCard(i, s);
                pageError = true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                KtxKt.buryOnH5Error(TAG + "-->onReceivedError over M", webView.getUrl(),
                        (webResourceRequest.getUrl() != null && webResourceRequest.getUrl().getPath() != null) ? (webResourceRequest.getUrl().getPath()) : "", webResourceError.getErrorCode(), webResourceError.getDescription().toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(webResourceError.getErrorCode(), webResourceError.getDescription().toString()));
                ExceptionUtils.dumpExceptionToSDCard(webResourceError.getErrorCode(), webResourceError.getDescription().toString());
                // Only main-frame failures mark the page failed, so a broken image or script
                // inside the page still lets the page show.
                if (webResourceRequest.isForMainFrame()) {
                    pageError = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors are reported under the fixed code -11, and handler.cancel() stops the
                // load instead of proceeding.
                KtxKt.buryOnH5Error(TAG + "-->onReceivedSslError", view.getUrl(), "", 0, error.toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(-11, error.toString()));
                ExceptionUtils.dumpExceptionToSDCard(-11, error.toString());
                handler.cancel();
            }

            @Override
            @TargetApi(value = 21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses are only reported and leave pageError as it is, so they
                // alone never bring up the error view.
                KtxKt.buryOnH5Error(TAG + "-->onReceivedHttpError LOLLIPOP", view.getUrl(), request.getUrl() + "", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
                ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (!pageError) {
                    //页面正常
                    errorView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                // The spinner is hidden in both branches because the load has ended either way.
                loading.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        final WebSettings webSettings = mWebView.getSettings();
        // JavaScript is required for the JsApi bridge added below; DOM storage and the database
        // setting turn on the page's storage APIs.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setUseWideViewPort(true);
        //应用可以有缓存
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        //允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        //允许缓存
        webSettings.setAppCacheEnabled(true);

        // The mixed-content mode setting exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);   //图片等资源两者都可以
        }
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Exposes the JsApi bridge to the page, with this activity as both context and listener.
        JsApi.addJsApi(mWebView, this, this);

        // A tap on the error view reloads, which runs onPageStarted again and resets pageError.
        errorView.setOnClickListener((v) -> {
            mWebView.reload();
        });

        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollStop(int x, int y) {
            }

            @Override
            public void onBottom() {
            }

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Until 200dp of scroll, or while scrollThreshold is still unknown, the header
                // keeps its gradient drawable; the zero check also stops the division below from
                // dividing by zero.
                if (y < ScreenUtils.dp2px(200) || scrollThreshold == 0) {
                    flContent.setBackgroundResource(R.drawable.bg_gradient_video_top);
                } else {
                    // Clamps y so that progress cannot exceed 1 once the user scrolls past 200dp
                    // plus the threshold.
                    if ((y - ScreenUtils.dp2px(200)) > scrollThreshold) {
                        y = scrollThreshold + ScreenUtils.dp2px(200);
                    }
                    // Example, if 200dp is 600px and scrollThreshold is 200px: y = 700 gives (700
                    // − 600) / 200 = 0.5, alpha 0.1 + 0.5 × 0.9 = 0.55, toHexAlpha gives
                    // (int)140.25 = 140 = "8c", so the color is #8cFF8700; y = 900 is clamped to
                    // 800 and gives progress 1, fully opaque.
                    float progress = (y - ScreenUtils.dp2px(200)) * 1.0f / scrollThreshold;
                    if (progress >= 1.0f) {
                        progress = 1.0f;
                    }
                    // Exactly at 200dp progress is 0, which falls back to the gradient instead of
                    // a nearly clear color.
                    if (progress > 0f) {
                        // Builds #AARRGGBB from the computed alpha and the fixed RGB FF8700.
                        flContent.setBackgroundColor(Color.parseColor("#" + toHexAlpha(minAlpha + progress * (1f - minAlpha)) + "FF8700"));
                    } else {
                        flContent.setBackgroundResource(R.drawable.bg_gradient_video_top);
                    }
                }
            }
        });

        // start() does not put game_is_read, so it then defaults to 0 (unread).
        gameId = getIntent().getStringExtra("game_id");
        gameIsRead = getIntent().getIntExtra("game_is_read", 0);
        if (gameIsRead == 0) {
            tvShareTitle.setText("完成");
        } else {
            tvShareTitle.setText("已完成");
        }
        // The detail response sets gameUrl, gameName, gameCover and skillLabel through
        // getGameDetailSuccess; the view count request is queued alongside it.
        addRequest(presenter.getGameDetail(gameId));
        addRequest(presenter.addViewCount(gameId));
    }

    /**
     * Turns an alpha in 0..1 into a two-digit hex byte: 0.1 gives (int)25.5 = 25 = "19", 0.05
     * gives 12 = "c", padded to "0c", and 1.0 gives "ff"; callers keep the input within 0..1 by
     * clamping progress.
     */
    private String toHexAlpha(float alpha) {
        String hex = Integer.toHexString((int) (alpha * 255));
        if (hex.length() == 2) {
            return hex;
        } else {
            return "0" + hex;
        }
    }

    @Override
    public void hideGlobalLoading() {
        //覆盖父类的hideGlobalLoading方法，此方法不会将错误页显示出来
        runOnUiThread(() -> {
            // Runs on the UI thread and checks views for null because this can arrive after
            // onDestroy has set mWebView to null.
            if (errorView != null && mWebView != null && loading != null) {
                errorView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        long now = System.currentTimeMillis();
        // Reports the time on screen since the inherited pageStartTime before the activity pauses.
        BuryDataManager.getInstance().screenUb(now - pageStartTime, getPageName());
        super.onPause();
        if (scrollView != null) {
            // Saved so that onResume can scroll back to the same spot.
            scrollY = scrollView.getScrollY();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scrollView != null) {
            scrollView.scrollTo(0, scrollY);
        }
        // Sends a read on every resume; readGameSuccess reacts only the first time, while
        // gameIsRead is still 0.
        addRequest(presenter.readGame(gameId));
    }

    @Override
    protected void onDestroy() {
        // Releases the WeChat client, WebView and EventBus registration made in onCreate; mWebView
        // is set to null so late callbacks such as hideGlobalLoading skip it.
        wxApi.unregisterApp();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getGameDetailSuccess(GameDetailInfo gameDetailInfo) {
        gameUrl = gameDetailInfo.url;
        gameName = gameDetailInfo.name;
        gameCover = gameDetailInfo.cover;
        skillLabel = gameDetailInfo.skillLabel;
        // Loading the game url restarts the WebView load cycle set up in onCreate.
        mWebView.loadUrl(gameDetailInfo.url);
        ivPraise.setVisibility(View.VISIBLE);
        praiseCount = gameDetailInfo.totalPraise;
        // Under 10000 shows the number, 10000 to 99999 shows "1w+", and 100000 or more shows
        // "10w+"; for example 9999 shows "9999" and 12345 shows "1w+", while 0 or less hides the
        // count.
        if (praiseCount > 0) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            if (praiseCount < 10000) {
                tvPraiseCount.setText(praiseCount + "");
            } else if (praiseCount < 100000) {
                tvPraiseCount.setText("1w+");
            } else {
                tvPraiseCount.setText("10w+");
            }
        } else {
            tvPraiseCount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(gameDetailInfo.cover)) {
            sdvImage.setImageURI(gameDetailInfo.cover);
        }
        isPraise = gameDetailInfo.isPraise;
        updatePraiseIcon();
        BuryDataManager.getInstance().screenUb(getPageName(), "GameName", gameName);
    }

    @Override
    public void praiseGameSuccess() {
        ToastUtils.showShortMessage("已点赞");
        // Moves the local count instead of fetching it again, with the same thresholds as
        // getGameDetailSuccess, so 9999 likes becomes 10000 and shows "1w+".
        praiseCount++;
        if (praiseCount > 0) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            if (praiseCount < 10000) {
                tvPraiseCount.setText(praiseCount + "");
            } else if (praiseCount < 100000) {
                tvPraiseCount.setText("1w+");
            } else {
                tvPraiseCount.setText("10w+");
            }
        } else {
            tvPraiseCount.setVisibility(View.GONE);
        }
        isPraise = 1;
        praisePending = false;
        updatePraiseIcon();
    }

    @Override
    public void cancelPraiseGameSuccess() {
        ToastUtils.showShortMessage("已取消点赞");
        // Unliking from 1 reaches 0, which hides the count.
        praiseCount--;
        if (praiseCount <= 0) {
            tvPraiseCount.setVisibility(View.GONE);
        } else {
            tvPraiseCount.setVisibility(View.VISIBLE);
            if (praiseCount < 10000) {
                tvPraiseCount.setText(praiseCount + "");
            } else if (praiseCount < 100000) {
                tvPraiseCount.setText("1w+");
            } else {
                tvPraiseCount.setText("10w+");
            }
        }
        isPraise = 0;
        praisePending = false;
        updatePraiseIcon();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The threshold is computed once, on the first focus gain, and later focus changes keep
        // that value.
        if (hasFocus && scrollThreshold == 0) {
            scrollThreshold = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(48);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void showError(String msg, int code) {
        super.showError(msg, code);
        // Any failed request also releases the like guard so that the button works again.
        praisePending = false;
    }

    @Override
    public void readGameSuccess() {
        // Only the first successful read updates the label and posts the event, so repeat reads
        // from onResume change nothing here.
        if (gameIsRead == 0) {
            gameIsRead = 1;
            tvShareTitle.setText("已完成");
            EventBus.getDefault().post(new MessageEvent(11));
        }
    }

    /**
     * Picks the icon from isPraise, so callers must set isPraise first.
     */
    private void updatePraiseIcon() {
        if (isPraise == 0) {
            ivPraise.setText(IconFonts.ICON_PRIZE_NO());
        } else {
            ivPraise.setText(IconFonts.ICON_PRIZE());
        }
    }

    @OnClick(R.id.iv_praise)
    public void praise(View v) {
        // praisePending stays true until a success callback or showError clears it, so taps in
        // between are ignored.
        if (praisePending) {
            return;
        }
        praisePending = true;
        TipHelper.vibrate(this, 50);
        // A 0 sends a like; any other value sends an unlike.
        if (isPraise == 0) {
            cancelRequest();
            mDialogHelper.showDimDialog(this, "努力请求中...");
            addRequest(presenter.praiseGame(gameId));
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickLike", "GameName", gameName);
        } else {
            cancelRequest();
            mDialogHelper.showDimDialog(this, "努力请求中...");
            addRequest(presenter.cancelPraiseGame(gameId));
            BuryDataManager.getInstance().eventUb(getPageName(), "CancelLike", "GameName", gameName);
        }
    }

    @OnClick(R.id.iv_share)
    public void share(View v) {
        // gameName is only set by getGameDetailSuccess, so sharing is refused until the details
        // have loaded.
        if (TextUtils.isEmpty(gameName)) {
            ToastUtils.showErrorShortMessage("暂无数据，无法分享");
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShare", "GameName", gameName);
        // The first listener shares with stype 1 (timeline) and the second with 2 (chat session);
        // this plain share passes an empty name.
        shareDialog = new ShareDialog(this, (View.OnClickListener) view1 -> {
            shareDialog.dismiss();
            BuryDataManager.getInstance().eventUb(getPageName(), "Games_ClickShareSucceed");
            shareToWeChat(1, "");
        }, (View.OnClickListener) view12 -> {
            shareDialog.dismiss();
            BuryDataManager.getInstance().eventUb(getPageName(), "Games_ClickShareSucceed");
            shareToWeChat(2, "");
        });
        shareDialog.show();
    }

    @OnClick(R.id.tv_share_title)
    public void complete(View v) {
        if (TextUtils.isEmpty(gameName)) {
            ToastUtils.showErrorShortMessage("暂无数据，无法分享");
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFinish", "GameName", gameName);
        // Offers the same two choices as share, but passes gameName so the link's name parameter
        // is filled.
        completeShareDialog = new GameCompleteShareDialog(this, gameName, skillLabel,
                (View.OnClickListener) view1 -> {
                    completeShareDialog.dismiss();
                    BuryDataManager.getInstance().eventUb(getPageName(), "Games_ClickCompleteSucceed");
                    shareToWeChat(1, gameName);
                }, (View.OnClickListener) view12 -> {
            completeShareDialog.dismiss();
            BuryDataManager.getInstance().eventUb(getPageName(), "Games_ClickCompleteSucceed");
            shareToWeChat(2, gameName);
        });
        completeShareDialog.show();
    }

    private void shareToWeChat(int stype, String gName) {
        // For a gameUrl U and gName N, the link is U?source=share&name=N, with N appended as it
        // is; from share() it ends in "name=".
        String link = gameUrl + "?source=share&name=" + gName;
        String desc, thumbUrl;
        // Without a cover, the app icon is decoded and shared at once; with one, Glide fetches the
        // cover and the share happens in its callback.
        if (TextUtils.isEmpty(gameCover)) {
            desc = Preferences.getCylebexGameMain();
            thumbUrl = Preferences.getCylebexGameSub();
            if (TextUtils.isEmpty(desc)) {
                desc = "我和宝宝刚玩了亲子游戏：《" + gameName + "》，宝宝的「" + skillLabel + "」得到了发展，推荐给你。";
            } else {
                // In a template from preferences, {0} becomes the game name and {1} the skill
                // label, and String.replace swaps every occurrence; an empty template falls back
                // to a fixed sentence built from the same two values.
                if(desc.contains("{0}")){
                    desc = desc.replace("{0}",gameName);
                }
                if(desc.contains("{1}")){
                    desc = desc.replace("{1}",skillLabel);
                }
            }
            // thumbUrl falls back to a fixed text when the preference is empty and is passed on to
            // shareUrl under that name.
            if (TextUtils.isEmpty(thumbUrl)) {
                thumbUrl = "源自美国的早教专家";
            }
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
            // stype 1 picks the WeChat timeline; any other value picks a chat session.
            ShareUtils.shareUrl(stype == 1 ? ShareUtils.SHARE_TYPE.WECHAT_TIMELINE : ShareUtils.SHARE_TYPE.WECHAT_SESSION, wxApi, link, desc, thumbUrl, defaultBitmap);
        } else {
            // The dim dialog covers the download and is dismissed in both Glide callbacks.
            DialogHelper.getInstance().showDimDialog(this, "正在请求");
            Glide.with(this)
                    .asBitmap()
                    .load(gameCover)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            DialogHelper.getInstance().dismissDialog();
                            String desc = Preferences.getCylebexGameMain();
                            String thumbUrl = Preferences.getCylebexGameSub();
                            if (TextUtils.isEmpty(desc)) {
                                desc = "我和宝宝刚玩了亲子游戏：《" + gameName + "》，宝宝的「" + skillLabel + "」得到了发展，推荐给你。";
                            } else {
                                if(desc.contains("{0}")){
                                    desc = desc.replace("{0}",gameName);
                                }
                                if(desc.contains("{1}")){
                                    desc = desc.replace("{1}",skillLabel);
                                }
                            }
                            if (TextUtils.isEmpty(thumbUrl)) {
                                thumbUrl = "源自美国的早教专家";
                            }
                            // The cover is scaled by zoomImg and then resized to 120 × 120 before
                            // it is shared.
                            Bitmap bitmapTemp = ImageUtils.zoomImg(resource);
                            Bitmap bitmap = ImageUtils.resizeImage(bitmapTemp, 120, 120);
                            ShareUtils.shareUrl(stype == 1 ? ShareUtils.SHARE_TYPE.WECHAT_TIMELINE : ShareUtils.SHARE_TYPE.WECHAT_SESSION, wxApi, link, desc, thumbUrl, bitmap);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            DialogHelper.getInstance().dismissDialog();
                            ToastUtils.showErrorShortMessage("分享失败");
                        }
                    });
        }
    }

    /**
     * Overridden with an empty body; this screen reports through screenUb in onPause and
     * getGameDetailSuccess.
     */
    @Override
    protected void pageViewDataBury() {
    }

    @Override
    protected String getPageName() {
        // Name attached to every reporting call made from this screen.
        return "ParentGameDetail";
    }

    /**
     * Only game_id is put, so the screen opens with gameIsRead 0 and the unread label.
     */
    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("game_id", gameId);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread because it touches views; type 7 requests a read only while the
     * game is unread, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 7:
                if (gameIsRead == 0) {
                    mDialogHelper.showDimDialog(this, "正在请求");
                    addRequest(presenter.readGame(gameId));
                }
                break;
        }
    }
}
