/*
 * Plays a lesson video and, for the default video type, loads a web document that can be shown
 * while the player shrinks into a small thumbnail. onCreate reads every setting from the Intent
 * extras that start puts in. It then sets up the player controllers by videoType, builds the
 * WebView only in the default branch, and finally hands the player either the whole playlist or
 * the single video. teach, ivClose and restoreVideoFullSize move the player between full size and
 * thumbnail using window positions cached on the first teach call. transitionIdle makes back and
 * close taps do nothing while the 750 ms animations run. The injected presenter fetches banner
 * data, which comes back through getVideoBannerSuccess; it is requested only for type 0, and only
 * if the banner was never closed or was closed at least four hours ago.
 */
package com.cylebex.enlighten.activity.lesson;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.CommonBannerInfo;
import com.cylebex.enlighten.model.VideoInfo;
import com.cylebex.enlighten.mvp.contract.VideoContract;
import com.cylebex.enlighten.mvp.presenter.VideoPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.videoplayer.OnPlayerStateListener;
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

import javax.inject.Inject;

/**
 * <h2>课程播放页</h2>
 */
public class VideoActivity extends BaseActivity implements VideoContract.View, JsApi.OnJsAudioDetailListener {
    @BindView(R.id.video_view) VideoPlayerView videoView;

    @BindView(R.id.loading) View loading;

    @BindView(R.id.error) View errorView;

    @BindView(R.id.tv_teach) IconFontTextView tvTeach;

    /**
     * 占位视图, 用于获取其在窗口中的位置, 进而计算视频播放器的动画位移
     */
    @BindView(R.id.video_holder) View videoHolder;

    @BindView(R.id.rl_top_title) RelativeLayout rlTopTitle;

    @BindView(R.id.ll_top_close) LinearLayout llTopClose;

    @BindView(R.id.video_banner) BGABanner mVideoBanner;

    @BindView(R.id.iv_bar_play) IconFontTextView ivBarPlay;

    @BindView(R.id.ll_video_bar) LinearLayout llVideoBar;

    @BindView(R.id.tv_video_name) BDTextView tvVideoName;

    @BindView(R.id.tv_video_zh_name) ZhXiTextView tvVideoZhName;

    @BindView(R.id.iv_bottom) SimpleDraweeView sdvBottomImg;

    @BindView(R.id.ll_banner) RelativeLayout mBannerLayout;

    @BindView(R.id.ll_top_content) LinearLayout llTopContent;

    /**
     * 视频定位参数
     */
    private float videoTop;

    /**
     * Window x of videoHolder, used as the player's translationX target when shrinking; captured
     * once, together with videoTop and holderTop.
     */
    private float holderLeft;

    /**
     * Window y of videoHolder; holderTop minus videoTop gives the translationY that moves the
     * player's top edge onto the holder.
     */
    private float holderTop;

    /**
     * Read in onPageFinished to choose between showing the error view and leaving it hidden;
     * onPageStarted and both onReceivedError overloads set it to false.
     */
    private boolean loadFailed;

    /**
     * 是否需要在 onResume 时恢复播放
     */
    private boolean resumeVideoPending;

    /**
     * Destroyed and set to null in onDestroy, which is why hideGlobalLoading checks it before
     * touching views.
     */
    @BindView(R.id.webView) WebView mWebView;
    // 视频 Banner 广告
    private CommonBannerAdapter<CommonBannerInfo> bannerAdapter;

    private VideoInfo videoInfo;

    /**
     * Filled by the component in onCreate before attachView is called;
     * VideoActivity_MembersInjector writes this field directly, so it must not become private.
     */
    @Inject VideoPresenter videoPresenter;

    /**
     * Overwritten from the bury_video_type extra, which can make it null if the extra is missing;
     * passed to the player as an analytics tag.
     */
    private String buryVideoType = "";

    private String skuName;

    private String themeImageUrl;

    private String themeColor;

    /**
     * 视频类型, 决定页面展示和播放器控制器的配置
     */
    private int videoType = 0;

    private boolean needCacheVideo = true;

    /**
     * Filled only for types 1, 3 and 4; when it is non-empty, onCreate plays it as a playlist
     * starting at videoPos and onResume sets play mode 2.
     */
    private List<VideoInfo> videoList;

    private int videoPos;

    /**
     * 关闭 Banner 时上报的地址列表
     */
    private List<String> bannerUrls = new ArrayList<>();

    /**
     * 开启/关闭文档页的动画是否完成
     */
    private boolean transitionIdle = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        ButterKnife.bind(this);

        // Pauses any audio playing through the shared controller so that audio and video do not
        // play at the same time.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }

        Notifier.get().cancelAll();

        // Injection must come before attachView, because videoPresenter stays null until the
        // component fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        videoPresenter.attachView(this);

        themeImageUrl = getIntent().getStringExtra("lesson_video_theme_img");

        themeColor = getIntent().getStringExtra("lesson_video_theme_color");

        buryVideoType = getIntent().getStringExtra("bury_video_type");

        // The image height is the screen width divided by 4.6875; for example, a 1080 px wide
        // screen gives (int) 230.4 = 230 px.
        FrescoUtils.setImageUrl(sdvBottomImg, themeImageUrl, ScreenUtils.getScreenWidth(),
                (int) (ScreenUtils.getScreenWidth() / 4.6875f));

        rlTopTitle.setBackgroundColor(Util.parseColor(themeColor, "#e5f1e1"));

        // videoInfo must be present: its name, zhName and url are read with no null check, and
        // setupVideoView uses it too.
        videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");

        videoType = getIntent().getIntExtra("video_type", 0);

        needCacheVideo = getIntent().getBooleanExtra("need_cache_video", true);

        skuName = getIntent().getStringExtra("sku_name");

        // setupVideoView reads videoType, skuName and buryVideoType, so it must run after all
        // three are taken from the Intent.
        setupVideoView();

        tvVideoName.setText(videoInfo.name);
        if (TextUtils.isEmpty(videoInfo.zhName)) {
            tvVideoZhName.setVisibility(View.GONE);
        } else {
            tvVideoZhName.setVisibility(View.VISIBLE);
            tvVideoZhName.setText(videoInfo.zhName);
        }

        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", videoInfo.name);

        // Types 1, 3 and 4 take a playlist from the extras, and type 2 hides the document button
        // and the banner. Every other value, including 0, shows both and builds the document
        // WebView.
        switch (videoType) {
            case 1:
            case 3:
            case 4: {
                // Unchecked cast; start puts this extra as an ArrayList<VideoInfo>.
                videoList = (List<VideoInfo>) getIntent().getSerializableExtra("video_list");
                videoPos = getIntent().getIntExtra("video_pos", 0);
                break;
            }

            case 2: {
                tvTeach.setVisibility(View.INVISIBLE);
                mVideoBanner.setVisibility(View.GONE);
                llTopContent.setVisibility(View.VISIBLE);
                break;
            }

            // 其他类型
            default: {
                tvTeach.setVisibility(View.VISIBLE);
                mVideoBanner.setVisibility(View.VISIBLE);

                // The client switches between the loading view, the error view and the page; the
                // page itself is made visible only by teach.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                        loadFailed = false;
                        mWebView.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);

                        // Each error callback reports the failure three ways: an H5 error event,
                        // the analytics error report and an ExceptionUtils dump.
                        KtxKt.buryOnH5Error(TAG + "-->onReceivedError", view.getUrl(), failingUrl, errorCode, description, "");

                        MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorCode, description));
                        ExceptionUtils.dumpExceptionToSDCard(errorCode, description);

                        loadFailed = false;
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.M)
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);

                        // Only the request URL's path is logged, or an empty string when the URL
                        // or its path is null.
                        KtxKt.buryOnH5Error(TAG + "-->onReceivedError over M",
                                view.getUrl(),
                                request.getUrl() != null && request.getUrl().getPath() != null ? request.getUrl().getPath() : "",
                                error.getErrorCode(),
                                error.getDescription().toString(),
                                "");

                        MobclickAgent.reportError(getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
                        ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());

                        loadFailed = false;
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        KtxKt.buryOnH5Error(TAG + "-->onReceivedSslError", webView.getUrl(), "", 0, sslError.toString(), "");

                        // SSL failures are reported with the fixed code -11, because SslError is
                        // passed only as text here.
                        MobclickAgent.reportError(getApplicationContext(), new CylebexException(-11, sslError.toString()));
                        ExceptionUtils.dumpExceptionToSDCard(-11, sslError.toString());

                        // 证书校验失败时不继续加载
                        sslErrorHandler.cancel();
                    }

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        // Logs the full request URL and the HTTP status; the super call runs after
                        // the reporting.
                        KtxKt.buryOnH5Error(TAG + "-->onReceivedHttpError LOLLIPOP",
                                view.getUrl(),
                                request.getUrl() + "",
                                errorResponse.getStatusCode(),
                                errorResponse.getReasonPhrase(),
                                "");

                        MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
                        ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());

                        super.onReceivedHttpError(view, request, errorResponse);
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        // The loading view is hidden in either case; the error view is shown, and
                        // the page hidden, only when loadFailed is true.
                        if (!loadFailed) {
                            errorView.setVisibility(View.GONE);
                        } else {
                            errorView.setVisibility(View.VISIBLE);
                            mWebView.setVisibility(View.GONE);
                        }
                        loading.setVisibility(View.GONE);
                        super.onPageFinished(webView, s);
                    }
                });


                WebSettings ws = mWebView.getSettings();
                // Enable JavaScript
                ws.setJavaScriptEnabled(true);
                // Enable HTML5 features
                ws.setDomStorageEnabled(true);

                ws.setDatabaseEnabled(true);
                ws.setUseWideViewPort(true);
                mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

                // 5.0 及以上允许混合内容
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }

                // Registers the JavaScript bridge on the WebView, with this activity as its
                // listener.
                JsApi.addJsApi(mWebView, VideoActivity.this, this);

                mWebView.loadUrl(videoInfo.url);

                // Tapping the error view reloads the page, which fires onPageStarted again and
                // resets the three views.
                errorView.setOnClickListener(view -> {
                    mWebView.reload();
                });

                // The page loads while hidden; it becomes visible only when teach runs.
                mWebView.setVisibility(View.GONE);
                break;
            }
        }

        // initBanner runs for every type, but loadBannerIfNeeded fetches data only for type 0.
        initBanner();
        loadBannerIfNeeded();

        // With a playlist, each VideoInfo is converted to a PlayerModel and playback starts at
        // videoPos; otherwise only the single videoInfo is played.
        if (KtxKt.isNotEmpty(videoList)) {
            List<PlayerModel> modelList = new ArrayList<>();
            for (VideoInfo info : videoList) {
                modelList.add(KtxKt.toPlayerModel(info));
            }
            videoView.playMultiModel(modelList, videoPos, true);
        } else {
            videoView.playWithModel(KtxKt.toPlayerModel(videoInfo), true);
        }
    }

    /**
     * Tags the player with analytics values, keeps the mini-bar button in step with the play
     * state, and picks controller options by videoType.
     */
    private void setupVideoView() {
        // 1、设置必要的参数
        videoView.setTag(R.id.tag_sku_name, skuName);
        videoView.setTag(R.id.tag_video_type, buryVideoType);
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.setTag(R.id.tag_lesson_name, videoInfo.name);

        // 2、设置监听器
        videoView.setOnPlayerStateListener(new OnPlayerStateListener() {
            // The bar icon shows PLAY while the video runs (after start or resume) and PAUSE after
            // it is paused or completes.
            @Override
            public void onStart() {
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
            }

            @Override
            public void onPause() {
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
            }

            @Override
            public void onResume() {
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
            }

            @Override
            public void onCompletion() {
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
            }

            @Override
            public void onSeekTo(int pos) {
            }
        });

        // 3、全屏控制
        videoView.setEnableReplayNextButton(true);
        // Types 0 and 2 remove the back icon from the window controller and add screencast. Types
        // 1 and 4 remove exit-full-screen from the screencast controller. Types 2 and 3 also
        // enable child management and the more-settings option in full screen. Any other value
        // keeps the defaults.
        switch (videoType) {
            case 0: {
                videoView.getControllerWindow()
                        .withoutBackIcon()
                        .withScreencast();
                break;
            }
            case 1:
            case 4: {
                videoView.getControllerScreenCast()
                        .withoutExitFullScreen();
                break;
            }
            case 2: {
                videoView.enableChildManage(true);
                videoView.getControllerFullScreen()
                        .withMoreSetting();

                videoView.getControllerWindow()
                        .withoutBackIcon()
                        .withScreencast();
                break;
            }
            case 3: {
                videoView.enableChildManage(true);
                videoView.getControllerFullScreen()
                        .withMoreSetting();

                videoView.getControllerScreenCast()
                        .withoutExitFullScreen();
                break;
            }
            default:
                break;
        }
    }

    /**
     * <h3>展示文档并缩小视频</h3>
     * */
    @OnClick(R.id.tv_teach)
    public void teach(View view) {
        // Each tap sends two events: the project click and the document being shown.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProject", "LessonName", videoInfo.name);
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowDocument", "LessonName", videoInfo.name);

        llTopContent.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);

        videoView.getControllerWindow().hide();

        // Window positions are read only while videoTop is still 0, so in practice on the first
        // tap; every later tap reuses the cached values.
        if (videoTop == 0) {
            int[] locations = new int[2];
            videoView.getLocationInWindow(locations);

            int[] locations2 = new int[2];
            videoHolder.getLocationInWindow(locations2);

            holderLeft = locations2[0];
            videoTop = locations[1];
            holderTop = locations2[1];
        }

        rlTopTitle.animate()
                .alpha(0f)
                .setDuration(750)
                .start();

        AnimatorSet animatorSet = new AnimatorSet();
        // Scales the player down to 100 dp of the screen width; for example, if 100 dp is 300 px
        // on a 1080 px screen, ratio = 300 / 1080 ≈ 0.278.
        float ratio = ScreenUtils.dp2px(100) * 1f / ScreenUtils.getScreenWidth();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", ratio);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", ratio);

        // A top-left pivot keeps the scaled player's corner where the translation puts it, so it
        // lands on the holder's position.
        videoView.setPivotX(0f);
        videoView.setPivotY(0f);

        ObjectAnimator transX = ObjectAnimator.ofFloat(videoView, "translationX", holderLeft);
        // Moves down by the vertical gap between the holder and the player; for example, holderTop
        // 1600 and videoTop 200 give 1400 px.
        ObjectAnimator transY = ObjectAnimator.ofFloat(videoView, "translationY", holderTop - videoTop);

        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The mini bar appears only after the shrink finishes, and only then does the
                // transition count as idle again.
                llVideoBar.setVisibility(View.VISIBLE);
                transitionIdle = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.play(scaleX).with(scaleY).with(transX).with(transY);

        // Cleared in onAnimationEnd; while it is false, ivClose and ivTopBack ignore taps.
        transitionIdle = false;
        animatorSet.start();

    }

    @OnClick(R.id.iv_top_close)
    public void ivClose(View view) {
        // Does nothing while a shrink or grow animation is still running.
        if (!transitionIdle) {
            return;
        }

        BuryDataManager.getInstance().eventUb(getPageName(), "CloseDocument", "LessonName", videoInfo.name);
        llTopContent.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);

        // Uses 10 ms animations, so the title and the player snap back almost at once instead of
        // taking the 750 ms used in restoreVideoFullSize.
        rlTopTitle.animate().alpha(1f)
                .setDuration(10)
                .start();
        llVideoBar.setVisibility(View.GONE);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", 1f);

        videoView.setPivotX(0f);
        videoView.setPivotY(0f);

        ObjectAnimator transX = ObjectAnimator.ofFloat(videoView, "translationX", 0);
        ObjectAnimator transY = ObjectAnimator.ofFloat(videoView, "translationY", 0);

        animatorSet.setDuration(10);
        animatorSet.play(scaleX).with(scaleY).with(transX).with(transY);

        animatorSet.start();
    }

    @OnClick(R.id.ll_video_bar)
    public void clickBar(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", "LessonName", videoInfo.name);
        // Tapping the mini bar grows the player back to full size; the document stays open behind
        // it.
        restoreVideoFullSize();
    }

    /**
     * mWebView stays visible during the 750 ms grow and is hidden only in onAnimationEnd, so the
     * document remains behind the growing player until it covers it.
     */
    private void restoreVideoFullSize() {
        llTopContent.setVisibility(View.VISIBLE);

        rlTopTitle.animate().alpha(1f)
                .setDuration(750)
                .start();
        llVideoBar.setVisibility(View.GONE);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", 1f);

        videoView.setPivotX(0f);
        videoView.setPivotY(0f);

        ObjectAnimator transX = ObjectAnimator.ofFloat(videoView, "translationX", 0);
        ObjectAnimator transY = ObjectAnimator.ofFloat(videoView, "translationY", 0);

        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mWebView.setVisibility(View.GONE);
                transitionIdle = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.play(scaleX).with(scaleY).with(transX).with(transY);

        // Blocks ivClose and ivTopBack until onAnimationEnd sets it back to true.
        transitionIdle = false;
        animatorSet.start();
    }

    @Override
    public void hideGlobalLoading() {

        // runOnUiThread lets this be called from any thread; the null checks skip the view changes
        // once onDestroy has cleared mWebView.
        runOnUiThread(() -> {
            if (errorView != null && mWebView != null && loading != null) {
                errorView.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
        });
    }

    public int getType() {
        return videoType;
    }

    @OnClick(R.id.iv_bar_play)
    public void barPlay(View view) {
        // Toggles playback from the mini bar and logs which way it went.
        if (videoView.isPlaying()) {
            BuryDataManager.getInstance().eventUb(getPageName(), "DocumentClickPause", "LessonName", videoInfo.name);
            videoView.onPause();
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "DocumentClickPlay", "LessonName", videoInfo.name);
            videoView.onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback only if onPause found the video playing.
        if (resumeVideoPending) {
            videoView.onResume();
            resumeVideoPending = false;
        }

        // Play mode 2 is set again on every resume whenever a playlist is present.
        if (KtxKt.isNotEmpty(videoList)) {
            videoView.setPlayMode(2);
        }
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", videoInfo.name);
    }

    @Override
    protected String getPageName() {
        // Types 0 and 1 map to LessonVideo, type 4 maps to ClassicVideo, and every other value,
        // such as 2 or 3, maps to MusicCourseAnimation.
        if (videoType == 0 || videoType == 1) {
            return "LessonVideo";
        } else if (videoType == 4) {
            return "ClassicVideo";
        } else {
            return "MusicCourseAnimation";
        }
    }

    @OnClick(R.id.iv_top_back)
    public void ivTopBack(View view) {
        if (!transitionIdle) {
            return;
        }

        finish();
    }

    @Override
    protected void onPause() {
        // Records whether the video was playing before pausing it, so onResume restarts it only in
        // that case.
        if (videoView.isPlaying()) {
            resumeVideoPending = true;
        }
        videoView.onPause();

        // Reports how long the page was shown, measured from pageStartTime in the base class.
        long pageEndTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and set to null before the player is released;
        // hideGlobalLoading checks for this null.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        videoView.release();
        super.onDestroy();
    }

    @Override
    public void getVideoBannerSuccess(List<CommonBannerInfo> models) {
        // Banner data is dropped if the adapter has not been created yet.
        if (bannerAdapter != null) {
            bannerAdapter.refreshBanner(models);
        }
    }

    private void initBanner() {
        // The adapter sends display and click events back through the overrides below and shows or
        // hides mBannerLayout through the two layout callbacks.
        bannerAdapter = new CommonBannerAdapter(mVideoBanner, this, 20, 7.6f, 15) {

            @Override
            protected void buryOnClick(Object data) {
                buryBannerClick((CommonBannerInfo) data);
            }

            @Override
            protected void buryOnDisplay(List urls) {
                // Each display sends two events: one with the displayed URLs and one with the
                // lesson name.
                BuryDataManager.getInstance().eventUb(VideoActivity.this.getPageName(), "DisplayBanner", "Url", urls.toString());
                BuryDataManager.getInstance().eventUb(VideoActivity.this.getPageName(), "DisplayBoxBanner", "LessonName", videoInfo.name);
            }

            @Override
            protected void onBannerLayoutGone() {
                mBannerLayout.setVisibility(View.GONE);
            }

            @Override
            protected void onBannerLayoutVisible() {
                mBannerLayout.setVisibility(View.VISIBLE);
            }

            protected void buryBannerClick(CommonBannerInfo bannerInfo) {
                // Each click sends two events: one with the banner's link and one with the lesson
                // name.
                BuryDataManager.getInstance().eventUb(VideoActivity.this.getPageName(), "ClickBanner", "Url", bannerInfo.link);
                BuryDataManager.getInstance().eventUb(VideoActivity.this.getPageName(), "ClickBoxBanner", "LessonName", videoInfo.name);
            }
        };
    }

    private void loadBannerIfNeeded() {
        // 只有 videoType 为 0 时才加载 Banner 数据
        if (videoType != 0) {
            return;
        }

        checkBannerCloseTime();
    }

    private void checkBannerCloseTime() {
        int lastCloseTime = Preferences.getVideoBannerCloseTime();
        // Both values are System.currentTimeMillis cast to int, the same form bannerCloseClick
        // stores. For example, a close stored 3,600,000 ms earlier gives an interval of 3,600,000,
        // below the 14,400,000 ms (4 h) threshold, so the banner layout is hidden.
        int interval = (int) System.currentTimeMillis() - lastCloseTime;
        // 如果没有关闭过或者距上次关闭已经过了4小时, 则请求 Banner
        if (lastCloseTime == 0 || interval >= 14400000) {
            // The request's subscription is added to subscriptionList from the base class.
            subscriptionList.add(videoPresenter.getVideoBanner());
        } else {
            mBannerLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_banner_close)
    public void bannerCloseClick() {
        // Stores the close time in the same int form that checkBannerCloseTime compares against.
        Preferences.setVideoBannerCloseTime((int) System.currentTimeMillis());
        mBannerLayout.setVisibility(View.GONE);
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseBanner", "Url", bannerUrls.toString());
    }

    /**
     * Builds the Intent with every extra onCreate reads, so the keys used here must match the ones
     * read there.
     */
    public static void start(Context context, VideoInfo videoInfo, String buryVideoType,
                             ArrayList<VideoInfo> videoList, boolean needCacheVideo,
                             int videoType, String skuName, int videoPos, String themeImageUrl, String themeColor) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoInfo", videoInfo);
        intent.putExtra("bury_video_type", buryVideoType);
        intent.putExtra("video_list", videoList);
        intent.putExtra("need_cache_video", needCacheVideo);
        intent.putExtra("video_type", videoType);
        intent.putExtra("sku_name", skuName);
        intent.putExtra("video_pos", videoPos);
        intent.putExtra("lesson_video_theme_img", themeImageUrl);
        intent.putExtra("lesson_video_theme_color", themeColor);
        context.startActivity(intent);
    }
}
