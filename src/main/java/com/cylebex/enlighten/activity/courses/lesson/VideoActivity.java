/*
 * Hosts one lesson video whose player can shrink into a corner while a lesson document web page
 * fills the screen. The integer video type passed through the launch intent decides everything
 * else: the playlist, the web view setup, the banner, the player controls and the page name used
 * for analytics. onCreate reads the intent extras into fields before setupPlayer and getPageName
 * read them, then starts playback of either a playlist or a single model. teach and
 * animateBackToWindow animate the player between its full slot and the holder, and clear
 * backEnabled while each animation runs so the back and close buttons do nothing mid-transition.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.OnBannerBuryListener;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.DeprecatedBannerInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.contract.VideoContract;
import com.cylebex.enlighten.mvp.presenter.VideoPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.videoplayer.DefaultPlayerStateListener;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 说明：视频页面
 */
public class VideoActivity extends BaseActivity implements VideoContract.View, JsApi.OnJsAudioDetailListener {

  @BindView(R.id.video_view) VideoPlayerView videoView;
  @BindView(R.id.video_holder) View videoHolder;
  @BindView(R.id.webView) WebView mWebView;
  @BindView(R.id.ll_top_close) LinearLayout llTopClose;
  @BindView(R.id.iv_bar_play) IconFontTextView ivBarPlay;
  @BindView(R.id.ll_video_bar) LinearLayout llVideoBar;
  @BindView(R.id.rl_top_title) RelativeLayout rlTopTitle;
  @BindView(R.id.ll_top_content) LinearLayout llTopContent;
  @BindView(R.id.iv_bottom) SimpleDraweeView sdvBottomImg;
  @BindView(R.id.loading) View loading;
  @BindView(R.id.error) View errorView;
  @BindView(R.id.tv_video_name) BDTextView tvVideoName;
  @BindView(R.id.tv_video_zh_name) ZhXiTextView tvVideoZhName;
  @BindView(R.id.tv_teach) IconFontTextView tvTeach;
  @BindView(R.id.ll_banner) RelativeLayout mBannerLayout;
  @BindView(R.id.video_banner) BGABanner mVideoBanner;
  @Inject public VideoPresenter videoPresenter;
  /**
   * Set only from the intent; each branch in onCreate, setupPlayer and getPageName switches on it,
   * and the banner loads only when it is 0.
   */
  public int videoType = 0;
  /**
   * Start index into videoList, read only for types 1, 3 and 4.
   */
  public int videoPos;
  public boolean needCacheVideo = true;
  public String themeImg, themeColor;
  public String buryVideoType = "";
  public String skuName;
  /**
   * Cleared when a teach or back-to-window animation starts and set again when it ends; the back
   * and close handlers return early while it is false.
   */
  public boolean backEnabled = true;
  public VideoInfo videoInfo;
  /**
   * Stays null unless the type is 1, 3 or 4, so every other type plays a single model.
   */
  public List<VideoInfo> videoList;
  /**
   * videoY of 0 is the "not yet measured" sentinel that teach checks before caching the window
   * positions of the player and its holder.
   */
  public float videoY, holderX, holderY;
  /**
   * Set by onPause only if the player was running, so onResume restarts only playback that the
   * pause interrupted.
   */
  public boolean resumePlayback;
  public CommonBannerAdapter<DeprecatedBannerInfo> bannerAdapter;
  /**
   * Filled by the banner display callback so that closing the banner can report which URLs were on
   * screen.
   */
  public List<String> bannerUrls = new ArrayList<>();
  /**
   * Reset when each page load starts and set by the error callbacks; onPageFinished reads it to
   * choose between the error view and the hidden web view.
   */
  public boolean loadError;

  /**
   * 在 activity 调起视频 activity
   * @param context 环境接口
   * @param videoInfo     视频信息
   * @param videoBuryType 视频类型 埋点使用
   * @param videoCacheList 视频缓存列表
   * @param needCacheVideo 是否需要缓存
   * @param videoType 视频类型： 基本类型 + 内嵌网页类型
   */
  public static void start(Context context, VideoInfo videoInfo, String videoBuryType, ArrayList<VideoInfo> videoCacheList,
      boolean needCacheVideo, int videoType,String skuName,int index,String themeImg,String themeColor) {
    // The extra keys written here must match the keys onCreate reads; "video_list" and "video_pos"
    // are read back only for types 1, 3 and 4.
    Intent intent = new Intent(context, VideoActivity.class);
    intent.putExtra("videoInfo", videoInfo);
    intent.putExtra("bury_video_type", videoBuryType);
    intent.putExtra("video_list", videoCacheList);
    intent.putExtra("need_cache_video", needCacheVideo);
    intent.putExtra("video_type", videoType);
    intent.putExtra("sku_name", skuName);
    intent.putExtra("video_pos", index);
    intent.putExtra("lesson_video_theme_img", themeImg);
    intent.putExtra("lesson_video_theme_color", themeColor);
    IntentExtensionKt.startActivitySafely(intent,context);
  }

  private void hideErrorAndLoading() {
    // mWebView is nulled in onDestroy, so this check also makes a late call after destruction do
    // nothing.
    if (null == errorView || null == mWebView || null == loading) return;

    errorView.setVisibility(View.GONE);
    loading.setVisibility(View.GONE);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video);
    // Binding has to come before any use of the annotated view fields below.
    ButterKnife.bind(this);
    if (AudioController.get().isPlay()) {
      AudioController.get().onPause();
    }
    Notifier.get().cancelAll();
    // Injection must come before attachView, because videoPresenter is null until the component
    // fills it.
    MainApplication.getInstance().getBaseComponent().inject(this);
    videoPresenter.attachView(this);

    Intent intent = getIntent();
    themeImg = intent.getStringExtra("lesson_video_theme_img");
    themeColor = intent.getStringExtra("lesson_video_theme_color");
    buryVideoType = intent.getStringExtra("bury_video_type");
    // The image height keeps a fixed 4.6875 aspect ratio to the screen width; for example, a 1080
    // px wide screen gets 1080 / 4.6875 = 230.4, cast to 230 px.
    FrescoUtils.setImageUrl(sdvBottomImg, themeImg, ScreenUtils.getScreenWidth(),
        (int) (ScreenUtils.getScreenWidth() / 4.6875F));
    // Falls back to the given default colour when the theme colour extra is absent or cannot be
    // parsed.
    rlTopTitle.setBackgroundColor(Util.parseColor(themeColor, "#e5f1e1"));
    videoInfo = (VideoInfo) intent.getSerializableExtra("videoInfo");
    videoType = intent.getIntExtra("video_type", 0);
    needCacheVideo = intent.getBooleanExtra("need_cache_video", true);
    skuName = intent.getStringExtra("sku_name");
    // Runs only after videoType, skuName and videoInfo are set, because setupPlayer tags the
    // player with them and switches on the type. buryVideoType was read earlier for the same
    // reason.
    setupPlayer();
    tvVideoName.setText(videoInfo.name);
    if (TextUtils.isEmpty(videoInfo.zhName)) {
      tvVideoZhName.setVisibility(View.GONE);
    } else {
      tvVideoZhName.setVisibility(View.VISIBLE);
      tvVideoZhName.setText(videoInfo.zhName);
    }
    BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", videoInfo.name);
    
    // Playlist types keep the lesson document hidden. Type 2 shows the top content without the
    // teach button or banner. Type 0 and any other value set up and load the document web view.
    if (videoType == 1 || videoType == 3 || videoType == 4) {
      videoList = (List<VideoInfo>) getIntent().getSerializableExtra("video_list");
      videoPos = getIntent().getIntExtra("video_pos", 0);
    } else if (videoType == 2) {
      tvTeach.setVisibility(View.INVISIBLE);
      mVideoBanner.setVisibility(View.GONE);
      llTopContent.setVisibility(View.VISIBLE);
    } else {
      tvTeach.setVisibility(View.VISIBLE);
      mVideoBanner.setVisibility(View.VISIBLE);
      mWebView.setWebViewClient(new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String s) {
          // A successful load still leaves the web view hidden; only teach makes it visible.
          if (!loadError) {
            errorView.setVisibility(View.GONE);
          } else {
            errorView.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
          }
          loading.setVisibility(View.GONE);
          super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
          super.onPageStarted(webView, s, bitmap);
          // Each new load clears the previous error, so a reload started from the error view can
          // succeed.
          loadError = false;
          mWebView.setVisibility(View.GONE);
          errorView.setVisibility(View.GONE);
          loading.setVisibility(View.VISIBLE);
        }

        @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
          super.onReceivedError(view, errorCode, description, failingUrl);
          BugReportUtilsKt.reportH5Error(VideoActivity.this.getApplicationContext(), TAG
              + "-->onReceivedError", view.getUrl(), failingUrl, errorCode, description, "");
          // The older callback marks any error as fatal, while the request-based variant below
          // does so only for the main frame.
          loadError = true;
        }

        @Override public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
          BugReportUtilsKt.reportH5Error(VideoActivity.this.getApplicationContext(), TAG
                  + "-->onReceivedHttpError LOLLIPOP", view.getUrl(),
              request.getUrl() + "", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
          super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
          BugReportUtilsKt.reportH5Error(VideoActivity.this.getApplicationContext(), TAG
                  + "-->onReceivedSslError",
              view.getUrl(), "", 0, error.toString(), "");
          // Cancelling aborts the load rather than continuing past the certificate error; the load
          // then ends through the normal finished path.
          handler.cancel();
        }

        @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
          super.onReceivedError(view, request, error);
          BugReportUtilsKt.reportH5Error(VideoActivity.this.getApplicationContext(), TAG
                  + "-->onReceivedError over M",
              view.getUrl(),
              (null != request.getUrl() && null != request.getUrl().getPath() ? request.getUrl().getPath() : "")
              , error.getErrorCode(),
              error.getDescription().toString(), "");
          // Errors from sub-resources are reported but do not swap the page for the error view.
          if (request.isForMainFrame()) loadError = true;
        }
      });
      WebSettings webSettings = mWebView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
      webSettings.setDatabaseEnabled(true);
      webSettings.setUseWideViewPort(true);
      mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
      // 2: compatibility mode, no insecure scripts or other active mixed content
      mWebView.getSettings().setMixedContentMode(2);

      // Registers this activity as the listener for the script bridge on this web view.
      JsApi.addJsApi(mWebView, this, this);

      mWebView.loadUrl(videoInfo.url);
      // Tapping the error view reloads the page, which restarts the onPageStarted/onPageFinished
      // cycle.
      errorView.setOnClickListener(this::reloadWeb);
      mWebView.setVisibility(View.GONE);
    }

    initBannerAdapter();
    maybeLoadBanner();

    // Each VideoInfo is turned into a PlayerModel in list order, so videoPos indexes the same
    // entry in both lists.
    if (KtxKt.isNotEmpty(videoList)) {
      List<PlayerModel> models = new ArrayList<>();
      for (VideoInfo info : videoList) {
        models.add(KtxKt.toPlayerModel(info));
      }
      videoView.playMultiModel(models,videoPos,true);
    }else {
      videoView.playWithModel(KtxKt.toPlayerModel(videoInfo),true);
    }
  }

  public final void maybeLoadBanner() {
    if (videoType == 0) {
      // Only type 0 shows a banner; every other type leaves the banner layout in its XML state.
      loadBannerIfDue();
    }
  }

  public final void loadBannerIfDue() {
    int closeTsp = Preferences.getVideoBannerCloseTime();
    // Both this value and the stored close time pass through the same int cast, and only their
    // difference is compared.
    int curTsp = (int) System.currentTimeMillis();
    // banner stays hidden for 4 hours after being closed
    int hour = 3600000 * 4;
    // The banner is suppressed for 4 × 3,600,000 = 14,400,000 ms after it was closed. For example,
    // closed at 1,000,000 and now 5,000,000 gives a difference of 4,000,000, so it stays hidden. A
    // stored 0 (never closed) or a negative difference fetches the banner instead.
    if (closeTsp != 0 && (curTsp - closeTsp) >= 0 && (curTsp - closeTsp) < hour) {
      mBannerLayout.setVisibility(View.GONE);
    } else {
      // The subscription is added to the base activity's list; results arrive through
      // getVideoBannerSuccess.
      subscriptionList.add(videoPresenter.getVideoBanner());
    }
  }

  public final void initBannerAdapter() {
    bannerAdapter = new CommonBannerAdapter<>(mVideoBanner, this, 20, 7.6f, 15, 1, new OnBannerBuryListener<DeprecatedBannerInfo>() {
      @Override public void buryOnClick(@Nullable DeprecatedBannerInfo item) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", "Url", item.link);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBoxBanner", "LessonName", videoInfo.name);
      }

      @Override public void buryOnClick(@Nullable DeprecatedBannerInfo bannerList, int pos) {
      }

      @Override public void buryOnDisplay(@Nullable List<String> bannerUrls) {
        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayBanner", "Url", bannerUrls.toString());
        // Copies the displayed URLs into the activity field that shares the parameter's name,
        // which bannerCloseClick later reports.
        VideoActivity.this.bannerUrls.clear();
        VideoActivity.this.bannerUrls.addAll(bannerUrls);
        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayBoxBanner", "LessonName", videoInfo.name);
      }

      @Override public void buryOnSelected(@Nullable String url, int pos) {
      }

      // The adapter decides visibility, for example after a refresh, and these callbacks apply it
      // to the whole banner container.
      @Override public void onBannerLayoutGone() {
        mBannerLayout.setVisibility(View.GONE);
      }

      @Override public void onBannerLayoutVisible() {
        mBannerLayout.setVisibility(View.VISIBLE);
      }
    });
  }

  @OnClick(R.id.iv_top_back) public void ivTopBack(View v) {
    if (!backEnabled) return;
    finish();
  }

  @OnClick(R.id.iv_close) public void ivClose(View v) {
    // Ignored while a teach or back-to-window animation is running.
    if (!backEnabled) return;
    BuryDataManager.getInstance().eventUb(getPageName(), "CloseDocument", "LessonName", videoInfo.name);
    llTopContent.setVisibility(View.VISIBLE);
    mWebView.setVisibility(View.GONE);
    // The 10 ms durations make this an almost instant snap back to full size. Unlike
    // animateBackToWindow, it neither changes backEnabled nor waits for the animation to end
    // before hiding the web view.
    rlTopTitle.animate().alpha(1).setDuration(10).start();
    llVideoBar.setVisibility(View.GONE);
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", 1f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", 1f);
    videoView.setPivotX(0);
    videoView.setPivotY(0);

    ObjectAnimator translateX = ObjectAnimator.ofFloat(videoView, "translationX", 0f);
    ObjectAnimator translateY = ObjectAnimator.ofFloat(videoView, "translationY", 0f);
    animatorSet.setDuration(10);
    animatorSet.play(scaleX).with(scaleY).with(translateX).with(translateY);
    animatorSet.start();
  }

  @OnClick(R.id.tv_teach) public void teach(View v) {
    BuryDataManager.getInstance().eventUb(getPageName(), "ClickProject", "LessonName", videoInfo.name);
    BuryDataManager.getInstance().eventUb(getPageName(), "ShowDocument", "LessonName", videoInfo.name);
    llTopContent.setVisibility(View.GONE);
    mWebView.setVisibility(View.VISIBLE);
    videoView.getControllerWindow().hide();
    // Positions are measured only once, while the player is untransformed, and then reused;
    // measuring after a shrink would read translated coordinates.
    if (videoY == 0.0f) {
      int[] itemRect = new int[2];
      videoView.getLocationInWindow(itemRect);

      int[] holderRect = new int[2];
      videoHolder.getLocationInWindow(holderRect);
      holderX = holderRect[0];
      videoY = itemRect[1];
      holderY = holderRect[1];
    }
    rlTopTitle.animate().alpha(0).setDuration(750).start();
    AnimatorSet animatorSet = new AnimatorSet();
    // Scales the player so its width becomes 100 dp. For example, at 3 px per dp on a 1080 px
    // screen this is 300 / 1080 ≈ 0.278.
    float dstScale = (ScreenUtils.dp2px(100f) * 1f / ScreenUtils.getScreenWidth());
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", dstScale);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", dstScale);
    // A pivot at the top-left corner makes scaling keep that corner fixed, so the translations
    // below alone decide where the shrunk player lands.
    videoView.setPivotX(0);
    videoView.setPivotY(0);
    ObjectAnimator translateX = ObjectAnimator.ofFloat(videoView, "translationX", holderX);
    // Vertical translation is the holder's offset from the player's original top; horizontal uses
    // the holder's absolute x.
    ObjectAnimator translateY = ObjectAnimator.ofFloat(videoView, "translationY", holderY - videoY);
    animatorSet.setDuration(750);
    animatorSet.setInterpolator(new FastOutSlowInInterpolator());
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
      }

      @Override public void onAnimationEnd(Animator animation) {
        // The tap bar over the small player appears only after it has arrived, and back becomes
        // usable again.
        llVideoBar.setVisibility(View.VISIBLE);
        backEnabled = true;
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
    animatorSet.play(scaleX).with(scaleY).with(translateX).with(translateY);
    // Set just before start so back and close are blocked for the whole 750 ms.
    backEnabled = false;
    animatorSet.start();
  }

  @OnClick(R.id.iv_bar_play) public void barPlay(View v) {
    // Toggles based on the player's current state; the icon is updated by the state listener
    // registered in setupPlayer, not here.
    if (videoView.isPlaying()) {
      BuryDataManager.getInstance().eventUb(getPageName(), "DocumentClickPause", "LessonName", videoInfo.name);
      videoView.onPause();
    } else {
      BuryDataManager.getInstance().eventUb(getPageName(), "DocumentClickPlay", "LessonName", videoInfo.name);

      videoView.onResume();
    }
  }

  @OnClick(R.id.ll_video_bar) public void clickBar(View v) {
    BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", "LessonName", videoInfo.name);
    animateBackToWindow();
  }

  @OnClick(R.id.iv_close_banner) public void bannerCloseClick() {
    // This stored time starts the four-hour suppression window checked by loadBannerIfDue.
    Preferences.setVideoBannerCloseTime((int) System.currentTimeMillis());
    mBannerLayout.setVisibility(View.GONE);
    BuryDataManager.getInstance().eventUb(getPageName(), "CloseBanner", "Url", bannerUrls.toString());
  }

  @Override public void getVideoBannerSuccess(List<DeprecatedBannerInfo> bannerModelList) {
    // Guards against a result arriving before initBannerAdapter has run.
    if (null == bannerAdapter) return;
    bannerAdapter.refreshBanner(bannerModelList);
  }

  public final void animateBackToWindow() {
    // Reverses teach by animating scale back to 1 and translation back to 0. The document is
    // hidden only in onAnimationEnd, so it stays visible behind the player while it grows.
    llTopContent.setVisibility(View.VISIBLE);
    rlTopTitle.animate().alpha(1).setDuration(750).start();
    llVideoBar.setVisibility(View.GONE);
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", 1f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", 1f);
    videoView.setPivotX(0);
    videoView.setPivotY(0);
    ObjectAnimator translateX = ObjectAnimator.ofFloat(videoView, "translationX", 0f);
    ObjectAnimator translateY = ObjectAnimator.ofFloat(videoView, "translationY", 0f);
    animatorSet.setDuration(750);
    animatorSet.setInterpolator(new FastOutSlowInInterpolator());
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
      }

      @Override public void onAnimationEnd(Animator animation) {
        mWebView.setVisibility(View.GONE);
        backEnabled = true;
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
    animatorSet.play(scaleX).with(scaleY).with(translateX).with(translateY);
    backEnabled = false;
    animatorSet.start();
  }

  public final void setupPlayer() {
    // Tags carry analytics context (SKU, video type, page and lesson name) for the player to read
    // from the view.
    videoView.setTag(R.id.tag_sku_name,skuName);
    videoView.setTag(R.id.tag_video_type,buryVideoType);
    videoView.setTag(R.id.tag_page_name,getPageName());
    videoView.setTag(R.id.tag_lesson_name,videoInfo.name);
    videoView.setOnPlayerStateListener(new DefaultPlayerStateListener() {
      @Override public void onPause() {
            // Pause and completion set one icon, and start and resume set the other, so the bar
            // button follows every state change from any source.
            ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
      }

      @Override public void onCompletion() {
        ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
      }

      @Override public void onStart() {
        ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
      }

      @Override public void onResume() {
        ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
      }
    });

    videoView.setEnableReplayNextButton(true);
    // Chooses controller features per type: 0 and 2 get a window controller without a back icon
    // plus screencast, 2 and 3 get child management and extra full-screen settings, and 1, 3 and 4
    // hide exit-full-screen on the screencast controller.
    switch (videoType) {
      case 0:
        videoView.getControllerWindow().withoutBackIcon().withScreencast();
        break;
      case 2:
        videoView.enableChildManage(true);
        videoView
            .getControllerFullScreen()
            .withMoreSetting();

        videoView
            .getControllerWindow()
            .withoutBackIcon()
            .withScreencast();
        break;
      case 3:
        videoView.enableChildManage(true);
        videoView
            .getControllerFullScreen()
            .withMoreSetting();

        videoView.getControllerScreenCast().withoutExitFullScreen();
        break;
      case 1:
      case 4:
        videoView.getControllerScreenCast().withoutExitFullScreen();
        break;
      default:
        break;
    }
  }

  @Override public void onPause() {
    // Records the state before pausing, since isPlaying would be false afterwards.
    if (videoView.isPlaying()) resumePlayback = true;
    videoView.onPause();
    long cur = System.currentTimeMillis();
    // Reports the visible time as the gap between now and the inherited pageStartTime.
    BuryDataManager.getInstance().screenUb(cur - pageStartTime, getPageName());
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    if (resumePlayback) {
      videoView.onResume();
      resumePlayback=false;
    }

    if (KtxKt.isNotEmpty(videoList)){
      // Applied on every resume while a playlist is present.
      videoView.setPlayMode(2);
    }
  }

  @Override public void onDestroy() {
    if (null != mWebView) {
      // Nulling after destroy makes hideErrorAndLoading return early on any later call.
      mWebView.destroy();
      mWebView = null;
    }
    videoView.release();
    super.onDestroy();
  }

  private void reloadWeb(View v) {
    mWebView.reload();
  }

  @Override public void hideGlobalLoading() {
    // Hands the work to the UI thread, so the views are touched correctly whichever thread calls
    // this.
    runOnUiThread(this::hideErrorAndLoading);
  }

  @Override public String getPageName() {
    // Types 0 and 1 map to "LessonVideo" and 4 to "ClassicVideo"; 2, 3 and any other value fall to
    // "MusicCourseAnimation".
    switch (videoType) {
      case 0:
      case 1:
        return "LessonVideo";
      case 4:
         return "ClassicVideo";
        default:
          return "MusicCourseAnimation";
    }

  }

  public int getType() {
    return videoType;
  }

  @Override public void pageViewDataBury() {
    // Sends the same screen event that onCreate sends once at startup.
    BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", videoInfo.name);
  }
}
