/*
 * Implements every ContentPlayerListener callback with no effect, for use where a listener is
 * required but no reaction is wanted. The void callbacks have empty bodies. onInfo and onError
 * return true, which the interface documents as the event having been processed. The class holds
 * no instance fields, so no call changes any state.
 */
package tcking.github.com.giraffeplayer2.content_video;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class ContentDefaultPlayerListener implements ContentPlayerListener {
    /**
     * One shared instance; since the class keeps no state, the same object can serve every caller.
     */
    public static final ContentDefaultPlayerListener INSTANCE = new ContentDefaultPlayerListener();

    @Override
    public void needShow(boolean isShow) {

    }

    @Override
    public void onPrepared(ContentGiraffePlayer giraffePlayer) {

    }

    @Override
    public void onPreparing(ContentGiraffePlayer giraffePlayer) {

    }

    @Override
    public void changeVolume(int volumePercent) {

    }

    @Override
    public void onDragProgressTo(long newPosition) {

    }

    @Override
    public void seekTo(int pos) {

    }

    @Override
    public void onSeekComplete(ContentGiraffePlayer giraffePlayer) {

    }

    @Override
    public boolean onInfo(ContentGiraffePlayer giraffePlayer, int what, int extra) {
        // Returns true without acting, so a caller that checks the result treats the info as
        // handled.
        return true;
    }

    @Override
    public boolean onError(ContentGiraffePlayer giraffePlayer, int what, int extra) {
        return true;
    }

    @Override
    public void onCompletion(ContentGiraffePlayer giraffePlayer) {

    }

    @Override
    public void onTimedText(ContentGiraffePlayer giraffePlayer, IjkTimedText text) {

    }

    @Override
    public void onLazyLoadProgress(ContentGiraffePlayer giraffePlayer, int progress) {

    }

    @Override
    public void onLazyLoadError(ContentGiraffePlayer giraffePlayer, String message) {

    }

    @Override
    public void processSufficientTimeCount(int sufficientTimeCount) {

    }

    @Override
    public void onTargetStateChange(int oldTargetState, int newTargetState) {

    }

    @Override
    public void onCurrentStateChange(int oldCurrentState, int currentState) {

    }

    @Override
    public void onDisplayModelChange(int oldDisplayModel, int newDisplayModel) {

    }

    @Override
    public void onBufferingUpdate(ContentGiraffePlayer giraffePlayer, int percent) {

    }

    @Override
    public void onPause(ContentGiraffePlayer giraffePlayer) {

    }

    @Override
    public void onRelease(ContentGiraffePlayer giraffePlayer) {

    }

    @Override
    public void onStart(ContentGiraffePlayer giraffePlayer) {

    }
}
