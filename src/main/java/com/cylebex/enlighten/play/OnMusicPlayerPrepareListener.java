/*
 * Callbacks from playMusic when its prepared source reports duration and starts playing.
 */
package com.cylebex.enlighten.play;

public interface OnMusicPlayerPrepareListener {
    void onPlayerStart();

    void getDuration(long duration);
}
