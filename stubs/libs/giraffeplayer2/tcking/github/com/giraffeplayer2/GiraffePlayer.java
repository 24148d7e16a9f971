// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.TimedText;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * The player of one VideoView, playing through android.media.MediaPlayer. Calls made before the
 * video is prepared (start, seekTo, volume, speed) are remembered and applied once it is.
 * Only one player plays at a time: starting one releases the one that played before.
 */
public class GiraffePlayer {
    public static boolean debug = false;
    private static final String TAG = "GiraffePlayer";

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_RELEASE = 6;

    private static final int DISPLAY_NORMAL = 0;
    private static final int DISPLAY_FULL_WINDOW = 1;

    private static WeakReference<GiraffePlayer> current = new WeakReference<>(null);

    private final VideoView videoView;
    private MediaPlayer mediaPlayer;
    private ScalableTextureView display;
    private Surface surface;
    private PlayerListener playerListener;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private int displayModel = DISPLAY_NORMAL;
    private int orientationBeforeFullScreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int startPosition;
    private int bufferPercentage;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private float speed = 1f;

    GiraffePlayer(VideoView videoView) {
        this.videoView = videoView;
    }

    public VideoInfo getVideoInfo() {
        return videoView.getVideoInfo();
    }

    public GiraffePlayer setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
        return this;
    }

    public PlayerListener getPlayerListener() {
        return playerListener;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getDisplayModel() {
        return displayModel;
    }

    public ScalableTextureView getCurrentDisplay() {
        return display;
    }

    boolean isCurrentPlayer() {
        return current.get() == this;
    }

    public void start() {
        setTargetState(STATE_PLAYING);
        if (currentState == STATE_PLAYING) {
            return;
        }
        GiraffePlayer previous = current.get();
        if (previous != null && previous != this) {
            previous.release();
        }
        current = new WeakReference<>(this);
        if (mediaPlayer != null && currentState == STATE_ERROR) {
            // A failed source is opened afresh, so start() doubles as retry.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayer == null) {
            openVideo();
        } else if (isInPlaybackState()) {
            mediaPlayer.start();
            applySpeed();
            setCurrentState(STATE_PLAYING);
            controllerFirst().onStart(this);
            listener().onStart(this);
        }
    }

    public void pause() {
        setTargetState(STATE_PAUSED);
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setCurrentState(STATE_PAUSED);
            controllerFirst().onPause(this);
            listener().onPause(this);
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && currentState == STATE_PLAYING && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            startPosition = 0;
        } else {
            startPosition = msec;
        }
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : startPosition;
    }

    public int getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (currentState == STATE_PLAYING) {
            applySpeed();
        }
    }

    /**
     * Sets how the picture fits the view (see VideoInfo.getAspectRatio).
     */
    public GiraffePlayer aspectRatio(int aspectRatio) {
        getVideoInfo().setAspectRatio(aspectRatio);
        if (display != null) {
            display.setAspectRatio(aspectRatio);
        }
        return this;
    }

    /**
     * Moves the picture and its controls from the VideoView to the whole window and back. Full
     * screen turns the activity to landscape unless the VideoInfo keeps portrait.
     */
    public void toggleFullScreen() {
        Activity activity = activityOf(videoView.getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup box = videoView.getContainer();
        int oldModel = displayModel;
        if (displayModel == DISPLAY_NORMAL) {
            videoView.removeView(box);
            content.addView(box, new FrameLayout.LayoutParams(-1, -1));
            box.setBackgroundColor(getVideoInfo().getBgColor());
            orientationBeforeFullScreen = activity.getRequestedOrientation();
            if (!getVideoInfo().isPortraitWhenFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            displayModel = DISPLAY_FULL_WINDOW;
        } else {
            if (box.getParent() instanceof ViewGroup) {
                ((ViewGroup) box.getParent()).removeView(box);
            }
            box.setBackgroundColor(0);
            videoView.addView(box, new FrameLayout.LayoutParams(-1, -1));
            activity.setRequestedOrientation(orientationBeforeFullScreen);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            displayModel = DISPLAY_NORMAL;
        }
        controllerFirst().onDisplayModelChange(oldModel, displayModel);
        listener().onDisplayModelChange(oldModel, displayModel);
    }

    /**
     * Frees the MediaPlayer. The listeners hear onRelease while the last frame is still on the
     * display, which is then removed. A later start() opens the video again.
     */
    public void release() {
        if (displayModel == DISPLAY_FULL_WINDOW) {
            toggleFullScreen();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setTargetState(STATE_IDLE);
        setCurrentState(STATE_RELEASE);
        controllerFirst().onRelease(this);
        listener().onRelease(this);
        if (display != null) {
            videoView.getContainer().removeView(display);
            display = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        startPosition = 0;
        bufferPercentage = 0;
        if (current.get() == this) {
            current = new WeakReference<>(null);
        }
    }

    private void openVideo() {
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo.getUri() == null) {
            return;
        }
        attachDisplay();
        // In this stub playback goes through the platform android.media.MediaPlayer, whereas
        // GiraffePlayer2 plays through ijkplayer's IjkMediaPlayer, so the formats that open and
        // the error codes that reach onError follow the platform player here.
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> onCompletion());
        player.setOnErrorListener((mp, what, extra) -> onError(what, extra));
        player.setOnInfoListener((mp, what, extra) -> onInfo(what, extra));
        player.setOnSeekCompleteListener(mp -> {
            controllerFirst().onSeekComplete(this);
            listener().onSeekComplete(this);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (display != null) {
                display.setVideoSize(width, height);
            }
        });
        player.setOnTimedTextListener(this::onTimedText);
        try {
            player.setDataSource(videoView.getContext(), videoInfo.getUri());
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setVolume(leftVolume, rightVolume);
            setCurrentState(STATE_PREPARING);
            controllerFirst().onPreparing(this);
            listener().onPreparing(this);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot open " + videoInfo.getUri(), e);
            if (videoView.getMediaController() != null) {
                videoView.getMediaController().onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, e);
            }
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, e instanceof IOException ? MediaPlayer.MEDIA_ERROR_IO : 0);
        }
    }

    private void attachDisplay() {
        if (display != null) {
            return;
        }
        videoView.setBackgroundColor(getVideoInfo().getBgColor());
        display = new ScalableTextureView(videoView.getContext());
        display.setAspectRatio(getVideoInfo().getAspectRatio());
        display.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        // Below the controls, which the controller keeps as the top child of the container.
        videoView.getContainer().addView(display, 0, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
    }

    private void onPrepared() {
        setCurrentState(STATE_PREPARED);
        controllerFirst().onPrepared(this);
        listener().onPrepared(this);
        if (startPosition > 0) {
            mediaPlayer.seekTo(startPosition);
            startPosition = 0;
        }
        if (targetState == STATE_PLAYING) {
            start();
        }
    }

    private void onCompletion() {
        setTargetState(STATE_PLAYBACK_COMPLETED);
        setCurrentState(STATE_PLAYBACK_COMPLETED);
        controllerFirst().onCompletion(this);
        listener().onCompletion(this);
    }

    private boolean onError(int what, int extra) {
        setTargetState(STATE_ERROR);
        setCurrentState(STATE_ERROR);
        controllerFirst().onError(this, what, extra);
        listener().onError(this, what, extra);
        // Handled here: MediaPlayer must not call onCompletion after an error.
        return true;
    }

    private boolean onInfo(int what, int extra) {
        controllerFirst().onInfo(this, what, extra);
        return listener().onInfo(this, what, extra);
    }

    private void onTimedText(MediaPlayer mp, TimedText text) {
        // The platform TimedText is wrapped in an IjkTimedText here so that listeners get the same
        // type that ijkplayer hands to GiraffePlayer2 directly.
        IjkTimedText timedText = new IjkTimedText(text == null ? null : text.getText());
        controllerFirst().onTimedText(this, timedText);
        listener().onTimedText(this, timedText);
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING && currentState != STATE_RELEASE;
    }

    private void applySpeed() {
        if (mediaPlayer != null && Build.VERSION.SDK_INT >= 23) {
            try {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (RuntimeException e) {
                Log.w(TAG, "speed " + speed + " not supported", e);
            }
        }
    }

    private void setCurrentState(int state) {
        int old = currentState;
        currentState = state;
        if (old != state) {
            controllerFirst().onCurrentStateChange(old, state);
            listener().onCurrentStateChange(old, state);
        }
    }

    private void setTargetState(int state) {
        int old = targetState;
        targetState = state;
        if (old != state) {
            controllerFirst().onTargetStateChange(old, state);
            listener().onTargetStateChange(old, state);
        }
    }

    private PlayerListener controllerFirst() {
        PlayerListener controller = videoView.getMediaController();
        return controller != null ? controller : NO_LISTENER;
    }

    private PlayerListener listener() {
        if (playerListener != null) {
            return playerListener;
        }
        PlayerListener viewListener = videoView.getPlayerListener();
        return viewListener != null ? viewListener : NO_LISTENER;
    }

    private static final PlayerListener NO_LISTENER = new DefaultPlayerListener();

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
