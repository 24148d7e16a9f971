/*
 * Shows one game's detail page, whose body is a web page loaded into a WebView. onCreate binds
 * views, injects and attaches the presenter, and sets up the WebView, the scroll fade and the lock
 * panel. It then asks the presenter for the game's details and to count a view.
 * getGameDetailSuccess loads the returned URL and fills the praise count, icon and cover. Praise
 * taps, read reporting and the WebView callbacks share fields: praiseLocked blocks taps until a
 * success or error callback, readReported limits the type-11 event to one post, and pageError
 * carries errors from the error callbacks to onPageFinished.
 */
package com.cylebex.enlighten.activity.content.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.GameDetailInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.mvp.contract.GameDetailContract;
import com.cylebex.enlighten.mvp.presenter.GameDetailPresenter;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDetailActivity extends BaseActivity implements GameDetailContract.View, JsApi.OnJsGameDetailListener {

  @BindView(R.id.fl_content)
  FrameLayout flContent;
  @BindView(R.id.webView)
  WebView mWebView;
  @BindView(R.id.sdv_image)
  SimpleDraweeView sdvImage;
  @Inject
  public GameDetailPresenter presenter;
  @BindView(R.id.layout_bottom_lock)
  ConstraintLayout layoutBottomLock;
  @BindView(R.id.tv_lock_title)
  TextView tvLockTitle;
  @BindView(R.id.tv_lock_desc)
  TextView tvLockDesc;
  @BindView(R.id.tv_lock_event)
  TextView tvLockEvent;
  @BindView(R.id.cl_contact)
  ConstraintLayout clContact;

  @BindView(R.id.iv_praise)
  IconFontTextView ivPraise;
  @BindView(R.id.tv_praise_count)
  TextView tvPraiseCount;

  @BindView(R.id.scroll_view)
  ObservableScrollView scrollView;
  @BindView(R.id.vip_game_detail_banner)
  BGABanner mBanner;

  @BindView(R.id.error)
  View errorView;
  @BindView(R.id.loading)
  View loading;

  /**
   * Created and registered in onCreate and unregistered in onDestroy.
   */
  public IWXAPI wxApi;

  public String gameId;
  public String gameName;
  /**
   * Set on each accepted praise tap and cleared only by praiseGameSuccess, cancelPraiseGameSuccess
   * or showError; while it is set, further taps are ignored.
   */
  public boolean praiseLocked = false;
  public long praiseCount;
  /**
   * Reset in onPageStarted, set by the error callbacks, and read in onPageFinished to choose
   * between the web view and the error view.
   */
  public boolean pageError;
  /**
   * 0 until the first readGameSuccess, then 1; it gates the event post there and the type-7
   * handling in onMessageEvent.
   */
  public int readReported;
  /**
   * Stays 0 until the window first gains focus, which keeps the scroll fade off until then;
   * afterwards it is the scroll distance over which the header goes from faint to opaque.
   */
  public int topOffset;

  /**
   * Saved in onPause and restored in onResume so the page returns to the same scroll position.
   */
  public int scrollOffset = 0;

  /**
   * 0 means not praised and any other value means praised; taken from the server's isPraise, then
   * flipped by the praise success callbacks.
   */
  public int praiseState;

  /**
   * Lowest header opacity once the fade has started; alpha values in 0..1 are mapped into 0.1..1.
   */
  public float minAlpha = 0.1f;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_detail);
    ButterKnife.bind(this);
    // Injection must happen before the next line, because attachView is called on the injected
    // presenter field.
    MainApplication.getInstance().getBaseComponent().inject(this);
    presenter.attachView(this);
    EventBus.getDefault().register(this);
    wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
    wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    SystemUtils.initSystemBar(flContent);
    SystemUtils.setStatusBarFullTransparent(this);
    getWindow().setFormat(PixelFormat.TRANSLUCENT);

    mWebView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        // pageError reflects only errors since the last onPageStarted, so this decides whether the
        // finished load is shown or replaced by the error view.
        if (!pageError) {
          errorView.setVisibility(View.GONE);
          mWebView.setVisibility(View.VISIBLE);
        }else {
          errorView.setVisibility(View.VISIBLE);
          mWebView.setVisibility(View.GONE);
        }
        loading.setVisibility(View.GONE);
        super.onPageFinished(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared at each start so that an error from an earlier load does not hide a successful
        // reload.
        pageError = false;
        mWebView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        BugReportUtilsKt.reportError(getApplicationContext(), new CylebexException(errorCode, description));
        // This overload sets pageError for any error, while the request-based overload below sets
        // it only for main-frame failures.
        pageError = true;
      }

      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP error statuses are only reported; pageError is left alone, so the page is still
        // shown when it finishes.
        BugReportUtilsKt.reportError(getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
        super.onReceivedHttpError(view, request, errorResponse);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        BugReportUtilsKt.reportError(getApplicationContext(), new CylebexException(ERROR_FAILED_SSL_HANDSHAKE, error.toString()));
        // Cancelling stops the load on any certificate error instead of continuing.
        handler.cancel();
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        BugReportUtilsKt.reportError(getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
        // Failures of sub-resources such as images or scripts are reported but do not switch the
        // screen to the error view.
        if (request.isForMainFrame()) {
          pageError = true;
        }
      }
    });
    mWebView.setWebChromeClient(new WebChromeClient() {

      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
      }
    });

    WebSettings settings = mWebView.getSettings();
    // Scripts are on for the page, and JsApi.addJsApi below receives this activity for its
    // game-detail callbacks.
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setAllowFileAccess(true);
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
    JsApi.addJsApi(mWebView, this, this);

    // Reloading the current URL restarts the onPageStarted, onPageFinished cycle, which resets
    // pageError and the visible views.
    errorView.setOnClickListener(this::reloadPage);

    scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
      @Override
      public void onBottom() {

      }

      @Override
      public void onScrollChanged(ObservableScrollView view, int x, int y, int llx, int lly) {
        // With P = dp2px(200), the fade runs over scroll y from P to P + topOffset. Example: P =
        // 400, topOffset = 100, y = 450 gives alpha 0.5, mapped to 0.5 * 0.9 + 0.1 = 0.55, which
        // alphaHex turns into "8c" for the color "#8cFF8700". At y = P the alpha is 0 and the
        // gradient drawable is used instead.
        if (y >= ScreenUtils.dp2px(200) && topOffset != 0) {
          if((y - ScreenUtils.dp2px(200)) > topOffset){
            y = topOffset + ScreenUtils.dp2px(200);
          }
          float alpha = (y - ScreenUtils.dp2px(200)) * 1f / topOffset;
          if (alpha >= 1){
            alpha = 1;
          }
          if (alpha > 0) {
            flContent.setBackgroundColor(Color.parseColor("#" + alphaHex((alpha *(1- minAlpha)) + minAlpha) + "FF8700"));
          } else {
            flContent.setBackgroundResource(R.drawable.bg_gradient_video_top);
          }
        } else {
          flContent.setBackgroundResource(R.drawable.bg_gradient_video_top);
        }
      }

      @Override
      public void onScrollStop(int x, int y) {

      }
    });

    // When free content is not allowed, the lock panel is shown and scrolling is disabled. Its
    // texts come from one of three branches: activation expired, subscribe-task card, or neither.
    if (KtxKt.canUseFreeContent()) {
      layoutBottomLock.setVisibility(View.GONE);
      scrollView.setEnabled(true);
    } else {
      layoutBottomLock.setVisibility(View.VISIBLE);
      scrollView.setEnabled(false);
      if (KtxKt.isForeverNotActivateAndExperienceDated()){
        tvLockTitle.setText("激活 App 权益，解锁全部内容");
        tvLockDesc.setVisibility(View.GONE);
        tvLockEvent.setText("立即激活");
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowMemberActivate", "GameName", gameName);
      }else {
        PersonInfo personInfo = MainApplication.personInfo;
        if (personInfo != null && personInfo.vipCard != null && personInfo.vipCard.subscribeTask){
          tvLockTitle.setText("内容已到期");
          if(KtxKt.needHidePaidView()){
            tvLockDesc.setVisibility(View.GONE);
            clContact.setVisibility(View.GONE);
          }else {
            tvLockDesc.setVisibility(View.VISIBLE);
            tvLockDesc.setText("购买育儿好课，即可免费解锁该内容。");
            tvLockEvent.setText("立即购买");
            clContact.setVisibility(View.VISIBLE);
          }
          BuryDataManager.getInstance().eventUb(getPageName(), "ShowNonmemberBuyPop", "GameName", gameName);
        }else {
          BuryDataManager.getInstance().eventUb(getPageName(), "ShowNonmemberOfficial", "GameName", gameName);
          tvLockTitle.setText("关注公众号延期，获取App权益");
          tvLockDesc.setVisibility(View.GONE);
          tvLockEvent.setText("立即激活");
        }
      }
    }

    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("GameName", gameName);

    // Chooses among the same three cases as the lock panel above: the activation dialog, the
    // contact screen for subscribe tasks, or the postpone dialog.
    clContact.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(KtxKt.isForeverNotActivateAndExperienceDated()){
          BuryDataManager.getInstance().eventUb(getPageName(), "ClickActivate", "GameName", gameName);
          KtxKt.showForeverActivateDialog(GameDetailActivity.this, getPageName(), params);
        }else{
          if (KtxKt.isSubscribeTask()) {
            KtxKt.toContacting(GameDetailActivity.this, "freeCourse");
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickNonmemberBuy", "GameName", gameName);
          }else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickNonmemberOfficialRenew", "GameName", gameName);
            KtxKt.showPostponeDialog(GameDetailActivity.this, getPageName(), params);
          }
        }
      }
    });

    // The "game_id" extra is the one put by start(); both requests below and every later request
    // use this id.
    gameId = getIntent().getStringExtra("game_id");
    addRequest(presenter.getGameDetail(gameId));
    addRequest(presenter.addViewCount(gameId));
  }


  private void reloadPage(View view) {
    mWebView.reload();
  }

  /**
   * 透明度 转16进制
   */
  public final String alphaHex(float alpha) {
    // The cast truncates, and one-digit results are left-padded so the value always fills the two
    // alpha digits of a color string. For example, 0.05 gives 12, so "c" becomes "0c", and 1.0
    // gives 255, which is "ff".
    String alphaHex = Integer.toHexString((int) (alpha * 255));
    if (alphaHex.length() == 2) {
      return alphaHex;
    } else {
      return "0" + alphaHex;
    }
  }

  @Override
  public void onDestroy() {
    wxApi.unregisterApp();
    // The WebView is destroyed and the field nulled; showWebContent checks for this null because
    // it can run from a posted runnable after destruction.
    if (mWebView != null) {
      mWebView.destroy();
      mWebView = null;
    }
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // Event type 7 requests a read report only if none has succeeded yet, showing a dim dialog
    // while it runs.
    if (event.type == 7 && readReported == 0) {
      mDialogHelper.showDimDialog(this, "正在请求");
      addRequest(presenter.readGame(gameId));
    }
  }

  @Override
  public void onPause() {
    long currentTime = System.currentTimeMillis();
    // Reports the time spent on screen since pageStartTime before pausing.
    BuryDataManager.getInstance().screenUb(currentTime - pageStartTime, getPageName());
    super.onPause();
    if (scrollView != null){
      scrollOffset = scrollView.getScrollY();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (scrollView != null){
      scrollView.scrollTo(0, scrollOffset);
    }
    // Sent on every resume, including the first one after onCreate; readGameSuccess posts its
    // event only once whatever the number of successes.
    addRequest(presenter.readGame(gameId));
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    // The status bar height plus 48dp is computed on the first focus gain only; later focus
    // changes keep the value.
    if (hasFocus && topOffset == 0) {
      topOffset = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(48);
    }
    super.onWindowFocusChanged(hasFocus);
  }

  @OnClick(R.id.iv_praise)
  public void praise(View v) {
    // Blocks a second praise or unpraise request while one is pending; praiseState decides which
    // of the two requests is sent.
    if (praiseLocked) {
      return;
    }
    praiseLocked = true;
    TipHelper.vibrate(this, 50);
    if (praiseState == 0) {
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

  @Override
  public void getGameDetailSuccess(GameDetailInfo gameDetailInfo) {
    gameName = gameDetailInfo.name;
    mWebView.loadUrl(gameDetailInfo.url);
    ivPraise.setVisibility(View.VISIBLE);
    praiseCount = gameDetailInfo.totalPraise;
    // Display rule: 1 to 9999 is shown as the number, 10000 to 99999 as "1w+", 100000 and above as
    // "10w+", and 0 or less hides the label. For example, 23456 shows "1w+".
    if (praiseCount > 0) {
      tvPraiseCount.setVisibility(View.VISIBLE);
      if (praiseCount < 10000) {
        tvPraiseCount.setText("" + praiseCount);
      }else if (praiseCount < 100000) {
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
    praiseState = gameDetailInfo.isPraise;
    updatePraiseIcon();

    BuryDataManager.getInstance().screenUb(getPageName(), "GameName", gameName);
  }

  public final void updatePraiseIcon() {
    if (praiseState == 0) {
      ivPraise.setText(IconFonts.ICON_PRIZE_NO());
    } else {
      ivPraise.setText(IconFonts.ICON_PRIZE());
    }
  }

  @Override
  public void pageViewDataBury() {

  }

  @Override
  public void praiseGameSuccess() {
    ToastUtils.showShortMessage("已点赞");
    // Updates the count locally instead of refetching, using the same formatting as
    // getGameDetailSuccess, then releases the tap lock.
    praiseCount++;
    if (praiseCount > 0) {
      tvPraiseCount.setVisibility(View.VISIBLE);
      if (praiseCount < 10000) {
        tvPraiseCount.setText("" + praiseCount);
      }else if (praiseCount < 100000) {
        tvPraiseCount.setText("1w+");
      } else {
        tvPraiseCount.setText("10w+");
      }
    } else {
      tvPraiseCount.setVisibility(View.GONE);
    }
    praiseState = 1;
    praiseLocked = false;
    updatePraiseIcon();
  }

  @Override
  public void cancelPraiseGameSuccess() {
    ToastUtils.showShortMessage("已取消点赞");
    // A count that falls to 0 hides the label through the else branch below.
    praiseCount--;
    if (praiseCount > 0) {
      tvPraiseCount.setVisibility(View.VISIBLE);
      if (praiseCount < 10000) {
        tvPraiseCount.setText("" + praiseCount);
      }else if (praiseCount < 100000) {
        tvPraiseCount.setText("1w+");
      } else {
        tvPraiseCount.setText("10w+");
      }
    } else {
      tvPraiseCount.setVisibility(View.GONE);
    }
    praiseState = 0;
    praiseLocked = false;
    updatePraiseIcon();
  }

  @Override
  public void readGameSuccess() {
    // Only the first success posts MessageEvent(11); later successes from onResume or type-7
    // events do nothing.
    if (readReported == 0) {
      readReported = 1;
      EventBus.getDefault().post(new MessageEvent(11));
    }
  }

  @Override
  public void hideGlobalLoading() {
    // Forces the web content visible and hides the error and loading views on the UI thread,
    // whatever pageError says.
    runOnUiThread(GameDetailActivity.this::showWebContent);
  }

  @Override
  public void showError(String errMsg, int errCode) {
    super.showError(errMsg, errCode);
    // Releasing the lock lets the user retry praising after a failed request.
    praiseLocked = false;
  }

  private void showWebContent() {
    // Returns without changes when any view is gone, as after onDestroy nulls mWebView.
    if (errorView == null || mWebView == null || loading == null) {
      return;
    }
    errorView.setVisibility(View.GONE);
    mWebView.setVisibility(View.VISIBLE);
    loading.setVisibility(View.GONE);
  }

  @Override
  public String getPageName() {
    return "ParentGameDetail";
  }

  public static void start(Context context, String id) {
    Intent starter = new Intent(context, GameDetailActivity.class);
    starter.putExtra("game_id", id);
    IntentExtensionKt.startActivitySafely(starter, context);
  }

}
