/*
 * Plays a course video in a 16:9 player centred on screen and loads a related HTML content page
 * into a WebView that stays hidden until asked for. The teach button shrinks the video with a
 * scale-and-translate animation into the slot held by videoHolder, shows the web page and reveals
 * a mini play bar; tapping the bar or the close button animates the video back to full size. The
 * interactive flag is false while the teach or expand animation runs, and the close and back
 * buttons ignore clicks until it is true again. The loadFailed field is shared by the
 * WebViewClient callbacks: onPageStarted clears it, the error callbacks set it, and onPageFinished
 * reads it to pick between the error view and the page.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiMarqueeTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.videoplayer.DefaultPlayerControllerListener;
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

public class OpeningCeremonyVideoActivity extends BaseActivity implements JsApi.OnJsAudioDetailListener {

    /**
     * Filled in by ButterKnife.bind in onCreate and set back to null when the bindings are
     * cleared.
     */
    @BindView(R.id.video_view) VideoPlayerView videoView;
    @BindView(R.id.rl_top_title) RelativeLayout rlTopTitle;
    @BindView(R.id.ll_top_close) LinearLayout llTopClose;
    @BindView(R.id.ll_top_teach) LinearLayout llTopTeach;
    @BindView(R.id.ll_top_content) LinearLayout llTopContent;
    @BindView(R.id.webView) WebView mWebView;
    @BindView(R.id.error) View errorView;
    @BindView(R.id.loading) View loading;
    @BindView(R.id.tv_video_name) ZhXiMarqueeTextView tvVideoName;
    @BindView(R.id.tv_video_zh_name) ZhXiMarqueeTextView tvVideoZhName;
    @BindView(R.id.ll_video_bar) LinearLayout llVideoBar;
    @BindView(R.id.video_holder) View videoHolder;
    @BindView(R.id.iv_bar_play) IconFontTextView ivBarPlay;

    /**
     * Copied from the launching Intent in onCreate; any extra that is absent stays null.
     */
    public String videoUrl;
    public String coverUrl;
    public String title;
    public String subTitle;
    public String contentUrl;
    /**
     * Window coordinates measured on the first teach call; a videoTop of 0 means they have not
     * been measured yet.
     */
    public float videoTop;
    public float holderTop;
    public float holderLeft;
    /**
     * Set in onPause only when the video was playing or buffering, so onResume restarts playback
     * but leaves a video the user paused alone.
     */
    public boolean resumeVideo;
    /**
     * False while the teach or expand animation runs; each animation's end listener sets it back
     * to true.
     */
    public boolean interactive = true;
    /**
     * Derived from fromCreation in onCreate, and used as a tag on the player and in the
     * PlayerModel.
     */
    public String videoType;
    public boolean fromCreation = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_ceremony_video);
        ButterKnife.bind(this);

        // Stops the shared audio player first so its sound does not overlap the video's.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        Notifier.get().cancelAll();

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        coverUrl = intent.getStringExtra("video_cover");
        title = intent.getStringExtra("video_title");
        subTitle = intent.getStringExtra("video_sub_title");
        contentUrl = intent.getStringExtra("video_content_url");
        fromCreation = intent.getBooleanExtra("from_creation", false);
        // This must come before setupVideoPlayer, because that method reads videoType for the
        // player tag and the model.
        videoType = fromCreation ? "ClassicCreate" : "ClassicOthers";
        setupVideoPlayer();

        tvVideoName.setText(title);
        tvVideoZhName.setText(subTitle);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // loadFailed holds whatever the error callbacks set between onPageStarted and now;
                // on success the page is still left hidden, and teach makes it visible.
                if (!isLoadFailed()) {
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                loading.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared on every load, so a reload started from the error view can succeed after
                // an earlier failure.
                setLoadFailed(false);
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                BugReportUtilsKt.reportH5Error(OpeningCeremonyVideoActivity.this
                        , getErrorTag() + "-->onReceivedError"
                        , view.getUrl()
                        , failingUrl
                        , errorCode
                        , description
                        , "");
                setLoadFailed(true);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP errors are only reported; loadFailed is not set, so the page still counts
                // as loaded in onPageFinished.
                BugReportUtilsKt.reportH5Error(OpeningCeremonyVideoActivity.this
                        , getHttpErrorTag() + "-->onReceivedHttpError LOLLIPOP"
                        , view.getUrl()
                        , request.getUrl() + ""
                        , errorResponse.getStatusCode()
                        , errorResponse.getReasonPhrase()
                        , "");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reported with a fixed code and the error's text; handler.cancel() then stops the
                // request instead of proceeding.
                BugReportUtilsKt.reportH5Error(OpeningCeremonyVideoActivity.this
                        , getSslErrorTag() + "-->onReceivedSslError"
                        , view.getUrl()
                        , ""
                        , -11
                        , error.toString()
                        , "");
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the URL path is reported, and it falls back to an empty string when the URL
                // or its path is null.
                BugReportUtilsKt.reportH5Error(OpeningCeremonyVideoActivity.this
                        , getOverMErrorTag() + "-->onReceivedError over M"
                        , view.getUrl()
                        , request.getUrl() != null && request.getUrl().getPath() != null
                                ? request.getUrl().getPath()
                                : ""
                        , error.getErrorCode()
                        , error.getDescription().toString()
                        , "");
                // Only the page itself failing shows the error view, not one of its resources.
                if (request.isForMainFrame()) {
                    setLoadFailed(true);
                }
            }

        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Registers this activity as the listener for the page's JavaScript bridge before the page
        // is loaded.
        JsApi.addJsApi(mWebView, this, this);
        mWebView.loadUrl(contentUrl);
        // Tapping the error view reloads the current page, which runs onPageStarted again and
        // resets loadFailed.
        errorView.setOnClickListener(this::reloadPage);
        mWebView.setVisibility(View.GONE);
        applyStatusBarPadding();
        SystemUtils.setStatusBarFullTransparent(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // Height is width × 9 / 16, truncated. For a 1080 × 1920 screen: 1080 × 9 / 16 = 607.5,
        // giving 607, and topMargin = (1920 − 607) / 2 = 656, which centres the player vertically.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() * 9.0f) / 16f);
        layoutParams.topMargin = (ScreenUtils.getScreenHeight() - layoutParams.height) / 2;
        videoView.setLayoutParams(layoutParams);
    }

    @Override
    public String getPageName() {
        return "BeginCeremony";
    }

    @Override
    public void hideGlobalLoading() {
        // Posts to the UI thread because callers may run off it; the view changes must happen on
        // the main thread.
        runOnUiThread(this::hideErrorAndLoading);
    }

    private void hideErrorAndLoading() {
        // Guards against a call that arrives after onDestroy has nulled mWebView, or after the
        // bound views have been cleared.
        if (errorView == null || mWebView == null || loading == null) {
            return;
        }
        errorView.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Destroys the WebView and nulls the field so a later hideErrorAndLoading call sees
            // null and returns early.
            mWebView.destroy();
            mWebView = null;
        }
        videoView.release();
    }

    @Override
    public void onPause() {
        // Buffering counts as playing here, so a video that is still loading resumes as well.
        if (videoView.isPlaying() || videoView.isLoading()) {
            resumeVideo = true;
        }
        videoView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeVideo) {
            videoView.onResume();
            resumeVideo = false;
        }
    }

    @OnClick(R.id.ll_video_bar)
    public void clickBar(View view) {
        expandVideo();
    }

    @OnClick(R.id.iv_top_close)
    public void ivClose(View view) {
        // Ignored while an animation runs. Otherwise it performs the same reset as expandVideo,
        // but in 10 ms with no interpolator, hides the web view at once, and leaves interactive
        // unchanged.
        if (!interactive) {
            return;
        }
        llTopContent.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        rlTopTitle.animate()
                .alpha(1)
                .setDuration(10)
                .start();
        llVideoBar.setVisibility(View.GONE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", 1);
        // With the pivot at the top-left corner, scaling to 1 and translating to 0 return the view
        // exactly to its layout position.
        videoView.setPivotX(0);
        videoView.setPivotY(0);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(videoView, "translationX", 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(videoView, "translationY", 0);
        animatorSet
                .setDuration(10);
        animatorSet.play(scaleX)
                .with(scaleY)
                .with(translationX)
                .with(translationY);
        animatorSet.start();
    }

    @OnClick(R.id.iv_top_back)
    public void ivTopBack(View view) {
        if (!interactive) {
            return;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The status bar is made transparent and content is drawn under it, so both top bars add its
     * height to their own top padding.
     */
    public final void applyStatusBarPadding() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        llTopClose.setPadding(0, statusBarHeight + ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10));
        llTopContent.setPadding(0, statusBarHeight + ScreenUtils.dp2px(6), 0, ScreenUtils.dp2px(6));
    }

    public final void setupVideoPlayer() {
        videoView.getControllerWindow()
                 .withoutBackIcon()
                 .withScreencast();
        // Tags the player with the page name and video type; these tags are stored on the view for
        // code that reads them.
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.setTag(R.id.tag_video_type, videoType);
        videoView.setEnableReplayNextButton(true);
        videoView.setOnPlayerStateListener(new DefaultPlayerStateListener() {
            // Each player state change updates the mini bar's play button glyph, so the bar stays
            // in step with playback changes made from the full-size controls.
            @Override
            public void onCompletion() {
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());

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
            public void onStart() {
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
            }
        });
        videoView.setOnPlayerControlListener(new DefaultPlayerControllerListener() {
            @Override
            public void onStopFullScreen() {
                // Leaving full screen may have changed the window's system UI flags, so the
                // transparent status bar is applied again.
                setStatusBarFullTransparent();
            }
        });
        PlayerModel playerModel = new PlayerModel(
                "",
                videoType,
                coverUrl,
                title,
                videoUrl,
                false,
                null
        );
        videoView.playWithModel(playerModel, false);
    }

    public void setStatusBarFullTransparent() {
        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content draw behind the status bar,
        // and the transparent colour then shows that content through it.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Animates the video back to scale 1 and translation 0 over 750 ms. The web view is hidden
     * only when the animation ends, so it stays visible behind the growing video.
     */
    public final void expandVideo() {
        llTopContent.setVisibility(View.VISIBLE);
        rlTopTitle.animate()
                .alpha(1)
                .setDuration(750)
                .start();
        llVideoBar.setVisibility(View.GONE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", 1);
        videoView.setPivotX(0);
        videoView.setPivotY(0);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(videoView, "translationX", 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(videoView, "translationY", 0);
        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.play(scaleX)
                .with(scaleY)
                .with(translationX)
                .with(translationY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mWebView.setVisibility(View.GONE);
                interactive = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Set before start() so that close and back are blocked from the first frame of the
        // animation.
        interactive = false;
        animatorSet.start();
    }

    @OnClick(R.id.tv_teach)
    public void teach(View view) {
        llTopContent.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        // Positions are measured only once, while the video is still untransformed, because
        // getLocationInWindow includes the view's scale and translation and later measurements
        // would be skewed.
        if (videoTop == 0) {
            int[] locationVideo = new int[2];
            videoView.getLocationInWindow(locationVideo);
            int[] locationHolder = new int[2];
            videoHolder.getLocationInWindow(locationHolder);
            holderLeft = locationHolder[0];
            videoTop = locationVideo[1];
            holderTop = locationHolder[1];
        }
        rlTopTitle.animate()
                .alpha(0)
                .setDuration(750)
                .start();
        AnimatorSet animatorSet = new AnimatorSet();
        // Scales the full-width video down to 100 dp wide, using the same factor on both axes to
        // keep 16:9. For example, with 100 dp = 300 px on a 1080 px screen, the factor is 300 /
        // 1080 ≈ 0.278.
        float videoScaleX = ScreenUtils.dp2px(100) * 1.0f / ScreenUtils.getScreenWidth();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(videoView, "scaleX", videoScaleX);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(videoView, "scaleY", videoScaleX);
        videoView.setPivotX(0);
        videoView.setPivotY(0);
        // translationX is holderLeft itself, so the video's left edge is treated as x 0.
        // translationY moves the top edge onto the holder's top; for example, 200 − 656 = −456.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(videoView, "translationX", holderLeft);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(videoView, "translationY", holderTop - videoTop);
        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.play(scaleX)
                .with(scaleY)
                .with(translationX)
                .with(translationY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The mini bar appears only after the video has settled in the holder.
                llVideoBar.setVisibility(View.VISIBLE);
                interactive = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        interactive = false;
        animatorSet.start();
    }

    @OnClick(R.id.iv_bar_play)
    public void barPlay(View view) {
        // Toggles playback; the state listener then updates the glyph on this button.
        if (videoView.isPlaying()) {
            videoView.onPause();
        } else {
            videoView.onResume();
        }
    }

    private void reloadPage(View view) {
        mWebView.reload();
    }

    /**
     * Every error tag getter returns the same TAG, which is inherited from the base activity.
     */
    private String getHttpErrorTag() {
        return TAG;
    }

    private String getErrorTag() {
        return TAG;
    }

    private String getOverMErrorTag() {
        return TAG;
    }

    private String getSslErrorTag() {
        return TAG;
    }

    private boolean isLoadFailed() {
        return loadFailed;
    }

    private void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * Written by the WebViewClient callbacks and read only in onPageFinished.
     */
    public boolean loadFailed;

}
