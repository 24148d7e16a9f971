/*
 * Drives the content video's overlay from player callbacks: each event becomes a status through
 * statusChange, which switches the loading bar, status text, replay layout and cover on or off. A
 * handler loop (MSG_SHOW_PROGRESS) copies position and duration from the player into the 0–1000
 * seek bar and the time labels, and it stops while the user drags. Releasing the seek bar, or a
 * pending gesture position in newPosition, seeks the player and passes the same position to both
 * the player's listener and the view's listener. findViews must have run through initView before
 * any callback arrives, because the view fields are used without null checks.
 */
package tcking.github.com.giraffeplayer2.content_video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.tcking.giraffeplayer2.R;

import tcking.github.com.giraffeplayer2.AbstractPlayerGestureListener;
import tcking.github.com.giraffeplayer2.ScalableTextureView;
import tcking.github.com.giraffeplayer2.ToastUtils;
import tcking.github.com.giraffeplayer2.VideoInfo;
import tcking.github.com.giraffeplayer2.custom_seekbar.IndicatorSeekBar;
import tcking.github.com.giraffeplayer2.custom_seekbar.OnSeekChangeListener;
import tcking.github.com.giraffeplayer2.custom_seekbar.SeekParams;

/**
 * inner default media controller,notice:must contains seekbar
 *
 */
public class ContentDefaultMediaController extends ContentBaseMediaController {
    //status
    protected static final int STATUS_IDLE = 0;
    protected static final int STATUS_LOADING = 1;
    protected static final int STATUS_PLAYING = 2;
    protected static final int STATUS_PAUSE = 3;
    protected static final int STATUS_COMPLETED = 4;
    protected static final int STATUS_ERROR = -1;
    /**
     * Last value passed to statusChange; togglePlayPause reads it to rewind to the start after
     * completion.
     */
    private int status = STATUS_IDLE;
    private int controlTickCount = 0;


    /**
     * Pending seek target in ms, where -1 means no seek is pending. endGesture and MSG_FASTFORWARD
     * act only when it is 0 or more, and the seek resets it to -1.
     */
    protected long newPosition = -1;
    //controller view
    private SimpleDraweeView coverView;
    private LinearLayout replayLayout;
    private IndicatorSeekBar seekBar;
    private TextView endTimeText, currentTimeText;
    private LinearLayout progressTimeLayout;

    private LinearLayout customContainer;

    private ProgressBar loadingBar;
    private LinearLayout statusLayout;
    private TextView statusText;

    public ContentDefaultMediaController(Context context) {
        super(context);
    }

    @Override
    protected View makeControllerView() {
        // With attachToRoot false, videoView only supplies layout params; the inflated view is not
        // added to it here.
        return LayoutInflater.from(context).inflate(R.layout.content_giraffe_media_controller, videoView, false);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected void initView(View v) {
        findViews();
//        setup views
        bindTouchListener(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListener(View v) {
        GestureDetector gestureDetector = new GestureDetector(context,
                createGestureListener());
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        // The detector sees each event first. Events it does not consume, if they are up, cancel
        // or outside, end the gesture. The listener returns true for every event, so this view
        // keeps getting the whole touch stream.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        endGesture();
                        break;
                }
                return true;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void findViews() {
        coverView=controllerView.findViewById(R.id.content_video_cover);
        replayLayout =  controllerView.findViewById(R.id.content_video_replay);
        customContainer =  controllerView.findViewById(R.id.content_container_for_custom_content);
        progressTimeLayout =  controllerView.findViewById(R.id.content_progress_time);
        endTimeText = controllerView.findViewById(R.id.content_end_time_text);
        currentTimeText = controllerView.findViewById(R.id.content_current_time_text);
        statusLayout =  controllerView.findViewById(R.id.content_video_status);
        statusText =  controllerView.findViewById(R.id.content_video_status_text);
        loadingBar =  controllerView.findViewById(R.id.content_video_loading);
        seekBar =  controllerView.findViewById(R.id.content_seekbar);
        // Stays disabled until onPrepared sees a nonzero duration. A max of 1000 makes progress
        // thousandths of the duration: progress 250 on a 120000 ms video is 30000 ms.
        seekBar.setEnabled(false);
        seekBar.setMax(1000);
        seekBar.setOnSeekChangeListener(seekListener);
    }

    /**
     * Refreshes the replay layout, starts the progress loop and replaces any pending fade-out. A
     * timeout of 0 schedules no fade-out; the 3600000 ms used while dragging keeps the controls up
     * for an hour.
     */
    public void show(final int timeout) {
//        show controller
        updatePausePlay();
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        handler.removeMessages(MSG_FADE_OUT);
        if (timeout != 0) {
            Message msg = handler.obtainMessage(MSG_FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * The replay layout is hidden only when this view is the active player and its player exists
     * and is playing; every other case shows it.
     */
    protected void updatePausePlay() {
        if (videoView.isCurrentActivePlayer() && videoView.getPlayer() != null && videoView.getPlayer().isPlaying()) {
            hideReplay();
        } else {
            showReplay();
        }
    }

    /**
     * Removing the message before sending it leaves only one MSG_FASTFORWARD queued.
     * MSG_GESTURE_END is moved to 500 ms after each gesture end, so a burst of gestures keeps
     * pushing it back.
     */
    protected void endGesture() {
        if (newPosition >= 0) {
            handler.removeMessages(MSG_FASTFORWARD);
            handler.sendEmptyMessage(MSG_FASTFORWARD);
        }
        handler.removeMessages(MSG_GESTURE_END);
        handler.sendEmptyMessageDelayed(MSG_GESTURE_END, 500);
    }

    private static final int MSG_SHOW_PROGRESS = 1;
    private static final int MSG_FADE_OUT = 2;
    private static final int MSG_FASTFORWARD = 3;
    private static final int MSG_GESTURE_END = 4;

    @Override
    public boolean handleMessage(Message msg) {
        // Every message, including ones not listed, is reported as handled.
        switch (msg.what) {
            case MSG_FADE_OUT:
                break;
            // The loop reschedules itself: each tick refreshes progress and the replay layout,
            // then posts the next tick 300 ms later. While dragging, no next tick is posted, so
            // the loop stays stopped until onStopTrackingTouch posts it again.
            case MSG_SHOW_PROGRESS:
                updateProgress();
                if (!isDragging) {
                    msg = handler.obtainMessage(MSG_SHOW_PROGRESS);
                    handler.sendMessageDelayed(msg, 300);
                    updatePausePlay();
                }
                break;
            case MSG_FASTFORWARD:
                // Clears setNeedHandleOrWaitNext, seeks to the int-cast position, and passes it to
                // each listener that exists. It then resets newPosition so a repeated message does
                // not seek again.
                if (newPosition >= 0) {
                    if(videoView.getPlayer()!=null){
                        videoView.getPlayer().setNeedHandleOrWaitNext(false);
                        videoView.getPlayer().seekTo((int) newPosition);
                    }
                    if(videoView.getPlayer()!=null&&(videoView.getPlayer().getPlayerListener()!=null||videoView.getPlayerListener()!=null)){
                        if(videoView.getPlayer().getPlayerListener()!=null){
                            videoView.getPlayer().getPlayerListener().seekTo((int) newPosition);
                        }
                        if(videoView.getPlayerListener()!=null){
                            videoView.getPlayerListener().seekTo((int) newPosition);
                        }
                    }
                    newPosition = -1;
                }
                break;
        }
        return true;
    }

    /**
     * Returns the position in ms, or 0 when nothing was drawn: while dragging, when the view is
     * not active (the bar is reset to 0), when there is no player, in the listed states, or when
     * position or duration is not positive. Example: position 30000, duration 120000 gives
     * 1000*30000/120000 = 250.
     */
    private long updateProgress() {
        if (isDragging) {
            return 0;
        }
        if (!videoView.isCurrentActivePlayer()) {
            seekBar.setProgress(0);
            return 0;
        }
        ContentGiraffePlayer player = videoView.getPlayer();
        if (player == null) {
            return 0;
        }
        int playerState = player.getCurrentState();
        // idle, preparing or error
        if (playerState == 0 || playerState == 1 || playerState == -1) {
            return 0;
        }
        long position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            player.getBufferPercentage();
        }
        if (position > 0 && duration > 0) {
            currentTimeText.setText(formatTime(position));
            if (duration == 0) {
                endTimeText.setText("00:00");
            } else {
                endTimeText.setText(formatTime(duration));
            }
        } else {
            return 0;
        }
        return position;
    }


    protected GestureDetector.OnGestureListener createGestureListener() {
        return new PlayerGestureListener();
    }

    /**
     * format milliseconds as mm:ss, or hh:mm:ss when at least one hour
     */
    private String formatTime(long timeMs) {
        // Integer division drops partial seconds: 3725999 ms gives 3725 s, which is 1 h, 2 min, 5
        // s and formats as "01:02:05"; 125000 ms gives "02:05".
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    private void togglePlayPause() {
        ContentGiraffePlayer player = videoView.getPlayer();
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            // After completion, the position and the start position are both set to 0 before
            // starting, so the replay begins at the start and not at the end.
            if (status == STATUS_COMPLETED) {
                player.seekTo(0);
                player.setStartPosition(0);
            }
            player.startAndPlay();
        }
    }

    @Override
    public void onCompletion(ContentGiraffePlayer giraffePlayer) {
        statusChange(STATUS_COMPLETED);
    }

    @Override
    public void onStart(ContentGiraffePlayer giraffePlayer) {
        hideReplay();
        hideCover();
        show(defaultTimeout);
        statusChange(STATUS_PLAYING);
    }

    @Override
    public void onRelease(ContentGiraffePlayer giraffePlayer) {
        showCover();
        VideoInfo videoInfo=videoView.getVideoInfo();
        // The last frame is copied from the texture view into the cover only when the video info
        // asks for the current video as cover and the state is not -1. The cover is scaled by
        // aspect-ratio code: 1 is centre crop, 3 is fit XY, 2 is centre inside, and any other code
        // is fit centre.
        if (videoInfo.isCurrentVideoAsCover() && giraffePlayer.getCurrentState() != -1) {
            ScalableTextureView scalableTextureView = giraffePlayer.getCurrentDisplay();
            if (scalableTextureView != null && coverView != null ) {
                SimpleDraweeView iv = coverView;
                int aspectRatio = videoInfo.getAspectRatio();
                if (aspectRatio == 1) {
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (aspectRatio == 3) {
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (aspectRatio == 2) {
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                iv.setImageBitmap(scalableTextureView.getBitmap());
            }
        }
    }

    @Override
    public boolean onInfo(ContentGiraffePlayer giraffePlayer, int what, int extra) {
        // Codes 3 and 10008 set playing and hide the cover, 10005 shows the cover, 701 sets
        // loading and 702 sets playing again. Other codes change nothing, and true is returned for
        // all of them.
        switch (what) {
            case 3:
            case 10008:
                statusChange(STATUS_PLAYING);
                hideCover();
                break;
            case 10005:
                showCover();
                break;
            case 701:
                statusChange(STATUS_LOADING);
                break;
            case 702:
                statusChange(STATUS_PLAYING);
                break;
        }
        return true;
    }

    @Override
    public void onCurrentStateChange(int oldCurrentState, int currentState) {
        if (context instanceof Activity) {
            // State 7 swaps the loading bar for the lazy-loading text at 0. All of this runs only
            // when the context is an Activity, because the window flag needs its window.
            if (currentState == 7) {
                hideLoading();
                showStatusText(context.getString(R.string.giraffe_player_lazy_loading, 0));
            }
            // keep the screen on while playing
            if (currentState == 3) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public boolean onError(ContentGiraffePlayer giraffePlayer, int what, int extra) {
        statusChange(STATUS_ERROR);
        return true;
    }

    @Override
    public void onPause(ContentGiraffePlayer giraffePlayer) {
        statusChange(STATUS_PAUSE);
    }

    @Override
    public void onPrepared(ContentGiraffePlayer giraffePlayer) {
        // Seeking stays off when the duration is 0.
        setSeekBarEnabled(!(giraffePlayer.getDuration() == 0));
    }

    @Override
    public void onPreparing(ContentGiraffePlayer giraffePlayer) {
        statusChange(STATUS_LOADING);
    }

    @Override
    public void onLazyLoadProgress(ContentGiraffePlayer giraffePlayer, int progress) {
        hideLoading();
        showStatusText(context.getString(R.string.giraffe_player_lazy_loading, progress));
    }

    @Override
    public void onLazyLoadError(ContentGiraffePlayer giraffePlayer, String message) {
        hideLoading();
        showStatusText(context.getString(R.string.giraffe_player_lazy_loading_error, message));
    }

    /**
     * change video status
     *
     * @param status play status
     */
    public void statusChange(int status) {
        // The status is stored before the switch, even for STATUS_IDLE, which changes no views.
        this.status = status;
        switch (status) {
            case STATUS_IDLE:
                break;
            case STATUS_LOADING:
                showLoading();
                hideStatus();
                hideReplay();
                break;
            case STATUS_ERROR:
                // An error stops the progress loop, resets the inherited sufficientTimeCount,
                // shows a short error toast, and replaces the loading bar with the error status
                // text.
                ToastUtils.showErrorShortMessage(context,"加载失败");
                handler.removeMessages(MSG_SHOW_PROGRESS);
                sufficientTimeCount=0;
                this.showStatusText(this.context.getString(R.string.small_problem));
                this.hideLoading();
                break;
            case STATUS_COMPLETED:
                // Completion stops the loop, shows replay and sets setNeedHandleOrWaitNext(true);
                // every seek path in this class sets it back to false.
                handler.removeMessages(MSG_SHOW_PROGRESS);
                showReplay();
                hideLoading();
                hideStatus();
                if(videoView!=null){
                    ContentGiraffePlayer player = videoView.getPlayer();
                    if(player!=null){
                        player.setNeedHandleOrWaitNext(true);
                    }
                }
                break;
            case STATUS_PAUSE:
                showReplay();
                break;
            case STATUS_PLAYING:
                hideLoading();
                hideStatus();
                hideReplay();
                updateProgress();
                break;
        }
    }


    private void showReplay() {
        replayLayout.setVisibility(View.VISIBLE);
    }

    private void hideReplay() {
        replayLayout.setVisibility(View.GONE);
    }

    private void showStatusText(String text) {
        statusLayout.setVisibility(View.VISIBLE);
        statusText.setText(text);
    }

    private void hideStatus() {
        statusLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }


    private void setSeekBarEnabled(boolean enable) {
        seekBar.setEnabled(enable);
    }


    //<<<<<<<<<<<<<<<<<< seekbar

    protected boolean isDragging;
    /**
     * When true, the music stream is muted for the length of a drag and unmuted on release, on
     * both release paths.
     */
    protected boolean instantSeeking;

    protected final OnSeekChangeListener seekListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            int newProcess = seekParams.progress;
            ContentGiraffePlayer player = videoView.getPlayer();
            if (!videoView.isCurrentActivePlayer() || player == null) {
                return;
            }
            hideStatus();
            long duration = player.getDuration();
            // This local newPosition hides the field, so the preview does not queue a seek.
            // Example: progress 500 on a 90000 ms video gives 45000 ms, shown as "00:45".
            long newPosition = (long) (duration * (newProcess * 1.0 / 1000));
            if (isDragging) {
                String time = formatTime(newPosition);
                currentTimeText.setText(time);
                endTimeText.setText(formatTime(player.getDuration()));
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            showProgressTime();
            doForCustomerView(View.GONE);
            isDragging = true;
            // show restarts the progress loop, so the loop is removed right after it to keep the
            // bar still during the drag.
            show(3600000);
            handler.removeMessages(MSG_SHOW_PROGRESS);
            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            hideProgressTime();
            doForCustomerView(View.VISIBLE);
            float progress = seekBar.getProgress();
            ContentGiraffePlayer player = videoView.getPlayer();
            // With no active player, release only undoes the mute and the dragging flag and
            // restarts the loop, with no seek.
            if (!videoView.isCurrentActivePlayer() || player == null) {
                if (instantSeeking) {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
                isDragging = false;
                handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
                return;
            }
            long duration = player.getDuration();
            // This is the inverse of the updateProgress scaling: progress 250 on a 120000 ms
            // duration seeks to 30000 ms.
            long newPosition = (long) (duration * (progress * 1.0 / 1000));
            player.setNeedHandleOrWaitNext(false);
            player.seekTo((int) newPosition);
            ContentPlayerListener abstractPlayerListener = player.getPlayerListener();
            ContentPlayerListener mediaControllerPlayerListener = videoView.getPlayerListener();
            if(abstractPlayerListener!=null||mediaControllerPlayerListener!=null){
                if(abstractPlayerListener!=null){
                    abstractPlayerListener.seekTo((int) newPosition);
                    abstractPlayerListener.onDragProgressTo((int) newPosition);
                }
                if(mediaControllerPlayerListener!=null){
                    mediaControllerPlayerListener.seekTo((int) newPosition);
                    mediaControllerPlayerListener.onDragProgressTo((int) newPosition);
                }
            }
            // show posts a loop tick at once, so the tick is removed and posted again after 1000
            // ms; the first refresh comes a second after the seek request. isDragging is cleared
            // before that tick runs.
            show(defaultTimeout);
            handler.removeMessages(MSG_SHOW_PROGRESS);
            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            isDragging = false;
            handler.sendEmptyMessageDelayed(MSG_SHOW_PROGRESS, 1000);
        }
    };

    /**
     * custom player gesture listener
     */
    public class PlayerGestureListener extends AbstractPlayerGestureListener{
        @Override
        protected boolean isPlayerInListControllerView() {
            return false;
        }

        @Override
        protected boolean isCurrentPlayerActive() {
            return false;
        }

        @Override
        protected float getVideoViewWidth() {
            return 0;
        }

        @Override
        protected float getVideoViewHeight() {
            return 0;
        }

        @Override
        protected void onRightTopBottomSlide(float offset) {

        }

        @Override
        protected void onLeftTopBottomSlide(float offset) {

        }

        @Override
        protected void onSingleTapUp() {
            togglePlayPause();
        }

        @Override
        protected void onLeftRightSlide(float seekOffset) {

        }
    }
    //<<<<<< progress time

    private void hideProgressTime() {
        progressTimeLayout.setVisibility(View.GONE);
    }

    private void showProgressTime() {
        progressTimeLayout.setVisibility(View.VISIBLE);
    }

    //<<<<<<<<<<<<<<<<<<<< customer view

    public void addCustomerView(View view) {
        // Replaces any earlier custom view. The container is hidden while dragging and shown again
        // on release.
        customContainer.removeAllViews();
        customContainer.addView(view);
    }

    public void doForCustomerView(int visibility) {
        customContainer.setVisibility(visibility);
    }

    private void showCover(){
        coverView.setVisibility(View.VISIBLE);
    }
    private void hideCover(){
        coverView.setVisibility(View.GONE);
    }
}
