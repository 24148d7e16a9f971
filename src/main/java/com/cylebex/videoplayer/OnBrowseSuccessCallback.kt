package com.cylebex.videoplayer

/**
 * Called when a device search has finished; the devices are in AbScreenCastManager.connectDevices.
 */
interface OnBrowseSuccessCallback {
    fun onBrowseSuccess()
}
