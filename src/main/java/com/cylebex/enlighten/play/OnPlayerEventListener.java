/*
 * Events NewAudioPlayer sends to registered listeners: progress, buffering, start, pause and skip
 * requests.
 */
package com.cylebex.enlighten.play;

public interface OnPlayerEventListener {

    void onPublish(int progress);

    void onBufferingUpdate(int percent);

    void onPlayerStart();

    void onPlayerPause();

    void next();
}
