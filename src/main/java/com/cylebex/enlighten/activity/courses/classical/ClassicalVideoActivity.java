package com.cylebex.enlighten.activity.courses.classical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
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

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.videoplayer.DefaultPlayerStateListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one video of a classical-music lesson (game, exploration, appreciation or creation) with
 * its teaching page: "teach" shrinks the video into the corner bar over the page, the bar or close
 * brings it back.
 */
public class ClassicalVideoActivity extends BaseActivity implements JsApi.OnJsAudioDetailListener {

    @BindView(R.id.video_view) VideoPlayerView videoView;
    @BindView(R.id.rl_top_title) RelativeLayout rlTopTitle;
    @BindView(R.id.ll_top_close) LinearLayout llTopClose;
    @BindView(R.id.rl_teach) RelativeLayout rlTeach;
    @BindView(R.id.ll_top_teach) LinearLayout llTopTeach;
    @BindView(R.id.ll_top_content) LinearLayout llTopContent;
    @BindView(R.id.webView) WebView mWebView;
    @BindView(R.id.error) View errorView;
    @BindView(R.id.loading) View loading;
    @BindView(R.id.tv_video_name) ZhXiTextView tvVideoName;
    @BindView(R.id.tv_video_zh_name) ZhXiTextView tvVideoZhName;
    @BindView(R.id.ll_video_bar) LinearLayout llVideoBar;
    @BindView(R.id.video_holder) View videoHolder;
    @BindView(R.id.iv_bar_play) IconFontTextView ivBarPlay;

    private String videoUrl;
    private String coverUrl;
    private String videoTitle;
    private String videoSubTitle;
    private String contentUrl;
    private String videoType;
    private String buryVideoType;
    private boolean resumeVideo;
    private boolean loadFailed;
    /**
     * Cleared while the video shrinks or grows; close and back ignore taps until it ends.
     */
    private boolean interactive = true;
    private float videoTop;
    private float holderTop;
    private float holderLeft;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classical_video);
        ButterKnife.bind(this);

        // Background audio is paused so it doesn't play over the video.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        Notifier.get().cancelAll();

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        coverUrl = intent.getStringExtra("video_cover");
        videoTitle = intent.getStringExtra("video_title");
        videoSubTitle = intent.getStringExtra("video_sub_title");
        contentUrl = intent.getStringExtra("video_content_url");
        videoType = intent.getStringExtra("video_type");
        buryVideoType = intent.getStringExtra("bury_video_type");
        setupVideoPlayer();

        tvVideoName.setText(videoTitle);
        tvVideoZhName.setText(videoSubTitle);
        // Without a teaching page there is nothing to open next to the video.
        rlTeach.setVisibility(TextUtils.isEmpty(contentUrl) ? View.GONE : View.VISIBLE);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                errorView.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
                loading.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                BugReportUtilsKt.reportH5Error(ClassicalVideoActivity.this, TAG + "-->onReceivedError",
                        view.getUrl(), failingUrl, errorCode, description, "");
                loadFailed = true;
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Called before loadUrl so the bridge exists when the page's scripts run.
        JsApi.addJsApi(mWebView, this, this);
        if (!TextUtils.isEmpty(contentUrl)) {
            mWebView.loadUrl(contentUrl);
        }
        errorView.setOnClickListener(v -> mWebView.reload());
        // The page stays hidden until teach() shows it.
        mWebView.setVisibility(View.GONE);

        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        llTopClose.setPadding(0, statusBarHeight + ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10));
        llTopContent.setPadding(0, statusBarHeight + ScreenUtils.dp2px(6), 0, ScreenUtils.dp2px(6));
        SystemUtils.setStatusBarFullTransparent(this);
        // 16:9 across the full width, centred vertically.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() * 9.0f) / 16f);
        layoutParams.topMargin = (ScreenUtils.getScreenHeight() - layoutParams.height) / 2;
        videoView.setLayoutParams(layoutParams);

        BuryDataManager.getInstance().screenUb(getPageName(), getEventKeys(), getEventValues());
    }

    private void setupVideoPlayer() {
        videoView.getControllerWindow()
                .withoutBackIcon()
                .withScreencast();
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.setTag(R.id.tag_video_type, buryVideoType);
        videoView.setEnableReplayNextButton(true);
        videoView.setOnPlayerStateListener(new DefaultPlayerStateListener() {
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
        videoView.playWithModel(new PlayerModel("", videoType, coverUrl, videoTitle, videoUrl, false, null), true);
    }

    private List<String> getEventKeys() {
        List<String> keys = new ArrayList<>(2);
        keys.add("LessonName");
        keys.add("VideoType");
        return keys;
    }

    private List<String> getEventValues() {
        List<String> values = new ArrayList<>(2);
        values.add(videoTitle);
        values.add(videoType);
        return values;
    }

    @Override
    public String getPageName() {
        return "ClassicVideo";
    }

    @Override
    public void hideGlobalLoading() {
        runOnUiThread(() -> {
            if (errorView == null || loading == null) {
                return;
            }
            errorView.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        });
    }

    @Override
    public void onPause() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        videoView.release();
    }

    /**
     * Shrinks the video onto the corner holder and shows the teaching page behind it.
     */
    @OnClick(R.id.tv_teach)
    public void teach(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickDocument", getEventKeys(), getEventValues());
        llTopContent.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        // Measured once, before any translation moves the video.
        if (videoTop == 0) {
            int[] locationVideo = new int[2];
            videoView.getLocationInWindow(locationVideo);
            int[] locationHolder = new int[2];
            videoHolder.getLocationInWindow(locationHolder);
            holderLeft = locationHolder[0];
            videoTop = locationVideo[1];
            holderTop = locationHolder[1];
        }
        rlTopTitle.animate().alpha(0).setDuration(750).start();
        // Scaled so the video becomes 100 dp wide.
        float scale = ScreenUtils.dp2px(100) * 1.0f / ScreenUtils.getScreenWidth();
        animateVideo(scale, holderLeft, holderTop - videoTop, 750, () -> llVideoBar.setVisibility(View.VISIBLE));
    }

    @OnClick(R.id.ll_video_bar)
    public void clickBar(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", getEventKeys(), getEventValues());
        restoreVideo(750);
    }

    @OnClick(R.id.iv_bar_play)
    public void barPlay(View view) {
        // The bar icon is updated by the state listener.
        if (videoView.isPlaying()) {
            videoView.onPause();
        } else {
            videoView.onResume();
        }
    }

    @OnClick(R.id.iv_top_close)
    public void ivClose(View view) {
        if (!interactive) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseDocument", getEventKeys(), getEventValues());
        restoreVideo(10);
    }

    @OnClick(R.id.iv_top_back)
    public void ivTopBack(View view) {
        if (!interactive) {
            return;
        }
        finish();
        // The callers open this screen with no transition, so it closes with none.
        overridePendingTransition(0, 0);
    }

    /**
     * Brings the video back to its laid-out place; the page is hidden once it is there.
     */
    private void restoreVideo(long duration) {
        llTopContent.setVisibility(View.VISIBLE);
        rlTopTitle.animate().alpha(1).setDuration(duration).start();
        llVideoBar.setVisibility(View.GONE);
        animateVideo(1, 0, 0, duration, () -> mWebView.setVisibility(View.GONE));
    }

    private void animateVideo(float scale, float translationX, float translationY, long duration, Runnable onEnd) {
        // With the pivot at the top-left, the translation moves the video's corner.
        videoView.setPivotX(0);
        videoView.setPivotY(0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.play(ObjectAnimator.ofFloat(videoView, "scaleX", scale))
                .with(ObjectAnimator.ofFloat(videoView, "scaleY", scale))
                .with(ObjectAnimator.ofFloat(videoView, "translationX", translationX))
                .with(ObjectAnimator.ofFloat(videoView, "translationY", translationY));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mWebView != null) {
                    onEnd.run();
                }
                interactive = true;
            }
        });
        interactive = false;
        animatorSet.start();
    }
}
