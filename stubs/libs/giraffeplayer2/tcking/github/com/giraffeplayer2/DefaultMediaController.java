// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The controls a VideoView gets: cover image, loading spinner, status text, a centre play button,
 * replay and next buttons after the end (when enabled), and a bottom bar with play/pause, times,
 * a seek bar and a full screen switch. A tap shows or hides them; sliding sideways seeks, sliding
 * up and down changes the volume (right half) or the brightness (left half).
 */
public class DefaultMediaController extends BaseMediaController {
    protected static final int STATUS_ERROR = -1;
    protected static final int STATUS_IDLE = 0;
    protected static final int STATUS_LOADING = 1;
    protected static final int STATUS_PLAYING = 2;
    protected static final int STATUS_PAUSE = 3;
    protected static final int STATUS_COMPLETED = 4;

    private static final int MSG_SHOW_PROGRESS = 1;
    private static final int MSG_FADE_OUT = 2;

    private int status = STATUS_IDLE;
    private boolean showing;
    private boolean locked;
    private boolean refreshAndNextEnabled;
    private boolean dragging;
    /** Position a sideways slide will seek to when the finger lifts, or -1. */
    private long pendingSeek = -1;

    private SimpleDraweeView coverView;
    private ProgressBar loadingView;
    private TextView statusText;
    private ImageView centerPlay;
    private LinearLayout refreshAndNext;
    private LinearLayout bottomBar;
    private ImageView playPause;
    private TextView currentTime;
    private TextView endTime;
    private SeekBar seekBar;
    private TextView fullScreen;

    public DefaultMediaController(Context context) {
        super(context);
    }

    public SimpleDraweeView getCoverView() {
        return coverView;
    }

    @Override
    protected View makeControllerView() {
        // This stub builds the controls in code, whereas GiraffePlayer2 inflates them from its own
        // layout resource. None of these views has an id, so lookups through $.id(...) in a
        // subclass find no view and the ViewQuery calls do nothing.
        FrameLayout root = new FrameLayout(context);

        coverView = new SimpleDraweeView(context);
        root.addView(coverView, new FrameLayout.LayoutParams(-1, -1));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        statusText = new TextView(context);
        statusText.setTextColor(Color.WHITE);
        statusText.setVisibility(View.GONE);
        root.addView(statusText, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        centerPlay = new ImageView(context);
        centerPlay.setImageResource(android.R.drawable.ic_media_play);
        root.addView(centerPlay, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        refreshAndNext = new LinearLayout(context);
        refreshAndNext.setVisibility(View.GONE);
        refreshAndNext.addView(textButton("重播", v -> replay()));
        refreshAndNext.addView(textButton("下一个", v -> listener().playNext()));
        root.addView(refreshAndNext, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setVisibility(View.GONE);
        playPause = new ImageView(context);
        bottomBar.addView(playPause);
        currentTime = timeText();
        bottomBar.addView(currentTime);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setEnabled(false);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1f));
        endTime = timeText();
        bottomBar.addView(endTime);
        fullScreen = textButton("全屏", v -> videoView.getPlayer().toggleFullScreen());
        bottomBar.addView(fullScreen);
        root.addView(bottomBar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return root;
    }

    @Override
    protected void initView(View controllerView) {
        centerPlay.setOnClickListener(v -> togglePlayPause());
        playPause.setOnClickListener(v -> togglePlayPause());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    currentTime.setText(formatTime(positionOf(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                seekAndTell((int) positionOf(bar.getProgress()));
                show(defaultTimeout);
            }
        });
        GestureDetector detector = new GestureDetector(context, new Gestures());
        controllerView.setOnTouchListener((v, event) -> {
            if (locked) {
                return false;
            }
            detector.onTouchEvent(event);
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pendingSeek >= 0) {
                seekAndTell((int) pendingSeek);
                pendingSeek = -1;
                statusText.setVisibility(View.GONE);
            }
            return true;
        });
        statusChange(STATUS_IDLE);
    }

    /**
     * Shows the controls (and tells the listener through needShow). A timeout of 0 keeps them up;
     * any other hides them after that many milliseconds. While locked only the listener is told.
     */
    public void show(int timeout) {
        if (!locked) {
            bottomBar.setVisibility(View.VISIBLE);
        }
        if (!showing) {
            showing = true;
            listener().needShow(true);
        }
        updatePausePlay();
        handler.removeMessages(MSG_SHOW_PROGRESS);
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        handler.removeMessages(MSG_FADE_OUT);
        if (timeout != 0) {
            handler.sendEmptyMessageDelayed(MSG_FADE_OUT, timeout);
        }
    }

    public void hide() {
        handler.removeMessages(MSG_FADE_OUT);
        handler.removeMessages(MSG_SHOW_PROGRESS);
        bottomBar.setVisibility(View.GONE);
        if (showing) {
            showing = false;
            listener().needShow(false);
        }
    }

    /**
     * Shows or hides the bottom bar alone; the screen shows its own parts itself.
     */
    public void showBottomControl(boolean show) {
        bottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * While locked, touches do nothing and the bottom bar stays hidden.
     */
    public void setLock(boolean locked) {
        this.locked = locked;
        if (locked) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the controls offer replay and next once a video has played to the end.
     */
    public void showRefreshAndNextControl(boolean show) {
        refreshAndNextEnabled = show;
        if (!show) {
            refreshAndNext.setVisibility(View.GONE);
        } else if (status == STATUS_COMPLETED) {
            refreshAndNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the look of a status: STATUS_LOADING, STATUS_PLAYING, STATUS_PAUSE, STATUS_COMPLETED,
     * STATUS_ERROR; any other value shows the idle look (cover and play button).
     */
    public void statusChange(int status) {
        this.status = status;
        loadingView.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        refreshAndNext.setVisibility(status == STATUS_COMPLETED && refreshAndNextEnabled ? View.VISIBLE : View.GONE);
        boolean offerPlay = status != STATUS_LOADING && status != STATUS_PLAYING && status != STATUS_ERROR
                && !(status == STATUS_COMPLETED && refreshAndNextEnabled);
        centerPlay.setVisibility(offerPlay ? View.VISIBLE : View.GONE);
        if (status == STATUS_ERROR) {
            statusText.setText("播放出错，点击重试");
            statusText.setVisibility(View.VISIBLE);
            statusText.setOnClickListener(v -> videoView.getPlayer().start());
        } else {
            statusText.setVisibility(View.GONE);
            statusText.setOnClickListener(null);
        }
        if (status == STATUS_COMPLETED || status == STATUS_ERROR) {
            handler.removeMessages(MSG_SHOW_PROGRESS);
        }
        updatePausePlay();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_FADE_OUT) {
            hide();
        } else if (msg.what == MSG_SHOW_PROGRESS) {
            updateProgress();
            if (showing && !dragging && videoView.getPlayer().isPlaying()) {
                handler.sendEmptyMessageDelayed(MSG_SHOW_PROGRESS, 300);
            }
        }
        return true;
    }

    @Override
    public void onPreparing(GiraffePlayer player) {
        statusChange(STATUS_LOADING);
    }

    @Override
    public void onPrepared(GiraffePlayer player) {
        seekBar.setEnabled(player.getDuration() > 0);
    }

    @Override
    public void onStart(GiraffePlayer player) {
        coverView.setVisibility(View.GONE);
        statusChange(STATUS_PLAYING);
        show(defaultTimeout);
    }

    @Override
    public void onPause(GiraffePlayer player) {
        statusChange(STATUS_PAUSE);
    }

    @Override
    public void onCompletion(GiraffePlayer player) {
        statusChange(STATUS_COMPLETED);
        updateProgress();
        show(0);
    }

    @Override
    public boolean onInfo(GiraffePlayer player, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            statusChange(STATUS_LOADING);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            statusChange(player.isPlaying() ? STATUS_PLAYING : STATUS_PAUSE);
        } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            coverView.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public boolean onError(GiraffePlayer player, int what, int extra) {
        statusChange(STATUS_ERROR);
        return true;
    }

    @Override
    public void onCurrentStateChange(int oldState, int newState) {
        if (context instanceof Activity) {
            // keeps the screen on only while playing
            if (newState == 3) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onDisplayModelChange(int oldModel, int newModel) {
        fullScreen.setText(newModel == 1 ? "退出全屏" : "全屏");
    }

    @Override
    public void onRelease(GiraffePlayer player) {
        handler.removeCallbacksAndMessages(null);
        VideoInfo videoInfo = videoView.getVideoInfo();
        ScalableTextureView display = player.getCurrentDisplay();
        if (videoInfo.isCurrentVideoAsCover() && display != null && display.isAvailable()) {
            coverView.setImageBitmap(display.getBitmap());
        }
        coverView.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        statusChange(STATUS_IDLE);
    }

    private void togglePlayPause() {
        GiraffePlayer player = videoView.getPlayer();
        if (player.isPlaying()) {
            player.pause();
        } else if (status == STATUS_COMPLETED) {
            replay();
        } else {
            player.start();
        }
    }

    private void replay() {
        GiraffePlayer player = videoView.getPlayer();
        player.seekTo(0);
        player.start();
    }

    private void seekAndTell(int position) {
        videoView.getPlayer().seekTo(position);
        listener().seekTo(position);
    }

    private void updatePausePlay() {
        playPause.setImageResource(videoView != null && videoView.getPlayer().isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        GiraffePlayer player = videoView.getPlayer();
        int duration = player.getDuration();
        if (dragging || duration <= 0) {
            return;
        }
        int position = player.getCurrentPosition();
        seekBar.setProgress((int) (1000L * position / duration));
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTime.setText(formatTime(position));
        endTime.setText(formatTime(duration));
    }

    private long positionOf(int progress) {
        return (long) videoView.getPlayer().getDuration() * progress / 1000;
    }

    /** The listener of the player, or of the view when the player has none. */
    private PlayerListener listener() {
        PlayerListener listener = videoView.getPlayer().getPlayerListener();
        if (listener == null) {
            listener = videoView.getPlayerListener();
        }
        return listener != null ? listener : new DefaultPlayerListener();
    }

    private TextView timeText() {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(formatTime(0));
        text.setPadding(8, 0, 8, 0);
        return text;
    }

    private TextView textButton(String label, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 16, 24, 16);
        button.setOnClickListener(onClick);
        return button;
    }

    /** mm:ss, or hh:mm:ss from one hour on. */
    private static String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private class Gestures extends AbstractPlayerGestureListener {
        private float startBrightness = -1;
        private int startVolume = -1;

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            startBrightness = -1;
            startVolume = -1;
            return super.onDown(motionEvent);
        }

        /** Sliding the whole width moves 100 seconds, or the whole video when it is shorter. */
        @Override
        public void onLeftRightSlide(float percent) {
            GiraffePlayer player = videoView.getPlayer();
            int duration = player.getDuration();
            if (duration <= 0) {
                return;
            }
            long target = player.getCurrentPosition() + (long) (percent * Math.min(duration, 100_000));
            pendingSeek = Math.max(0, Math.min(duration, target));
            statusText.setText(formatTime(pendingSeek) + " / " + formatTime(duration));
            statusText.setVisibility(View.VISIBLE);
        }

        /** Called for a slide on the right half: the volume. */
        @Override
        public void onLeftTopBottomSlide(float percent) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (startVolume < 0) {
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            int volume = Math.max(0, Math.min(max, startVolume + Math.round(percent * max)));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            listener().changeVolume(max == 0 ? 0 : volume * 100 / max);
        }

        /** Called for a slide on the left half: the window brightness. */
        @Override
        public void onRightTopBottomSlide(float percent) {
            if (!(context instanceof Activity)) {
                return;
            }
            WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
            if (startBrightness < 0) {
                startBrightness = attributes.screenBrightness < 0 ? 0.5f : attributes.screenBrightness;
            }
            attributes.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + percent));
            ((Activity) context).getWindow().setAttributes(attributes);
        }

        @Override
        public float getVideoViewWidth() {
            return videoView.getContainer().getWidth();
        }

        @Override
        public float getVideoViewHeight() {
            return videoView.getContainer().getHeight();
        }

        @Override
        public boolean isPlayerInListControllerView() {
            return false;
        }

        @Override
        public boolean isCurrentPlayerActive() {
            return videoView.getPlayer().isCurrentPlayer();
        }

        @Override
        public void onSingleTapUp() {
            if (showing) {
                hide();
            } else {
                show(defaultTimeout);
            }
        }
    }
}
