/*
 * Playback state callbacks; empty defaults let implementers override only what they need.
 */
package com.cylebex.videoplayer

interface OnPlayerStateListener {

    fun onStart() {}

    fun onPause() {}

    fun onResume() {}

    fun onCompletion() {}

    fun onSeekTo(position: Int) {}

}
