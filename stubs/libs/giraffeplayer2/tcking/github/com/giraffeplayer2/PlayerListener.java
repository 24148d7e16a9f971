// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Everything a player reports. The media controller of the VideoView hears each event first, then
 * the listener set on the player (or, when none is, the one set on the VideoView).
 */
public interface PlayerListener {

    /** The controls were shown (true) or hidden (false); screens show their own overlays with them. */
    void needShow(boolean isShow);

    /** The user changed the volume by a gesture; the new volume in percent. */
    void changeVolume(int volumePercent);

    /** The user moved the playback position to this many milliseconds. */
    void seekTo(int msec);

    /** The user asked for the next video from the completed one. */
    void playNext();

    void onPreparing(GiraffePlayer giraffePlayer);

    void onPrepared(GiraffePlayer giraffePlayer);

    void onStart(GiraffePlayer giraffePlayer);

    void onPause(GiraffePlayer giraffePlayer);

    void onSeekComplete(GiraffePlayer giraffePlayer);

    void onCompletion(GiraffePlayer giraffePlayer);

    /** Returns true when the event was handled. */
    boolean onInfo(GiraffePlayer giraffePlayer, int what, int extra);

    /** Returns true when the error was handled. */
    boolean onError(GiraffePlayer giraffePlayer, int what, int extra);

    void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText text);

    /** Progress of loading a player engine on demand; the stand-in player never needs one. */
    void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress);

    void onLazyLoadError(GiraffePlayer giraffePlayer, String message);

    void onTargetStateChange(int oldState, int newState);

    void onCurrentStateChange(int oldState, int newState);

    /** 0 is playback inside the VideoView, 1 is full screen. */
    void onDisplayModelChange(int oldModel, int newModel);

    void onRelease(GiraffePlayer giraffePlayer);
}
