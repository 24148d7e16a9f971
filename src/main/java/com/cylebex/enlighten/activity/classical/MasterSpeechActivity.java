/*
 * Plays a video from the app's assets on a full-width SurfaceView, with a seek bar that only shows
 * progress and labels for elapsed and total time. When the video first finishes, it may open a
 * certificate share screen. The SurfaceHolder callback drives playback: surfaceCreated attaches
 * the display and then calls play(), resumes a prepared player, or leaves a finished one paused,
 * while surfaceDestroyed pauses and sets resumeOnSurface. The flags completed, resumeOnSurface and
 * prepared are shared by these callbacks, the prepared and completion listeners, the play button
 * and the ProgressUpdater thread. A presenter fetches share data, and an EventBus message can
 * close the screen.
 */
package com.cylebex.enlighten.activity.classical;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.model.ClassicalThemeModel;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterSpeechActivity extends BaseActivity implements GetCertificateContract.View {

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_video_play)
    View iconVideoPlay;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.sb_video)
    SeekBar seekBar;
    @BindView(R.id.tv_video_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_video_currentTime)
    TextView tvCurrentTime;
    @BindView(R.id.iv_close)
    View vClose;
    @BindView(R.id.zone_info_back)
    View vBack;
    private MediaPlayer mediaPlayer;
    /**
     * Set when the surface is destroyed, and cleared when it is recreated or play is pressed.
     * While it is set, the prepared listener does not start playback and ProgressUpdater leaves
     * its loop.
     */
    private boolean resumeOnSurface;
    /**
     * True from completion until the play button is pressed. A surface recreated in this state
     * leaves the player paused with the play icon shown instead of playing.
     */
    private boolean completed;
    /**
     * Set by the prepared listener. surfaceCreated resumes the player only after this, since
     * MediaPlayer.start is valid only once prepared.
     */
    private boolean prepared;
    @Inject
    GetCertificatePresenter presenter;
    private boolean fromMain = false;
    /**
     * Filled by getCertificateDataSuccess and handed to the share screen on first completion. It
     * stays null until the presenter delivers it.
     */
    private ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_speech);
        // Views must be bound before any of them are touched below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Injection must come before attachView, as presenter is null until the component fills
        // it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        fromMain = getIntent().getBooleanExtra("is_from_main", false);
        // Share data is requested only while the one-time share screen is still pending.
        if (Preferences.needShowEntertainment()) {
            presenter.getCertificateData();
        }
        vClose.setVisibility(View.GONE);
        if (fromMain) {
            vBack.setVisibility(View.GONE);
        } else {
            vBack.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        // Sizes the surface to a 9:16 portrait frame: a screen 1080 pixels wide gives a height of
        // 1080 * 16 / 9 = 1920.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 16F / 9F);
        surfaceView.setLayoutParams(layoutParams);
        // the seek bar only displays progress; user seeking is disabled
        seekBar.setOnTouchListener((v1, event) -> true);
        mediaPlayer = new MediaPlayer();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Each new surface must be attached again, because the previous one is gone.
                mediaPlayer.setDisplay(surfaceHolder);
                surfaceHolder.setKeepScreenOn(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(mp -> {
                    iconVideoPlay.setVisibility(View.VISIBLE);
                    completed = true;
                    // The preference is cleared before the share screen starts, so it opens after
                    // the first full viewing only; later completions just show the play icon.
                    if (Preferences.needShowEntertainment()) {
                        Preferences.saveNeedShowEntertainment(false);
                        CertificationShareActivity.start(MasterSpeechActivity.this, 1, true, shareInfo, false);
                    }
                });
                // From the completed state MediaPlayer.start restarts from the beginning, so start
                // followed by pause leaves the player paused at the start with the play icon
                // shown.
                if (completed) {
                    startProgress();
                    mediaPlayer.start();
                    mediaPlayer.pause();
                    iconVideoPlay.setVisibility(View.VISIBLE);
                    resumeOnSurface = false;
                } else {
                    // resumeOnSurface means play() already ran, so the player is resumed in
                    // place once prepared. play() would set the data source again, which MediaPlayer accepts
                    // only in its idle state.
                    if (resumeOnSurface) {
                        if (prepared) {
                            startProgress();
                            mediaPlayer.start();
                            iconVideoPlay.setVisibility(View.GONE);
                        }
                        resumeOnSurface = false;
                    } else play();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // isPlaying guards the call, so pause is not issued while the player is stopped,
                // still preparing or already released.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                resumeOnSurface = true;
            }
        });
        SystemUtils.initSystemBar(rlParent);
        SystemUtils.setStatusBarFullTransparent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Preferences.saveIsFirstTimeEnterMcCourse(false);
    }

    @Override
    public void getCertificateDataSuccess(ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public void showLoading() {
        // not implement
    }

    @Override
    public void hideLoading() {
        // not implement
    }

    @Override
    public void showError(String msg, int type) {
        // not implement
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Polls the player once a second and posts the position to the seek bar and the current-time
     * label on the UI thread. Each startProgress call starts a new one.
     */
    public class ProgressUpdater extends Thread {
        ProgressUpdater() {
        }

        @Override
        public void run() {
            while (seekBar.getProgress() <= seekBar.getMax()) {
                runOnUiThread(() -> {
                    int position = currentPosition();
                    seekBar.setProgress(position);
                    tvCurrentTime.setText(formatTime(position));
                });
                SystemClock.sleep(1000);
                // Checked after the sleep, so the thread stops within about a second of the
                // surface being destroyed.
                if (resumeOnSurface) {
                    break;
                }
            }
        }
    }

    private void play() {
        try {
            // A failure opening or setting the asset is only logged, and prepareAsync is still
            // called afterwards.
            AssetFileDescriptor assetFileDescriptor = getResources().getAssets().openFd("demo.mp4");
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the surface vanished before preparation ends, the listener only sets prepared, and
        // the next surfaceCreated starts the player.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (resumeOnSurface) return;
            startProgress();
            iconVideoPlay.setVisibility(View.GONE);
            mediaPlayer.start();
        });
    }

    private void startProgress() {
        // The duration is in milliseconds, so the seek bar's range matches the currentPosition
        // values the updater writes.
        int duration = mediaPlayer.getDuration();
        seekBar.setMax(duration);
        tvEndTime.setText(formatTime(duration));
        new ProgressUpdater().start();
    }

    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss from one hour on: 95000 is 95 s, giving 01:35;
     * 3725000 is 3725 s, giving 01:02:05.
     */
    private String formatTime(int duration) {
        int second = duration / 1000;
        int sec = second % 60;
        int min = (second / 60) % 60;
        int hour = second / 3600;
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, min, sec) :
                String.format("%02d:%02d", min, sec);
    }

    /**
     * Starts the player, from the beginning if it had completed, and clears both flags so a later
     * surface recreation resumes rather than parks.
     */
    @OnClick(R.id.tv_video_play)
    public void playVideo() {
        iconVideoPlay.setVisibility(View.GONE);
        mediaPlayer.start();
        completed = false;
        resumeOnSurface = false;
    }

    @OnClick(R.id.zone_info_back)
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
        // Opened from main, the back key does nothing, matching the hidden back view.
        if (!fromMain) {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Events of any other type are ignored.
        if (messageEvent.type == 25) finish();
    }

    @Override
    protected void onDestroy() {
        // Released and nulled, so any ProgressUpdater post still pending reads position 0 through
        // currentPosition.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Unregistered here to balance the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private int currentPosition() {
        if (mediaPlayer != null) return mediaPlayer.getCurrentPosition();
        else return 0;
    }
}
