/*
 * Shows a full-screen-capable video player for a list of course videos, with a web page under it
 * that displays the content of the current video. onCreate reads the video list, start index, page
 * URL and related products from the intent, builds the player models, sets up the player and loads
 * the page. Selecting, advancing to or going back from a video updates the shared videoPosition,
 * relationProducts and contentUrl, then refreshes the related-products title button and reloads
 * the page. A WebViewClient tracks load errors in hasError so that the error view appears only
 * after a page finishes with a main-frame failure, and the lifecycle methods pause, resume and
 * release the player.
 */
package com.cylebex.enlighten.activity.sticko;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.StickoCourseDetailInfo;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.StickoLandscapeRelateDialog;
import com.cylebex.enlighten.view.StickoRelateDialog;
import com.cylebex.videoplayer.OnPlayerControlListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StickoGameVideoActivity extends BaseActivity implements JsApi.OnJsAudioDetailListener {

  @BindView(R.id.video_view)
  VideoPlayerView videoView;
  @BindView(R.id.detailRl)
  RelativeLayout detailRl;
  @BindView(R.id.webView)
  WebView mWebView;
  @BindView(R.id.error)
  View errorView;
  @BindView(R.id.loading)
  View loading;
  @BindView(R.id.contentLl)
  LinearLayout contentLl;

  /**
   * One player model per entry in videos, in the same order, so a player index also indexes
   * videos; stays null when the intent carries no videos.
   */
  private List<PlayerModel> playerModels;
  private List<StickoCourseDetailInfo.Videos> videos;
  private List<StickoCourseDetailInfo.RelationProducts> relationProducts;

  /**
   * Set by load errors and read when the page finishes; reset each time a page starts loading.
   */
  private boolean hasError;
  /**
   * Records that the player was playing when the activity paused, so onResume restarts only
   * playback the user did not stop.
   */
  private boolean pausedWhilePlaying;
  private String videoTitle;
  private String contentUrl;
  /**
   * Index into videos of the clip now playing; starts from the "video_pos" extra, default 0.
   */
  private int videoPosition;
  /**
   * Written into the player's tags as the SKU name.
   */
  private String skuName = "Sticko";

  /**
   * A single button created once and moved between the windowed and full-screen controllers as the
   * play mode changes.
   */
  private ImageView relateButton;
  private StickoRelateDialog relateDialog;
  private StickoLandscapeRelateDialog landscapeRelateDialog;

  /**
   * The casts are unchecked because serializable extras come back without their generic types.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sticko_game_video);
    ButterKnife.bind(this);
    getWindow().setStatusBarColor(Color.BLACK);
    // Pauses any audio that is still playing so it does not play over the video.
    if (AudioController.get().isPlay()) {
      AudioController.get().onPause();
    }

    Notifier.get().cancelAll();

    Intent intent = getIntent();
    videoTitle = intent.getStringExtra("video_title");
    contentUrl = intent.getStringExtra("video_content_url");
    videoPosition = intent.getIntExtra("video_pos", 0);
    relationProducts = (List<StickoCourseDetailInfo.RelationProducts>) intent.getSerializableExtra("sticko_game_relate");
    videos = (List<StickoCourseDetailInfo.Videos>) intent.getSerializableExtra("stick_whole_video");
    // A null or empty list leaves playerModels null; otherwise each video becomes one player model
    // at the same index.
    if (videos != null && videos.size() > 0) {
      playerModels = new ArrayList<>();
      for (StickoCourseDetailInfo.Videos it : videos) {
        playerModels.add(KtxKt.toPlayerModel(it.getVideo()));
      }
    }

    // The button must exist before refreshRelateButton runs, since that method places or removes
    // it on the controllers.
    createRelateButton();
    refreshRelateButton();
    setupPlayer();

    mWebView.setWebViewClient(new WebViewClient() {

      // A new load clears the previous error and shows the spinner until onPageFinished.
      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        hasError = false;
        errorView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
      }

      @Override
      public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        KtxKt.buryOnH5Error(TAG + "-->onReceivedError", webView.getUrl(), failingUrl, errorCode, description, "");
        MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorCode, description));
        ExceptionUtils.dumpExceptionToSDCard(errorCode, description);
        hasError = true;
      }

      // This callback also fires for sub-resources such as images, so only a main-frame failure
      // sets hasError and shows the error view.
      @TargetApi(Build.VERSION_CODES.M)
      @Override
      public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        String path;
        if (request.getUrl() != null && request.getUrl().getPath() != null) {
          path = request.getUrl().getPath();
        } else {
          path = "";
        }
        KtxKt.buryOnH5Error(TAG + "-->onReceivedError over M", webView.getUrl(), path, error.getErrorCode(), error.getDescription().toString(), "");
        MobclickAgent.reportError(getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
        ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());
        if (request.isForMainFrame()) {
          hasError = true;
        }
      }

      // Cancelling the handler stops the load on any certificate error; the error is reported but
      // the page is not shown.
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        KtxKt.buryOnH5Error(TAG + "-->onReceivedSslError", view.getUrl(), "", 0, error.toString(), "");
        MobclickAgent.reportError(getApplicationContext(), new CylebexException(-11, error.toString()));
        ExceptionUtils.dumpExceptionToSDCard(-11, error.toString());
        handler.cancel();
      }

      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest req, WebResourceResponse rep) {
        KtxKt.buryOnH5Error(TAG + "-->onReceivedHttpError LOLLIPOP", view.getUrl(), req.getUrl() + "", rep.getStatusCode(), rep.getReasonPhrase(), "");
        MobclickAgent.reportError(getApplicationContext(), new CylebexException(rep.getStatusCode(), "url = " + req.getUrl() + "; desc = " + rep.getReasonPhrase()));
        ExceptionUtils.dumpExceptionToSDCard(rep.getStatusCode(), "url = " + req.getUrl() + "; desc = " + rep.getReasonPhrase());
        super.onReceivedHttpError(view, req, rep);
      }

      // Whether the error view appears depends on hasError as set during this load; the spinner is
      // hidden in both cases.
      @Override
      public void onPageFinished(WebView webView, String s) {
        if (!hasError) {
          errorView.setVisibility(View.GONE);
        } else {
          errorView.setVisibility(View.VISIBLE);
        }
        loading.setVisibility(View.GONE);
        super.onPageFinished(webView, s);
      }
    });
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    // 设置是否支持viewport属性
    settings.setUseWideViewPort(true);
    mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
    if (Build.VERSION.SDK_INT >= 21) {
      mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    // Registers the JavaScript bridge with this activity as its listener, before the first URL is
    // loaded.
    JsApi.addJsApi(mWebView, this, this);
    mWebView.loadUrl(contentUrl);

    // Tapping the error view reloads the current page, which runs onPageStarted and resets
    // hasError.
    errorView.setOnClickListener(v -> mWebView.reload());

    // Gives the player a 16:9 height from the screen width; for example a width of 1080 gives 1080
    // × 9 / 16 = 607.5, which the cast truncates to 607.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoView.getLayoutParams();
    params.height = (int) (ScreenUtils.getScreenWidth() * 9f / 16f);
    videoView.setLayoutParams(params);
  }

  /**
   * Shows the related-products button only when the current video has related products, on
   * whichever controller matches the play mode.
   */
  private void refreshRelateButton() {
    if (KtxKt.isNotEmpty(relationProducts)) {
      BuryDataManager.getInstance().eventUb(getPageName(), "ShowShop");
      // A button that is already attached is removed from both controllers first, so it is never
      // present in two places or added twice.
      if (relateButton.getParent() != null) {
        videoView.getControllerWindow().removeCustomTitleButton(relateButton);
        videoView.getControllerFullScreen().removeCustomTitleButton(relateButton);
      }
      // Play mode 1 uses the windowed controller; any other mode uses the full-screen controller.
      if (videoView.getCurrentPlayMode() == 1) {
        videoView.getControllerWindow().addCustomTitleButton(relateButton, 0);
      } else {
        videoView.getControllerFullScreen().addCustomTitleButton(relateButton, 0);
      }
    } else {
      videoView.getControllerWindow().removeCustomTitleButton(relateButton);
      videoView.getControllerFullScreen().removeCustomTitleButton(relateButton);
    }
  }

  private void createRelateButton() {
    relateButton = new ImageView(this);
    relateButton.setImageResource(R.mipmap.ic_sticko_game_relate);
    // Opens the portrait dialog in play mode 1 and the landscape dialog in any other mode; each
    // dialog is created on first use and reused, and always shows the current relationProducts.
    relateButton.setOnClickListener(v -> {
      BuryDataManager.getInstance().eventUb(getPageName(), "ClickShop");
      BuryDataManager.getInstance().eventUb(getPageName(), "ShowItem");
      if (videoView.getCurrentPlayMode() == 1) {
        if (relateDialog == null) {
          relateDialog = new StickoRelateDialog(this);
        }
        relateDialog.show(relationProducts);
      } else {
        if (landscapeRelateDialog == null) {
          landscapeRelateDialog = new StickoLandscapeRelateDialog(this);
        }
        landscapeRelateDialog.show(relationProducts);
      }
    });
  }

  /**
   * The tags set here identify the page, the video type and the SKU to the player.
   */
  private void setupPlayer() {
    videoView.setTag(R.id.tag_page_name, getPageName());
    videoView.setTag(R.id.tag_video_type, "StickoGame");
    videoView.setTag(R.id.tag_sku_name, skuName);
    videoView.getControllerWindow().withScreencast();
    videoView.setEnableReplayNextButton(true);
    // Full-screen changes hide or show the details area and move the related button to the
    // matching controller.
    videoView.setOnPlayerControlListener(new OnPlayerControlListener() {
      @Override
      public void onAnchor(int position) {
      }

      @Override
      public void onReplay(int position) {
      }

      @Override
      public void onStartFullScreen() {
        detailRl.setVisibility(View.GONE);
        refreshRelateButton();
      }

      @Override
      public void onStopFullScreen() {
        detailRl.setVisibility(View.VISIBLE);
        refreshRelateButton();
      }

      // Uses the index passed in, unlike onNext and onPrevious, which step from the stored
      // videoPosition.
      @Override
      public void onSelect(int position, int totalSize) {
        videoPosition = position;
        StickoCourseDetailInfo.Videos video = videos.get(videoPosition);
        relationProducts = video.getRelationProducts();
        contentUrl = video.getVideo().getContentUrl();
        refreshRelateButton();
        mWebView.loadUrl(contentUrl);
      }

      // Moves from the stored index, so after clip 2 the next clip is read from videos at index 3,
      // and its products and page replace the current ones.
      @Override
      public void onNext(int position) {
        videoPosition++;
        StickoCourseDetailInfo.Videos video = videos.get(videoPosition);
        relationProducts = video.getRelationProducts();
        contentUrl = video.getVideo().getContentUrl();
        refreshRelateButton();
        mWebView.loadUrl(contentUrl);
      }

      @Override
      public void onPrevious(int position) {
        videoPosition--;
        StickoCourseDetailInfo.Videos video = videos.get(videoPosition);
        relationProducts = video.getRelationProducts();
        contentUrl = video.getVideo().getContentUrl();
        refreshRelateButton();
        mWebView.loadUrl(contentUrl);
      }
    });
    // Starts playback of the whole list at videoPosition; the final argument is passed as true.
    videoView.playMultiModel(playerModels, videoPosition, true);
  }

  /**
   * Posts to the UI thread so it may be called from any thread, and does nothing once onDestroy
   * has set mWebView to null.
   */
  @Override
  public void hideGlobalLoading() {
    runOnUiThread(() -> {
      if (errorView != null && mWebView != null && loading != null) {
        errorView.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (pausedWhilePlaying) {
      videoView.onResume();
      pausedWhilePlaying = false;
    }
  }

  /**
   * The playing state is read before the player is paused, because after the pause it would always
   * report not playing.
   */
  @Override
  protected void onPause() {
    super.onPause();
    if (videoView.isPlaying()) {
      pausedWhilePlaying = true;
    }
    videoView.onPause();
  }

  /**
   * The web view is destroyed and nulled before the player is released, which also makes later
   * hideGlobalLoading calls do nothing.
   */
  @Override
  protected void onDestroy() {
    if (mWebView != null) {
      mWebView.destroy();
      mWebView = null;
    }
    videoView.release();
    super.onDestroy();
  }

  /**
   * On API 21 and above, content is laid out under the status bar and the bar is drawn
   * transparent; on older versions the translucent-status flag is used instead.
   */
  protected void setStatusBarFullTransparent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      //把statusbar设为透明
      window.setStatusBarColor(Color.TRANSPARENT);
    } else {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  /**
   * Used as the player's page tag and as the page name for every event this screen reports.
   */
  @Override
  protected String getPageName() {
    return "StickoGame";
  }
}
