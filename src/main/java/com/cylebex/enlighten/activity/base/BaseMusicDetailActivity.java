/*
 * Base screen for an audio detail page: it binds the player controls (progress bar, play button,
 * 15-second rewind and forward, speed label, sleep timer), a cover image and a WebView that shows
 * the page body. Subclasses supply the layout, the item data, the web URL and whether the shown
 * item is the one the shared AudioController is playing, and nearly every player update is applied
 * only when isCurrentPlayMusic() is true. Playback state arrives through the AudioControlListener
 * callbacks, which move the bar and swap the play icon, while user actions go out to
 * AudioController and to BuryDataManager event logging. onCreate must bind views before
 * initDataAndView, listener registration and initWebView, because all of them touch the bound
 * fields.
 */
package com.cylebex.enlighten.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.play.QuitTimer;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.enlighten.view.PopClockListDialog;
import com.cylebex.enlighten.view.PopupViewSeekBar;
import com.cylebex.enlighten.view.TextThumbSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频详情基类
 */
public abstract class BaseMusicDetailActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AudioController.AudioControlListener, PopClockListDialog.Listener, JsApi.OnJsAudioDetailListener {
    /**
     * Holds the play position in milliseconds, as the 15 * 1000 steps and setMax(duration) show;
     * its max starts at Integer.MAX_VALUE until setDurationTime reports the real length.
     */
    @BindView(R.id.sb_progress)
    public SeekBar sbProgress;
    @BindView(R.id.iv_play)
    public IconFontTextView ivPlay;
    @BindView(R.id.sdv_loading)
    public SimpleDraweeView sdvLoading;
    @BindView(R.id.speed)
    public TextView tvSpeed;
    @BindView(R.id.clock)
    public TextView itvClock;
    @BindView(R.id.clock_text)
    public TextView tvClock;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.error)
    public View errorView;
    @BindView(R.id.webView)
    public WebView mWebView;
    public PopClockListDialog clockDialog;
    public MobileFlowNotifyDialog mobileFlowNotifyDialog;
    /**
     * Only follows the bar in jumps of at least 1000 ms, and only for the current item (see
     * onProgressChanged).
     */
    public int currentProgress;//当前进度
    /**
     * True from touch start to touch release; while set, setCurPositionTime leaves the bar alone
     * so the thumb stays under the finger.
     */
    public boolean draggingProgress = false;
    /**
     * Elapsed part of the label built by updateTimeText; stays 0 unless a subclass changes it.
     */
    protected int initProgress = 0;
    /**
     * Reset in onPageStarted, set by main-frame load errors, and read in onPageFinished to choose
     * between the error view and the WebView.
     */
    public boolean loadError;//页面是否是load失败

    /**
     * Called from onCreate and again from onNewIntent after setIntent, so it must read getIntent()
     * fresh and cope with running more than once.
     */
    public abstract void initDataAndView();

    /**
     * Hook run after every page finish, before the loading view is hidden; the flag tells whether
     * a main-frame error occurred.
     */
    public void onLoadFinish(boolean loadError) {

    }

    /**
     * When this returns true, play() returns without starting playback or asking for permission.
     */
    public abstract boolean checkInfoIsNull();

    public abstract void playMusic();

    public abstract String getMusicDurationStr();

    public abstract String getMusicCover();

    public abstract void loadWebUrl();

    /**
     * Gate for most player callbacks and controls: when false, seeks are skipped and the bar is
     * not moved.
     */
    public abstract boolean isCurrentPlayMusic();

    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * Called on each user move of a PopupViewSeekBar, before the seek is applied on release.
     */
    public void userDragProgress(int progress) {

    }

    /**
     * Value paired with getPageKeyName() in the single-pair events; the empty default sends an
     * empty value.
     */
    public String getMusicName() {
        return "";
    }

    public String getPageKeyName() {
        return "LessonName";
    }

    /**
     * Returning null (the default) makes every bury method fall back to the single pair
     * getPageKeyName() -> getMusicName().
     */
    public List<String> getPageKeyList() {
        return null;
    }

    public List<String> getPageValueList() {
        return null;
    }

    /**
     * Sends the subclass key and value lists only when both are non-null and equal in size; for
     * example 2 keys with 1 value falls back to LessonName -> getMusicName(). The pause, back,
     * forward and timer events below follow the same rule.
     */
    public void buryOnClickPlayButton() {
        String key = "ClickPlay";
        if (getPageKeyList() != null && getPageValueList() != null && getPageKeyList().size() == getPageValueList().size()) {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyList(), getPageValueList());
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyName(), getMusicName());
        }
    }

    public void buryOnClickPauseButton() {
        String key = "ClickPause";
        if (getPageKeyList() != null && getPageValueList() != null && getPageKeyList().size() == getPageValueList().size()) {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyList(), getPageValueList());
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyName(), getMusicName());
        }
    }

    public void buryOnClickBackButton() {
        String key = "ClickBack";
        if (getPageKeyList() != null && getPageValueList() != null && getPageKeyList().size() == getPageValueList().size()) {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyList(), getPageValueList());
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyName(), getMusicName());
        }
    }

    public void buryOnClickForwardButton() {
        String key = "ClickForward";
        if (getPageKeyList() != null && getPageValueList() != null && getPageKeyList().size() == getPageValueList().size()) {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyList(), getPageValueList());
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyName(), getMusicName());
        }
    }

    public void buryOnClickTimer() {
        //计时按钮埋点
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTimer");
        //倒数计时器设置埋点
        String key = "ClickTiming";
        if (getPageKeyList() != null && getPageValueList() != null && getPageKeyList().size() == getPageValueList().size()) {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyList(), getPageValueList());
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyName(), getMusicName());
        }
    }

    public void buryOnChooseTimingButton(String timingType) {
        // Builds two parallel lists so that the key at each index matches the value at the same
        // index.
        List<String> keys = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        String key = "ChooseTiming";
        keys.add(getPageKeyName());
        values.add(getMusicName());//与关键字对应才能传值，与关键字总数一致

        keys.add("TimingType");//计时类型
        values.add(timingType);
        BuryDataManager.getInstance().eventUb(getPageName(), key, keys, values);
    }

    public void buryOnChooseSpeedButton(String time) {
        String key = "ChooseSpeed";
        BuryDataManager.getInstance().eventUb(getPageName(), key, getPageKeyName(), getMusicName());
    }

    //拖拽进度条
    public void buryOnDragProgress(String time) {
        // The time argument is the seek position in milliseconds, passed as a string by
        // onStopTrackingTouch.
        List<String> keys = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        String key = "DragProgress";
        keys.add(getPageKeyName());
        values.add(getMusicName());//与关键字对应才能传值，与关键字总数一致

        keys.add("Time");
        values.add(time);
        BuryDataManager.getInstance().eventUb(getPageName(), key, keys, values);
    }

    //后退15秒
    @OnClick(R.id.rewind)
    public void backForward() {
        // Skips when the bar has no positive length, for example after setDurationTime set a max
        // of 0.
        if (sbProgress.getMax() <= 0)
            return;
        if (!isCurrentPlayMusic())
            return;
        // Seeking only works while playing; a tap while paused does nothing and logs nothing.
        if (AudioController.get().isPause()) {
            return;
        }
        int targetTime = sbProgress.getProgress();
        // Example: at 10000 ms this gives 10000 - 15000 = -5000, which is clamped to 0.
        int backTime = targetTime - 15 * 1000;
        if (backTime < 0) {
            backTime = 0;
        }
        buryOnClickBackButton();
        AudioController.get().seekToTimeBarPosition(backTime);
    }

    //前进15秒
    @OnClick(R.id.fast_forward)
    public void fastForward() {
        if (sbProgress.getMax() <= 0)
            return;
        if (!isCurrentPlayMusic())
            return;
        if (AudioController.get().isPause()) {
            return;
        }
        int targetTime = sbProgress.getProgress();
        // Example: with max 200000 and progress 190000, 205000 is clamped to 200000.
        int forwardTime = targetTime + 15 * 1000;
        if (forwardTime > sbProgress.getMax()) {
            forwardTime = sbProgress.getMax();
        }
        buryOnClickForwardButton();
        AudioController.get().seekToTimeBarPosition(forwardTime);
    }

    /**
     * Formats a millisecond value with the "mm:ss" pattern through SystemUtils.
     */
    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    /**
     * Takes a View so it can be used as the error view's click listener by method reference.
     */
    private void reloadWebView(View view) {
        mWebView.reload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields would have no
        // views to bind.
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        FrescoUtils.loadGif("asset:///music_loading.gif", sdvLoading);
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Paired with the unregister in onStop; onRestart registers again when the screen comes
        // back.
        EventBus.getDefault().register(this);

        sbProgress.setOnSeekBarChangeListener(this);
        // Large placeholder max, so position updates are not clipped before setDurationTime sets
        // the real duration.
        sbProgress.setMax(Integer.MAX_VALUE);
        initDataAndView();
        setSpeed();
        // Removed again in onDestroy so the controller stops calling into this screen.
        AudioController.get().addAudioControlListener(this);
        initWebView();
        // Created only after binding; onTimer shows clockDialog and onMessageEvent shows
        // mobileFlowNotifyDialog.
        clockDialog = new PopClockListDialog(this, this);
        mobileFlowNotifyDialog = new MobileFlowNotifyDialog(this);
    }

    public final void initWebView() {
        // The client switches between loading, content and error views through the loadError flag.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared at each page start so an error from an earlier load doesn't mark this
                // one as failed; only the loading view shows until the page finishes.
                loadError = false;
                mWebView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "=onPageFinished=>" + loadError);
                if (!loadError) {
                    errorView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                onLoadFinish(loadError);
                loading.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                BugReportUtilsKt.reportH5Error(BaseMusicDetailActivity.this.getApplicationContext(), TAG + "-->onReceivedError over M", view.getUrl(), request.getUrl() != null && request.getUrl().getPath() != null ? request.getUrl().getPath() : "", error.getErrorCode(), error.getDescription().toString(), "");
                // Only a main-frame failure marks the page as failed; sub-resource errors are
                // reported and the page is still shown.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP errors are only reported and don't set loadError, so the page is still
                // shown when it finishes.
                BugReportUtilsKt.reportH5Error(BaseMusicDetailActivity.this.getApplicationContext(), TAG + "-->onReceivedHttpError LOLLIPOP", view.getUrl(), request.getUrl() + "", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older overload marks the page failed without a main-frame check.
                BugReportUtilsKt.reportH5Error(BaseMusicDetailActivity.this.getApplicationContext(), TAG + "-->onReceivedError", view.getUrl(), failingUrl, errorCode, description, "");
                loadError = true;//页面是否是load失败
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                BugReportUtilsKt.reportH5Error(BaseMusicDetailActivity.this.getApplicationContext(), TAG + "-->onReceivedSslError", view.getUrl(), "", -11, error.toString(), "");
                // cancel() stops the request instead of continuing past the certificate error.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Lets the page load mixed-content sub-resources under WebView's compatibility rules.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Registers the script bridge with this activity as its audio detail listener, so page
        // scripts can call back, e.g. into hideGlobalLoading.
        JsApi.addJsApi(mWebView, this, this);
        // Tapping the error view reloads the page, which runs onPageStarted again and shows the
        // loading view.
        errorView.setOnClickListener(this::reloadWebView);
    }

    @Override
    public void hideGlobalLoading() {
        // runOnUiThread lets this be called from any thread, since views may only be changed on
        // the UI thread.
        this.runOnUiThread(this::showContent);
    }

    private void showContent() {
        // Guards against the WebView having been set to null in onDestroy before the posted call
        // runs.
        if (errorView != null && mWebView != null && loading != null) {
            errorView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }

    //倍速设置
    @OnClick(R.id.speed)
    public void onSpeed() {
        // Always shows a toast that speed change is not supported, after logging the event with an
        // empty time.
        String speed = "当前内容不支持倍速呢~";
        buryOnChooseSpeedButton("");
        ToastUtils.showErrorShortMessage(speed);
    }

    @OnClick(R.id.clock)
    public void onTimer() {
        buryOnClickTimer();
        clockDialog.show();
    }

    public final void updateTimeText() {
        // Label is "elapsed/total": with initProgress 0 and duration "05:30" it reads
        // "00:00/05:30"; with no duration string it shows elapsed on both sides, "00:00/00:00".
        if (sbProgress instanceof TextThumbSeekBar) {
            ((TextThumbSeekBar) sbProgress).setText(String.format("%s/%s", formatTime(initProgress), !TextUtils.isEmpty(getMusicDurationStr()) ? getMusicDurationStr() : formatTime(initProgress)));
        }
    }

    public void loadData() {
        // Page, cover, then the time label: the subclass data must already be set, since all three
        // read it.
        loadWebUrl();
        loadCover();
        updateTimeText();
    }

    @OnClick(R.id.iv_play)
    public void play() {
        // 1: idle, 4: ended
        if (isCurrentPlayMusic() && AudioController.get().getPlayState() != 1 && AudioController.get().getPlayState() != 4) {
            AudioController.get().onPlayPause();
            // Read after the toggle, so it reflects the new state: paused now logs a pause event,
            // otherwise a play event.
            if (AudioController.get().isPause()) {//已经停止了
                buryOnClickPauseButton();
            } else {//播放中
                buryOnClickPlayButton();
            }
            return;
        }
        if (checkInfoIsNull()) {
            return;
        }
        // Playback starts only with float-window permission; the floating view is created before
        // playMusic, otherwise the permission dialog is shown instead.
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            ((MainApplication) getApplication()).createView();
            buryOnClickPlayButton();
            playMusic();
        } else {
            showFloatWindowPermissionDialog();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek is applied once on release, not on every move, and only for the current item.
        int seek = seekBar.getProgress();
        if (isCurrentPlayMusic()) {
            AudioController.get().seekToTimeBarPosition(seek);
            String progress = String.valueOf(seek);
            buryOnDragProgress(progress);
        }
        if (seekBar instanceof PopupViewSeekBar) {
            ((PopupViewSeekBar) seekBar).hideProgress();
        }
        draggingProgress = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        draggingProgress = true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int userProgress, boolean fromUser) {
        if (isCurrentPlayMusic()) {
            // 1000 ms threshold: moving from 5000 to 5400 keeps 5000, moving to 6000 stores 6000.
            if (Math.abs(userProgress - currentProgress) >= 1000) {
                currentProgress = userProgress;
            }
        }
        // Only user drags show the popup and notify the subclass; programmatic progress changes
        // don't.
        if (fromUser && seekBar instanceof PopupViewSeekBar) {
            ((PopupViewSeekBar) seekBar).showProgress();
            userDragProgress(userProgress);
        }
    }

    @Override
    public void onRestart() {
        // onStop unregistered, so registration is restored here to receive events again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, since the timer setting may have changed while the screen was
        // hidden.
        updateClockText();
    }

    public final void updateClockText() {
        // Shows "播完" only for the current item when the saved setting is stop-after-current; when
        // nothing is saved or another item is shown, the label is cleared and hidden.
        if (isCurrentPlayMusic()) {//当前为播放器的课程
            //展示当前的时间
            String lastSaveClock = Preferences.getLastSaveClock();
            if (lastSaveClock != null) {
                if ("播完当前音频关闭".equals(lastSaveClock)) {//设置了当前播放关闭
                    tvClock.setText("播完");
                    tvClock.setVisibility(View.VISIBLE);
                }
            } else {
                tvClock.setText("");
                tvClock.setVisibility(View.GONE);
            }
        } else {
            tvClock.setText("");
            tvClock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the timer dialog when the screen leaves the foreground.
        if (clockDialog != null && clockDialog.isShowing()) {
            clockDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaching the listener and destroying and nulling the WebView stop later callbacks;
        // showContent checks the null.
        AudioController.get().removeAudioControlListener(this);
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent when initDataAndView reads it.
        setIntent(intent);
        initDataAndView();
    }

    @Override
    public void onChange(PlayTypeEnum requestType, String key, int pos) {
    }

    @Override
    public void setCurTimeString(PlayTypeEnum requestType, String key, String timeString) {
    }

    @Override
    public void setUITime(PlayTypeEnum requestType, String key, String timeString) {
        if (isCurrentPlayMusic() && sbProgress instanceof TextThumbSeekBar) {
            ((TextThumbSeekBar) sbProgress).setText(timeString);
        }
    }

    @Override
    public void setCurPositionTime(PlayTypeEnum requestType, String key, long position, boolean isPlaying, boolean isBuffering) {
        if (isCurrentPlayMusic()) {
            // Uses ICON_PLAYER_PAUSE_NON when not playing and ICON_PLAYER_PLAY_NON when playing.
            ivPlay.setText(!isPlaying ? IconFonts.ICON_PLAYER_PAUSE_NON() : IconFonts.ICON_PLAYER_PLAY_NON());
            if (!draggingProgress) {
                // The position is cast to int milliseconds; skipped while the user drags.
                sbProgress.setProgress((int) position);
            }
            setBuffering(isBuffering);
        } else {
            // For any other item the spinner is hidden and the not-playing icon is shown.
            setBuffering(false);
            ivPlay.setText(IconFonts.ICON_PLAYER_PAUSE_NON());
        }
    }

    public void setBuffering(boolean isBuffering) {
        // The loading animation and the play button take turns: exactly one of the two is visible.
        if (isBuffering) {
            sdvLoading.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
        } else {
            sdvLoading.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDurationTime(PlayTypeEnum requestType, String key, long duration) {
        if (isCurrentPlayMusic()) {
            // Duration is cast to int and becomes the bar max; updates for other items leave the
            // max unchanged.
            sbProgress.setMax((int) duration);
        }
    }

    @Override
    public void isPlay(PlayTypeEnum requestType, String key, boolean isPlay) {
        if (isCurrentPlayMusic()) {
            ivPlay.setText(!isPlay ? IconFonts.ICON_PLAYER_PAUSE_NON() : IconFonts.ICON_PLAYER_PLAY_NON());
            // A play-state change resets the bar to 0 for the current item.
            sbProgress.setProgress(0);
        }
    }

    public void setSpeed() {
        float speed = 1.0F;
        // Speed is fixed at 1.0, so "%.1fx" gives "1.0x"; only 1.25 would use two decimals,
        // "1.25x".
        String formatSpeed = speed == 1.25f ? "%.2fx" : "%.1fx";
        tvSpeed.setText(String.format(formatSpeed, speed));
        tvSpeed.setTextColor(Color.parseColor("#33ffffff"));
    }

    public void loadCover() {
        if (!TextUtils.isEmpty(getMusicCover())) {
            // A 180 dp square converted to pixels, used for both the displayed image and the
            // bitmap load.
            int cover = ScreenUtils.dp2px(180.0F);
            FrescoUtils.setPipeImageUrl(sdvImage, getMusicCover(), cover, cover);
            // A second load as a bitmap with corner radius 8, used only to pick the background
            // colour.
            GlideImageLoader.loadBitmapForUrlDiskSourceRadius(getMusicCover(), cover, cover, 8, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    int paletteColor = getPaletteColor(resource);
                    // 0 means no swatch was found or palette generation failed, so the grey_e0
                    // resource colour is used.
                    if (paletteColor == 0) {
                        paletteColor = Util.parseResourceColor(R.color.grey_e0);
                    }
                    flContent.setBackground(new ColorDrawable(paletteColor));
                }

                @Override
                public void onException(Exception e) {

                }
            });
        }
    }

    /**
     * Tries swatches in a fixed order (dominant, vibrant, dark vibrant, light vibrant, muted, dark
     * muted, light muted) and returns the first one's RGB, or 0 if none exists or an exception
     * occurs; it also sets a translucent dark background on llContent.
     */
    public final int getPaletteColor(Bitmap bitmap) {
        try {
            Palette palette = Palette.from(bitmap).generate();
            int backgroundColor = 0;
            llContent.setBackgroundColor(Color.parseColor("#4D000000"));
            if (palette.getDominantSwatch() != null) {
                backgroundColor = palette.getDominantSwatch().getRgb();
            } else if (palette.getVibrantSwatch() != null) {
                backgroundColor = palette.getVibrantSwatch().getRgb();
            } else if (palette.getDarkVibrantSwatch() != null) {
                backgroundColor = palette.getDarkVibrantSwatch().getRgb();
            } else if (palette.getLightVibrantSwatch() != null) {
                backgroundColor = palette.getLightVibrantSwatch().getRgb();
            } else if (palette.getMutedSwatch() != null) {
                backgroundColor = palette.getMutedSwatch().getRgb();
            } else if (palette.getDarkMutedSwatch() != null) {
                backgroundColor = palette.getDarkMutedSwatch().getRgb();
            } else if (palette.getLightMutedSwatch() != null) {
                backgroundColor = palette.getLightMutedSwatch().getRgb();
            }
            return backgroundColor;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClock(long millis) {
        QuitTimer.get().start(millis);
        // Minutes by integer division: 1800000 ms / 1000 / 60 = 30, logged as "30分钟后".
        buryOnChooseTimingButton(millis / 1000 / 60 + "分钟后");
    }

    @Override
    public void onClockForCurrentFinished() {
        tvClock.setText("播完");
        tvClock.setVisibility(View.VISIBLE);
        // Tells the controller to stop when the current item ends, instead of a timed stop.
        AudioController.get().setStopForCurrentFinished(true);
        buryOnChooseTimingButton("播放当前音频关闭");
    }

    @Override
    public void onClockCompleted() {
        // Clearing the saved clock makes updateClockText hide the label on the next resume.
        Preferences.setLastSaveClock(null);
        QuitTimer.get().stop();
        tvClock.setVisibility(View.GONE);
        buryOnChooseTimingButton("关闭倒计时");
    }

    @Override
    public void onCountOver5Millis() {
        ToastUtils.showErrorShortMessage("加载失败");
    }

    @Override
    public void onTimer(String reTime) {
        tvClock.setText(reTime);
        // An empty time string hides the label; any other text shows it.
        tvClock.setVisibility("".equals(reTime) ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 23) {
            // The dialog is only shown for the current item, with the buffering size carried by
            // the event.
            if (isCurrentPlayMusic()) {
                mobileFlowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
            }
        }
    }

}
