// Stand-in for the Lebo (hpplay) cast SDK (not served by the registry): only the members this app calls.
package com.hpplay.sdk.source.api;

/**
 * Playback events of the screen being cast to.
 */
public interface ILelinkPlayerListener {

    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    /** what 210010: playing on the screen failed. */
    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVolumeChanged(float percent);

    void onPositionUpdate(long duration, long position);
}
