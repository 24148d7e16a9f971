/*
 * Single-method callback that hands a chosen screen-cast device to its listener.
 */
package com.cylebex.videoplayer.controller

import com.cylebex.videoplayer.ScreenCastDeviceInfo

interface OnDeviceSelected {
    fun onDeviceSelected(device: ScreenCastDeviceInfo)

}
