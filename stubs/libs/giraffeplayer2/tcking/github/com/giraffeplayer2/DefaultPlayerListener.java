// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * A listener that ignores every event, for subclasses that override only what they need.
 * onInfo and onError report the event as handled.
 */
public class DefaultPlayerListener implements PlayerListener {

    @Override
    public void needShow(boolean isShow) {
    }

    @Override
    public void changeVolume(int volumePercent) {
    }

    @Override
    public void seekTo(int msec) {
    }

    @Override
    public void playNext() {
    }

    @Override
    public void onPreparing(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onPrepared(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onStart(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onPause(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onSeekComplete(GiraffePlayer giraffePlayer) {
    }

    @Override
    public void onCompletion(GiraffePlayer giraffePlayer) {
    }

    @Override
    public boolean onInfo(GiraffePlayer giraffePlayer, int what, int extra) {
        return true;
    }

    @Override
    public boolean onError(GiraffePlayer giraffePlayer, int what, int extra) {
        return true;
    }

    @Override
    public void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText text) {
    }

    @Override
    public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress) {
    }

    @Override
    public void onLazyLoadError(GiraffePlayer giraffePlayer, String message) {
    }

    @Override
    public void onTargetStateChange(int oldState, int newState) {
    }

    @Override
    public void onCurrentStateChange(int oldState, int newState) {
    }

    @Override
    public void onDisplayModelChange(int oldModel, int newModel) {
    }

    @Override
    public void onRelease(GiraffePlayer giraffePlayer) {
    }
}
