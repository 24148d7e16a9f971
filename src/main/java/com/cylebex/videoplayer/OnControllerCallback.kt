package com.cylebex.videoplayer

/**
 * Playback events of the media playing on the cast device.
 */
interface OnControllerCallback {
    fun onCompletion()

    fun onPositionUpdate(duration: Long, position: Long)

    fun onLoading()

    fun onStart()

    fun onError(what: Int, extra: Int)

    fun onError(what: Int, message: String)

    fun onPause()

    fun onStop()
}
