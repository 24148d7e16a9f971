/*
 * Full-screen game tip page that slides up from the bottom and shows a web page in a Tencent X5
 * WebView, with a praise button and its count. onCreate reads the game id, background colour and
 * name from the intent, injects and attaches the presenter, and sets up the WebView before asking
 * for the detail. The success callback then fills in the praise state and loads the page URL. The
 * WebView client callbacks share hasPageError: it is cleared at page start, set by load errors,
 * and read at page finish to show either the page or an error view, which reloads when tapped. A
 * praising flag blocks repeat praise taps until the presenter reports success or an error.
 * onResume and onPause report a page view and the time spent on the page.
 */
package com.cylebex.enlighten.activity.vip;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.model.AlbumGameTipDetailInfo;
import com.cylebex.enlighten.mvp.contract.AlbumGameTipDetailContract;
import com.cylebex.enlighten.mvp.presenter.AlbumGameTipDetailPresenter;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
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
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class GameTipDetailActivity extends Activity implements AlbumGameTipDetailContract.View, JsApi.OnJsGameDetailListener {

    @Inject
    AlbumGameTipDetailPresenter presenter;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.loading)
    View loading;

    /**
     * Shown in place of the page when loading failed; tapping it reloads the WebView.
     */
    @BindView(R.id.error)
    View errorView;

    @BindView(R.id.iftv_praise)
    IconFontTextView iftvPraise;

    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;

    @BindView(R.id.iftv_collapse)
    IconFontTextView iftvCollapse;

    private Unbinder unbinder;

    /**
     * Cleared on every page start, set only by main-frame load failures, and read in
     * onPageFinished.
     */
    private boolean hasPageError;

    private String gameId;
    private String gameName;
    private String bkColor;

    /**
     * praise() and the event name treat exactly 1 as praised, while updatePraiseIcon treats any
     * non-zero value as praised.
     */
    private int praiseState;
    /**
     * Kept locally and adjusted by ±1 after each praise change instead of being fetched again.
     */
    private int praiseCount;
    private boolean praising = false;
    protected DialogHelper mDialogHelper = DialogHelper.getInstance();

    /**
     * A null context returns quietly without starting anything.
     */
    public static void openGameTipDetailActivity(Context context, String gameId, String bkColor, String gameName) {
        if (context == null) return;
        Intent mIntent = new Intent(context, GameTipDetailActivity.class);
        mIntent.putExtra("id", gameId);
        mIntent.putExtra("bk_color", bkColor);
        mIntent.putExtra("name",gameName);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entrance slides up from the bottom; close and the back key play the matching
        // slide-down exit.
        overridePendingTransition(R.anim.in_from_bottom_activity, 0);
        setContentView(R.layout.activity_game_tip_detail);
        unbinder = ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        Intent intentExtras = getIntent();
        gameId = intentExtras.getStringExtra("id");
        bkColor = intentExtras.getStringExtra("bk_color");
        gameName = intentExtras.getStringExtra("name");
        // The WebView clients must be in place before the detail request, because its success
        // callback calls loadUrl.
        setupWebView();
        presenter.getAlbumGameTipDetail(gameId, bkColor);
    }

    private void setupWebView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                hasPageError = false;
                // The page stays hidden and the loading view stays shown until onPageFinished
                // decides what to show. The null check skips the view updates once unbind has
                // cleared the fields.
                view.setVisibility(View.GONE);
                if (errorView == null) return;
                errorView.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                KtxKt.buryOnH5Error("GameTipDetailActivity-->onReceivedError", webView.getUrl(), failingUrl, errorCode, description,"");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorCode, description));
                ExceptionUtils.dumpExceptionToSDCard(errorCode, description);
                // This older callback marks the page failed unconditionally, while the newer one
                // below does so only for main-frame requests.
                hasPageError = true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The failing URL passed here is only the request's path, or an empty string when
                // the URI or path is null.
                KtxKt.buryOnH5Error("GameTipDetailActivity-->onReceivedError over M",view.getUrl() , request.getUrl() != null && request.getUrl().getPath() != null ? request.getUrl().getPath() : "",  error.getErrorCode(), error.getDescription().toString(),"");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
                ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());
                // Failures of sub-resources such as images are reported, but the page is still
                // shown.
                if (request.isForMainFrame()) hasPageError = true;
            }


            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                KtxKt.buryOnH5Error("GameTipDetailActivity-->onReceivedSslError", webView.getUrl(), "", 0, error.toString(), "");
                // Do not load pages whose certificate failed validation
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses are reported but do not set hasPageError, so the returned
                // page is still displayed.
                KtxKt.buryOnH5Error("GameTipDetailActivity-->onReceivedHttpError LOLLIPOP", view.getUrl(), request.getUrl()+"", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
                ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                if (errorView == null) return;
                // The error view and the web view are mutually exclusive, and the loading view is
                // hidden in both cases.
                if (!hasPageError) {
                    errorView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
                loading.setVisibility(View.GONE);
                super.onPageFinished(view, s);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the JsApi bridge added below. The app cache is capped at 8 *
        // 1024 * 1024 = 8 MiB and stored in the app's cache directory.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);

        // The activity is passed twice, once as the host and once as the
        // JsApi.OnJsGameDetailListener it implements.
        JsApi.addJsApi(webView, this, this);
        errorView.setOnClickListener(view -> webView.reload());
    }


    @Override
    protected void onResume() {
        super.onResume();
        pageViewDataBury();
        // Marks the start of the visible period. For example, a resume at 1000 ms and a pause at
        // 4500 ms report 3500 ms from onPause.
        pageStartTime = System.currentTimeMillis();
    }


    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "Name", gameName);
    }

    /**
     * Holds 0 until the first onResume.
     */
    protected long pageStartTime = 0;

    @Override
    protected void onPause() {
        super.onPause();
        long pageEndTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
    }

    private String getPageName() {
        return "GameTipDetail";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, which is why the WebView callbacks and
        // hideGlobalLoading check for null.
        if (unbinder != null)
            unbinder.unbind();
    }


    @OnClick(R.id.iftv_collapse)
    public void close() {
        finish();
        // Called after finish so the slide-down exit replaces the default close transition.
        overridePendingTransition(0, R.anim.out_to_bottom_activity);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.out_to_bottom_activity);
        super.onBackPressed();
    }

    @Override
    public void getAlbumGameTipDetailInfoSuccess(AlbumGameTipDetailInfo albumGameTipDetailInfo) {
        // A null detail leaves the page unloaded and the praise views untouched.
        if (albumGameTipDetailInfo == null) return;
        praiseCount = albumGameTipDetailInfo.praiseAmount;
        updatePraiseCount();
        praiseState = albumGameTipDetailInfo.isPraise;
        updatePraiseIcon();
        webView.loadUrl(albumGameTipDetailInfo.gameUrl);
    }

    private void updatePraiseCount() {
        // A count of zero or less hides the label. Below 10000 the exact number is shown; from
        // 10000 to 99999 the label is "1w+"; from 100000 up it is "10w+". For example, 12345 shows
        // "1w+".
        if (praiseCount > 0) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            if (praiseCount < 10000)
                tvPraiseCount.setText("" + praiseCount);
            else if (praiseCount < 100000)
                tvPraiseCount.setText("1w+");
            else
                tvPraiseCount.setText("10w+");
        } else {
            tvPraiseCount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iftv_praise)
    public void praise(View v) {
        // praising blocks repeat taps until a success callback or showError clears it.
        if (praising) return;
        praising = true;
        // The event name reflects the state before the request: "CancelLike" when already praised,
        // otherwise "ClickLike".
        BuryDataManager.getInstance().eventUb(getPageName(), praiseState==1?"CancelLike":"ClickLike", "Name", gameName);
        TipHelper.vibrate(this, 50);
        // The second argument is true when the request should cancel an existing praise.
        presenter.gameTipsPraise(gameId, praiseState == 1);
    }

    @Override
    public void onPraiseSuccess() {
        ToastUtils.showShortMessage("点赞成功");
        // For example, a count of 9999 becomes 10000 here and the label changes to "1w+".
        praiseCount = praiseCount + 1;
        updatePraiseCount();
        praiseState = 1;
        praising = false;
        updatePraiseIcon();
    }

    @Override
    public void onCancelPraiseSuccess() {
        ToastUtils.showShortMessage("取消点赞");
        // Cancelling from a count of 1 gives 0, which hides the count label.
        praiseCount = praiseCount - 1;
        updatePraiseCount();
        praiseState = 0;
        praising = false;
        updatePraiseIcon();
    }

    private void updatePraiseIcon() {
        // State 0 shows the not-praised glyph; any other value shows the praised glyph. The icon
        // is made visible only after the first update.
        if (praiseState == 0)
            iftvPraise.setText(IconFonts.ICON_PRIZE_NO());
        else
            iftvPraise.setText(IconFonts.ICON_PRIZE());
        iftvPraise.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideGlobalLoading() {
        // The work is posted to the UI thread so this method can be called from any thread. The
        // null check skips it once unbind has cleared the views.
        this.runOnUiThread(() -> {
            if (errorView == null || webView == null || loading == null) return;
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        });
    }



    @Override
    public void showError(String msg, int code) {
        // A failed praise request must not block later taps.
        praising = false;
        // Codes 103, 102 and 104 show fixed toast texts; any other code shows the message from the
        // caller.
        if (code == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (code == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (code == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {
            ToastUtils.showErrorShortMessage(msg);
        }
        // 401 / 402: login token no longer valid
        if (code == 401 || code == 402) {
            // The stored token is cleared before login opens in a new, cleared task, and this
            // screen finishes.
            Preferences.clearToken();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showLoading() {
        // The dim dialog comes from the shared DialogHelper instance, and hideLoading dismisses it
        // through the same helper.
        if(mDialogHelper != null){
            mDialogHelper.showDimDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if(mDialogHelper != null){
            mDialogHelper.dismissDialog();
        }
    }
}
