package com.cylebex.videoplayer

/**
 * Result of connecting to a cast device.
 */
interface OnConnectCallback {
    fun onConnectSuccess(device: ScreenCastDeviceInfo, errorCode: Int)

    fun onConnectFailed(device: ScreenCastDeviceInfo?, type: Int, errorCode: Int)
}
