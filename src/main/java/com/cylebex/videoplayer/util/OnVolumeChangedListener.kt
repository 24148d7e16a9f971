/*
 * Single-method listener notified with the new volume as an integer.
 */
package com.cylebex.videoplayer.util

interface OnVolumeChangedListener {
    fun onVolumeChanged(volume: Int)
}
