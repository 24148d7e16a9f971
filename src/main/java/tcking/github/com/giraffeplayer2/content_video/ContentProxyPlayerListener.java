/*
 * Fans most player events out to two listeners: the media controller of the view registered for
 * this VideoInfo's fingerprint, and a view-level listener. Both are looked up again through
 * ContentPlayerManager on every call, so a view registered or replaced later receives the events
 * that follow. When nothing is found, ContentDefaultPlayerListener.INSTANCE absorbs the call. The
 * controller always hears an event first, and for onInfo and onError only the view-level
 * listener's answer is returned.
 */
package tcking.github.com.giraffeplayer2.content_video;

import android.util.Log;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoInfo;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class ContentProxyPlayerListener implements ContentPlayerListener {
    /**
     * Used only for its fingerprint, to find the registered view and to tag log lines.
     */
    private VideoInfo videoInfo;
    /**
     * When set, takes the place of the view's own listener for every forwarded event.
     */
    private ContentPlayerListener outerListener;

    public ContentProxyPlayerListener(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public ContentPlayerListener getOuterListener() {
        return outerListener;
    }

    public void setOuterListener(ContentPlayerListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onPrepared(ContentGiraffePlayer giraffePlayer) {
        logMessage("onPrepared");
        // Controller first, then view listener; the same order holds for every forwarded event
        // below.
        resolveMediaControllerListener().onPrepared(giraffePlayer);
        resolveViewListener().onPrepared(giraffePlayer);
    }

    @Override
    public void onBufferingUpdate(ContentGiraffePlayer giraffePlayer, int percent) {
        logMessage("onBufferingUpdate" + percent);
        resolveMediaControllerListener().onBufferingUpdate(giraffePlayer, percent);
        resolveViewListener().onBufferingUpdate(giraffePlayer, percent);
    }

    @Override
    public boolean onInfo(ContentGiraffePlayer giraffePlayer, int what, int extra) {
        // logMessage also checks ContentGiraffePlayer.debug, so this line is logged only when both
        // flags are on.
        if (GiraffePlayer.debug) {
            logMessage("onInfo:" + what + "," + extra);
        }

        resolveMediaControllerListener().onInfo(giraffePlayer, what, extra);
        // The controller's boolean is discarded; only the view-level listener decides whether the
        // info was handled.
        return resolveViewListener().onInfo(giraffePlayer, what, extra);

    }

    @Override
    public void onCompletion(ContentGiraffePlayer giraffePlayer) {
        logMessage("onCompletion");
        resolveMediaControllerListener().onCompletion(giraffePlayer);
        resolveViewListener().onCompletion(giraffePlayer);
    }

    @Override
    public void onSeekComplete(ContentGiraffePlayer giraffePlayer) {
        logMessage("onSeekComplete");
        resolveMediaControllerListener().onSeekComplete(giraffePlayer);
        resolveViewListener().onSeekComplete(giraffePlayer);
    }

    @Override
    public boolean onError(ContentGiraffePlayer giraffePlayer, int what, int extra) {
        if (ContentGiraffePlayer.debug) {
            logMessage("onError:" + what + "," + extra);
        }

        resolveMediaControllerListener().onError(giraffePlayer, what, extra);
        // As with onInfo, only the view-level listener's answer is returned to the player.
        return resolveViewListener().onError(giraffePlayer, what, extra);
    }

    @Override
    public void onPause(ContentGiraffePlayer giraffePlayer) {
        logMessage("onPause");
        resolveMediaControllerListener().onPause(giraffePlayer);
        resolveViewListener().onPause(giraffePlayer);
    }

    @Override
    public void onRelease(ContentGiraffePlayer giraffePlayer) {
        logMessage("onRelease");
        resolveMediaControllerListener().onRelease(giraffePlayer);
        resolveViewListener().onRelease(giraffePlayer);
    }

    @Override
    public void onStart(ContentGiraffePlayer giraffePlayer) {
        logMessage("onStart");
        resolveMediaControllerListener().onStart(giraffePlayer);
        resolveViewListener().onStart(giraffePlayer);
    }

    @Override
    public void onTargetStateChange(int oldState, int newState) {
        if (ContentGiraffePlayer.debug) {
            logMessage("onTargetStateChange:" + oldState + "->" + newState);
        }
        resolveMediaControllerListener().onTargetStateChange(oldState, newState);
        resolveViewListener().onTargetStateChange(oldState, newState);
    }

    @Override
    public void onCurrentStateChange(int oldState, int newState) {
        if (ContentGiraffePlayer.debug) {
            logMessage("onCurrentStateChange:" + oldState + "->" + newState);
        }
        resolveMediaControllerListener().onCurrentStateChange(oldState, newState);
        resolveViewListener().onCurrentStateChange(oldState, newState);
    }

    @Override
    public void onDisplayModelChange(int oldModel, int newModel) {
        if (ContentGiraffePlayer.debug) {
            logMessage("onDisplayModelChange:" + oldModel + "->" + newModel);
        }
        resolveMediaControllerListener().onDisplayModelChange(oldModel, newModel);
        resolveViewListener().onDisplayModelChange(oldModel, newModel);
    }

    @Override
    public void onPreparing(ContentGiraffePlayer giraffePlayer) {
        logMessage("onPreparing");
        resolveMediaControllerListener().onPreparing(giraffePlayer);
        resolveViewListener().onPreparing(giraffePlayer);
    }

    @Override
    public void onTimedText(ContentGiraffePlayer giraffePlayer, IjkTimedText text) {
        if (ContentGiraffePlayer.debug) {
            logMessage("onTimedText:" + (text != null ? text.getText() : "null"));
        }
        resolveMediaControllerListener().onTimedText(giraffePlayer, text);
        resolveViewListener().onTimedText(giraffePlayer, text);
    }

    @Override
    public void onLazyLoadProgress(ContentGiraffePlayer giraffePlayer, int progress) {
        if (ContentGiraffePlayer.debug) {
            logMessage("onLazyLoadProgress:" + progress);
        }
        resolveMediaControllerListener().onLazyLoadProgress(giraffePlayer, progress);
        resolveViewListener().onLazyLoadProgress(giraffePlayer, progress);
    }

    @Override
    public void onLazyLoadError(ContentGiraffePlayer giraffePlayer, String message) {
        if (ContentGiraffePlayer.debug) {
            logMessage("onLazyLoadError:" + message);
        }
        resolveMediaControllerListener().onLazyLoadError(giraffePlayer, message);
        resolveViewListener().onLazyLoadError(giraffePlayer, message);
    }

    /**
     * Forwarded without any logging.
     */
    @Override
    public void processSufficientTimeCount(int count) {
        resolveMediaControllerListener().processSufficientTimeCount(count);
        resolveViewListener().processSufficientTimeCount(count);
    }

    /**
     * These four UI callbacks are not forwarded; they stop here.
     */
    @Override
    public void needShow(boolean canShow) {

    }

    @Override
    public void changeVolume(int rightY) {

    }

    @Override
    public void onDragProgressTo(long currentPosition) {

    }

    @Override
    public void seekTo(int position) {

    }

    /**
     * Lookup order: the outer listener, then the registered view's own listener, then the shared
     * default.
     */
    private ContentPlayerListener resolveViewListener() {
        if (outerListener != null) {
            return outerListener;
        } else {
            ContentVideoView videoView = ContentPlayerManager.getInstance().getContentVideoView(videoInfo);
            if (videoView != null && videoView.getPlayerListener() != null) {
                return videoView.getPlayerListener();
            } else {
                return ContentDefaultPlayerListener.INSTANCE;
            }
        }
    }

    /**
     * getMediaController returns only ContentDefaultMediaController instances, so a view whose
     * controller is another type gets the default listener here.
     */
    private ContentPlayerListener resolveMediaControllerListener() {
        ContentVideoView videoView = ContentPlayerManager.getInstance().getContentVideoView(videoInfo);
        if (videoView != null && videoView.getMediaController() != null) {
            return videoView.getMediaController();
        } else {
            return ContentDefaultPlayerListener.INSTANCE;
        }
    }

    /**
     * Prefixes each message with the fingerprint so events from several players can be told apart.
     */
    private void logMessage(String message) {
        if (ContentGiraffePlayer.debug) {
            Log.d("ContentProxy", String.format("[fingerprint:%s] %s", videoInfo.getFingerprint(), message));
        }
    }
}
