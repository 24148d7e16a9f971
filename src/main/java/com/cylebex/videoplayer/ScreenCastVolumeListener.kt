/*
 * Forwards each volume change it receives, as an integer, to the shared screen-cast manager's
 * setVolume.
 */
package com.cylebex.videoplayer

import com.cylebex.videoplayer.util.OnVolumeChangedListener

class ScreenCastVolumeListener : OnVolumeChangedListener {
    override fun onVolumeChanged(current: Int) {
        AbScreenCastManager.getInstance().setVolume(current)
    }
}
