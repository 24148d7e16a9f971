/*
 * Minimal controller for the player. It records a small numeric state from player callbacks and
 * reacts to info codes on the app_video_cover view. It keeps the screen on in only one player
 * state. On release it can copy the current display's bitmap into the cover image. Most other
 * callbacks have empty bodies.
 */
package tcking.github.com.giraffeplayer2;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.github.tcking.giraffeplayer2.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * simple MediaController
 */
public class SimpleMediaController extends BaseMediaController {
    /**
     * Set to 1 while preparing or buffering, to 2 once rendering starts or buffering ends, to 4 on
     * completion and to -1 on error, and only setState writes it.
     */
    private int state = 0;

    public SimpleMediaController(Context context) {
        super(context);
    }

    @Override
    protected void initView(View controllerView) {
    }

    @Override
    protected View makeControllerView() {
        // Passing false as attachToRoot lets videoView supply the layout params without the view
        // being added to it here.
        return LayoutInflater.from(context).inflate(R.layout.giraffe_simple_media_controller, videoView, false);
    }

    @Override
    public void onPreparing(GiraffePlayer player) {
        setState(1);
    }

    @Override
    public void onPrepared(GiraffePlayer giraffePlayer) {

    }

    @Override
    public void onError(int i, Throwable throwable) {
        super.onError(i, throwable);
    }

    @Override
    public boolean onInfo(GiraffePlayer giraffePlayer, int what, int i1) {
        // Only the what code is read, and the method returns true for every code, known or not.
        switch (what) {
            // Rendering start and buffering end both set state 2, while buffering start returns it
            // to 1.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                setState(2);
                $.id(R.id.app_video_cover).gone();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                setState(1);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                setState(2);
                break;
            case 10005:
                $.id(R.id.app_video_cover).visible();
                break;
            default:

                break;
        }
        return true;
    }

    @Override
    public void onStart(GiraffePlayer giraffePlayer) {

    }

    @Override
    public void onTargetStateChange(int oldState, int newState) {

    }

    @Override
    public void onCurrentStateChange(int oldState, int newState) {
        // Window flags need an Activity, so with any other Context the screen flag is left as it
        // is.
        if (context instanceof Activity) {
            // Only a new state of 3 sets FLAG_KEEP_SCREEN_ON, and every other state clears it, so
            // leaving state 3 lets the screen turn off again.
            if (newState == 3) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onDisplayModelChange(int oldModel, int newModel) {

    }

    @Override
    public void onCompletion(GiraffePlayer giraffePlayer) {
        setState(4);

    }

    @Override
    public void onRelease(GiraffePlayer player) {
        // A null token removes every pending callback and message on handler, so nothing queued
        // runs after release.
        this.handler.removeCallbacksAndMessages(null);
        $.id(R.id.app_video_cover).visible();
        //set current as cover
        VideoInfo videoInfo = videoView.getVideoInfo();
        // The frame is copied only when the video info asks for it and the player's current state
        // is not -1.
        if (videoInfo.isCurrentVideoAsCover() && player.getCurrentState() != -1) {
            ScalableTextureView cover = player.getCurrentDisplay();
            if (cover != null) {
                ImageView coverView = $.id(R.id.app_video_cover).imageView();
                if (coverView != null) {
                    // Maps the aspect ratio to a scale type: 1 gives CENTER_CROP, 2 CENTER_INSIDE,
                    // 3 FIT_XY, and any other value FIT_CENTER.
                    int scaleType = videoInfo.getAspectRatio();
                    if (scaleType == 1) {
                        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else if (scaleType == 3) {
                        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else if (scaleType == 2) {
                        coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // The cover image becomes the bitmap taken from the current display at release
                    // time.
                    coverView.setImageBitmap(cover.getBitmap());
                }
            }
        }
    }

    @Override
    public boolean onError(GiraffePlayer giraffePlayer, int i, int i1) {
        // A player error sets state -1 and is reported as handled by returning true.
        setState(-1);
        return true;
    }

    @Override
    public boolean handleMessage(Message message) {

        // Returning false leaves the message unhandled by this controller.
        return false;
    }

    @Override
    public void onTimedText(GiraffePlayer player, IjkTimedText text) {

    }

    @Override
    public void onLazyLoadProgress(GiraffePlayer player, int progress) {

    }

    @Override
    public void onLazyLoadError(GiraffePlayer player, String message) {

    }

    private void setState(int state) {
        this.state = state;
    }
}
