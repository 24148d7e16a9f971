/*
 * Builds a player from a VideoView with a cover image, a centre play button and a bottom control
 * bar layered on top, and mirrors player state into those views. A Handler carries two messages.
 * Message 1 is the refresh loop behind the bar's icon, seek bar and times. Message 2, posted 100
 * ms after each start, pushes the mute state to the MediaPlayer saved in onPrepared. Volume only
 * reaches the player while it is playing, so muted is stored and pushed again at start, at the
 * first rendered frame and on reattach.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ToastUtils;

/**
 * Video player with volume control
 */
public class VolumeControlVideoView extends FrameLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

    private VideoView videoView;
    private SimpleDraweeView coverView;
    private IconFontTextView playOverlayButton;
    private View controllerView;

    private IconFontTextView playPauseButton;
    private TextView currentTimeView;
    private SeekBar seekBar;
    private TextView endTimeView;

    /**
     * Saved in onPrepared and null until then; setVolume skips the player while it is null.
     */
    private MediaPlayer mediaPlayer;

    private OnPlayerListener playerListener;

    /**
     * True only while the user holds the seek bar, from onStartTrackingTouch to
     * onStopTrackingTouch.
     */
    private boolean isSeeking;

    /**
     * The wanted mute state, kept even when setVolume cannot reach the player yet.
     */
    private boolean muted;

    /**
     * Set on detach when the refresh loop or the volume message was pending, so attaching again
     * restarts them.
     */
    private boolean refreshOnAttach;

    public VolumeControlVideoView(@NonNull Context context) {
        this(context, null);
    }

    public VolumeControlVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeControlVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setupViews must run first, because bindListeners and the control lookups use the
        // videoView and controllerView it creates.
        setupViews();
        bindListeners();
        muted = false;
    }

    private void setupViews() {
        videoView = new VideoView(getContext());
        FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(videoView, params);

        View controllerView = LayoutInflater.from(getContext()).inflate(R.layout.view_buyershow_video_controller, this, false);
        // The field holds only the app_video_bottom_box bar, while the local is the whole inflated
        // tree. Hiding the controller therefore leaves the cover and overlay button alone.
        this.controllerView = controllerView.findViewById(R.id.app_video_bottom_box);

        this.coverView = (SimpleDraweeView) controllerView.findViewById(R.id.coverView);
        // A clickable cover consumes taps, so taps on it do not reach videoView's toggle
        // underneath.
        this.coverView.setClickable(true);

        this.playOverlayButton = (IconFontTextView) controllerView.findViewById(R.id.videoPlayBtn);
        this.playOverlayButton.setOnClickListener(v-> {
            start();
            showMediaController();
        });

        // Added after videoView, so the inflated layer draws above the video.
        addView(controllerView);

        bindControls();
    }

    private void bindControls() {
        this.playPauseButton = (IconFontTextView) controllerView.findViewById(R.id.app_video_play);
        this.currentTimeView = (TextView) controllerView.findViewById(R.id.app_video_currentTime);
        this.seekBar = (SeekBar) controllerView.findViewById(R.id.app_video_seekBar);
        this.endTimeView = (TextView) controllerView.findViewById(R.id.app_video_endTime);

        // The icon names track the new state: icon_player_play_non while playing and
        // icon_player_pause_non while paused. updatePlayButton uses the same mapping.
        playPauseButton.setOnClickListener(v -> {
            if(videoView.isPlaying()) {
                pause();
                playPauseButton.setText(R.string.icon_player_pause_non);
            } else {
                start();
                playPauseButton.setText(R.string.icon_player_play_non);
            }
            // After a pause has removed message 1, this restarts the refresh when the bar is
            // showing.
            if (controllerView.getVisibility() == View.VISIBLE) {
                handler.sendEmptyMessageDelayed(1, 0);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only a user drag moves playback. The setProgress calls from updateProgress, whose
                // loop message 2 restarts even during a drag, come with b (fromUser) false.
                // Progress runs 0..1000: with progress 250 and duration 60000 ms, playback seeks
                // to 15000 ms.
                if (isSeeking && b) {
                    int duration = videoView.getDuration();
                    int seek = (int) (duration * 1.0 * progress / 1000);
                    seekTo(seek);
                    // Each drag step resumes playback, even from a paused state, and notifies
                    // onStart again.
                    start();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                // Stops the refresh so the thumb is not moved while the user holds it.
                handler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The refresh loop is not restarted here. It returns through the message 2 that
                // start posted during the drag, if the bar is visible.
                isSeeking = false;
            }
        });
        // This 1000 must match the 1000 used when converting progress to and from milliseconds.
        seekBar.setMax(1000);
    }

    private void bindListeners() {
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        // OnInfoListener on VideoView exists from API 17; older devices hide the cover in start
        // instead.
        if (Build.VERSION.SDK_INT >= 17) videoView.setOnInfoListener(this);
        videoView.setOnClickListener(view -> {
            if (controllerView.getVisibility() == View.VISIBLE) {
                hideController();
            } else {
                showMediaController();
            }
        });

        videoView.setOnErrorListener(this);
    }

    public void start() {
        videoView.start();
        // The volume is pushed 100 ms later because setVolume does nothing unless the player
        // reports it is playing.
        handler.sendEmptyMessageDelayed(2, 100);
        if (playerListener != null) playerListener.onStart(videoView);
        if (Build.VERSION.SDK_INT < 17) {
            coverView.setVisibility(INVISIBLE);
            playOverlayButton.setVisibility(INVISIBLE);
            videoView.setVisibility(VISIBLE);
        }
    }

    public void setCover(String url) {
        if (!TextUtils.isEmpty(url)) {
            FrescoUtils.setImageUrl(coverView, url);
        }
    }

    public void pause() {
        // The listener hears of the pause before the player stops.
        if(playerListener != null) playerListener.onPause(videoView);
        videoView.pause();
        handler.removeMessages(1);
    }

    public interface OnPlayerListener {
        void onStart(VideoView videoView);
        void onPause(VideoView videoView);
        void onCompletion(VideoView videoView);
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.playerListener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
        // When the player is not yet playing, this only stores muted; message 2 from start and
        // onInfo apply it later.
        setVolume(muted ? 0 : 100);
    }

    public boolean getMute() {
        return this.muted;
    }

    public void setVideoPath(String url) {
        videoView.setVideoPath(url);
    }

    public void showMediaController() {
        controllerView.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(1, 0);
    }

    private void updatePlayButton() {
        playPauseButton.setText(videoView.isPlaying() ? R.string.icon_player_play_non : R.string.icon_player_pause_non);
     }

    private void hideController() {
        controllerView.setVisibility(View.INVISIBLE);
        handler.removeMessages(1);
    }

    private void setVolume(int volume) {
        // Worked values: 100 gives 1.0. 0 gives 1 minus log 100 / log 100, so 0.0. 90 gives 1
        // minus log 10 / log 100, which is 0.5.
        float fvolume = (float) (1 - ((100 - volume > 0 ? Math.log(100 - volume) : 0) / Math.log(100)));  // map [0,100] logarithmically to [0,1]
        if (mediaPlayer != null && videoView.isPlaying()) mediaPlayer.setVolume(fvolume, fvolume);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        handler.removeMessages(1);
        // The paused icon is set and the refresh stopped, so the seek bar keeps its last refreshed
        // position.
        playPauseButton.setText(R.string.icon_player_pause_non);
        if(playerListener != null) playerListener.onCompletion(videoView);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        // Rendering has started, so the stored mute state is applied again and the cover and
        // overlay are removed.
        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == i) {
            coverView.setVisibility(INVISIBLE);
            playOverlayButton.setVisibility(INVISIBLE);
            setVolume(muted ? 0 : 100);
        }
        return true;
    }

    public void seekTo(int seek) {
        videoView.seekTo(seek);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Message 2 applies the volume and restarts the refresh if the controls are visible.
        if (refreshOnAttach) handler.sendEmptyMessageDelayed(2, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view stops polling the player, so the pending loop no longer keeps it alive.
        refreshOnAttach = handler.hasMessages(1) || handler.hasMessages(2);
        handler.removeMessages(1);
        handler.removeMessages(2);
        super.onDetachedFromWindow();
    }

    /**
     * Created without a Looper, the Handler is bound to the thread that constructs the view, so
     * both messages run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 refreshes the progress and reposts itself every 300 ms until pause, hide,
            // completion, a drag or a detach removes it. Message 2 applies the volume and restarts
            // the refresh if the controls are visible.
            if(msg.what == 1) {
                updateProgress();
                handler.sendEmptyMessageDelayed(1, 300);
            } else if(msg.what == 2) {
                setVolume(muted ? 0 : 100);
                if (controllerView.getVisibility() == View.VISIBLE) handler.sendEmptyMessageDelayed(1, 0);
            }
        }
    };

    private void updateProgress() {
        updatePlayButton();

        int duration = videoView.getDuration();
        int time = videoView.getCurrentPosition();
        // Multiplying by 1.0 does the math in double, so time times 1000 cannot overflow int;
        // 15000 ms of 60000 gives 250. With duration 0 the result is NaN or infinity, which casts
        // to 0 or Integer.MAX_VALUE, and setProgress clamps that to 1000.
        seekBar.setProgress((int) (time * 1.0 * 1000 / duration));
        currentTimeView.setText(time == 0 ? "00:00" : formatTime(time));
        endTimeView.setText(duration == 0 ? "00:00" : formatTime(duration));
    }

    private String formatTime(long ms) {
        // Example: 3725000 ms is 3725 s, giving sec 5, min 2 and hours 1, so 01:02:05. 65000 ms
        // gives 01:05, with no hours field.
        int seconds = (int) (ms / 1000);
        int sec = seconds % 60;
        int min = (seconds / 60) % 60;
        int hours = seconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, min, sec) : String.format("%02d:%02d", min, sec);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Shows a short error toast and returns false, reporting the error as not handled.
        ToastUtils.showErrorShortMessage("播放视频出错了");
        return false;
    }
}
