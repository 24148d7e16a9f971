/*
 * Plays a bundled video full-width in a portrait surface and shows its progress, then may open a
 * certificate share screen when playback first ends. onCreate binds views, injects and attaches
 * the presenter, sizes the surface and creates the MediaPlayer. The rest of playback is driven by
 * the surface callback. The completed and paused flags are shared by that callback, playVideo and
 * the progress thread; they decide whether a newly created surface loads the asset, resumes, or
 * shows the play icon. A presenter result stores shareInfo, which the completion handler passes
 * on, and an EventBus event of type 25 closes the screen.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterSpeechActivity extends BaseActivity implements GetCertificateContract.View {

    @Inject
    public GetCertificatePresenter certificatePresenter;
    @BindView(R.id.iv_back)
    View vBack;

    @BindView(R.id.iv_close)
    View vClose;

    public boolean isFromMain = false;
    public static void start(Context context, boolean isFromMain) {
        Intent intent = new Intent(context, MasterSpeechActivity.class);
        intent.putExtra("is_from_main", isFromMain);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Opened from the main screen, back presses are swallowed, matching the hidden back button
        // set in onCreate.
        if (!isFromMain) {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    @BindView(R.id.sb_video)
    SeekBar seekBar;

    @BindView(R.id.tv_video_endTime)
    TextView tvEndTime;

    @BindView(R.id.tv_video_currentTime)
    TextView tvCurrentTime;

    @BindView(R.id.tv_video_play)
    View iconVideoPlay;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Created in onCreate and released and nulled in onDestroy; getPlayerPosition checks for null
     * because progress updates can still be queued then.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set when playback ends and cleared by playVideo; while true, a new surface shows the play
     * icon instead of reloading the asset.
     */
    public boolean completed;
    /**
     * Set by surfaceDestroyed; it stops the progress thread and makes the next surfaceCreated
     * resume rather than load the asset again.
     */
    public boolean paused;

    /**
     * Null until getCertificateDataSuccess runs, so the completion handler may pass null if the
     * fetch has not returned.
     */
    public ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_speech);
        // Views must be bound before the lines below touch them, and injection must come before
        // attachView so the presenter is not null.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        certificatePresenter.attachView(this);
        isFromMain = getIntent().getBooleanExtra("is_from_main", false);

        // When this preference is false the certificate data is never fetched and the completion
        // handler opens nothing.
        if (Preferences.needShowEntertainment()) {
            certificatePresenter.getCertificateData();
        }

        vClose.setVisibility(View.GONE);

        if (isFromMain) {
            vBack.setVisibility(View.GONE);
        } else {
            vBack.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        // Sets a 9:16 portrait area, e.g. a screen 1080 px wide gives a 1920 px surface height.
        params.height = (int) (ScreenUtils.getScreenWidth() * 16f/9f);
        surfaceView.setLayoutParams(params);

        // Returning true consumes every touch, so the user cannot drag the seek bar; only
        // updateProgress moves it.
        seekBar.setOnTouchListener((v, e) -> true);
        mediaPlayer = new MediaPlayer();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(surfaceHolder);
                surfaceHolder.setKeepScreenOn(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(mp));

                // First creation loads and prepares the asset, a surface recreated after
                // surfaceDestroyed resumes, and after completion the icon is shown.
                if (!completed) {
                    if (paused) {
                        setupSeekBar();
                        mediaPlayer.start();
                        iconVideoPlay.setVisibility(View.GONE);
                        paused = false;
                    } else {
                        try {
                            AssetFileDescriptor afd = getResources().getAssets().openFd("demo.mp4");
                            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            afd.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(mp -> onPlaybackPrepared(mp));
                    }
                } else {
                    setupSeekBar();
                    mediaPlayer.start();
                    // In the completed state start() restarts from the beginning; pausing at once
                    // leaves the player ready for playVideo's start() while the icon waits for a
                    // tap.
                    mediaPlayer.pause();
                    iconVideoPlay.setVisibility(View.VISIBLE);
                    paused = false;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Do nothing
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                paused = true;
            }

            private void onPlaybackPrepared(MediaPlayer mp) {
                setupSeekBar();
                iconVideoPlay.setVisibility(View.GONE);
                mediaPlayer.start();
            }

            private void onPlaybackCompleted(MediaPlayer mp) {
                iconVideoPlay.setVisibility(View.VISIBLE);
                completed = true;
                // The preference is cleared before the share screen opens, so later completions,
                // here or in a new instance, do not open it again.
                if (Preferences.needShowEntertainment()) {
                    Preferences.saveNeedShowEntertainment(false);
                    CertificationShareActivity.start(MasterSpeechActivity.this, 1, true, shareInfo, false);
                }
            }
        });

        SystemUtils.initSystemBar(rlParent);
        SystemUtils.setStatusBarFullTransparent(this);
    }

    @Override
    public void onDestroy() {
        // Pausing first and nulling after release keeps later getPlayerPosition calls from
        // touching a released player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            mediaPlayer.release();
            mediaPlayer = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 25:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        Preferences.saveIsFirstTimeEnterMcCourse(false);
    }

    @OnClick(R.id.tv_video_play)
    public void playVideo() {
        iconVideoPlay.setVisibility(View.GONE);
        mediaPlayer.start();
        completed = false;
        paused = false;
    }

    public final String formatTime(int time) {
        // Splits milliseconds into fields, e.g. 3,725,000 ms gives "01:02:05" and 95,000 ms gives
        // "01:35", since the hour is dropped when zero.
        int second = (time / 1000) % 60;
        int minute = (time / 1000 / 60) % 60;
        int hour = time / 1000 / 3600;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    public final int getPlayerPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public final void setupSeekBar() {
        // The seek bar's range is the duration in milliseconds, the same unit updateProgress
        // writes, so the bar fills in step with the clock.
        int duration = mediaPlayer.getDuration();
        seekBar.setMax(duration);
        tvEndTime.setText(formatTime(duration));

        // Each call starts its own thread, and each thread runs until paused is set.
        new PlaybackProgressThread().start();
    }

    public class PlaybackProgressThread extends Thread {

        @Override
        public void run() {
            // Posts one progress update per second to the UI thread, since views may only be
            // changed there.
            while (seekBar.getProgress() <= seekBar.getMax()) {
                runOnUiThread(() -> updateProgress());
                SystemClock.sleep(1000);

                // Checked after the sleep, so one more update can be posted after surfaceDestroyed
                // sets paused.
                if (paused) {
                    break;
                }
            }
        }

        private void updateProgress() {
            int currentPosition = getPlayerPosition();
            seekBar.setProgress(currentPosition);
            tvCurrentTime.setText(formatTime(currentPosition));
        }
    }

    @Override
    public void getCertificateDataSuccess(ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }
}
