package com.cylebex.videoplayer

import android.app.Application
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.bury.OnBuryListener

/**
 * Stand-in for the cast manager built on the Lebo casting SDK, which this build does not have: a
 * device search finds no device, a connect fails, and media commands only keep the state (volume,
 * position) the player reads back.
 */
class LeboScreenCastManager(override var TAG: String) : AbScreenCastManager() {

    private var mVolume = 50
    private var mPosition = 0

    override val volume: Int
        get() = mVolume

    override fun init(application: Application, buryListener: OnBuryListener, uuid: String) {
        BuryManager.getInstance().setBuryListener(buryListener)
    }

    override fun startBrowse() {
        super.startBrowse()
        connectDevices = emptyList()
        onBrowseSuccessCallback?.onBrowseSuccess()
    }

    override fun connect(device: ScreenCastDeviceInfo) {
        super.connect(device)
        currentDevice = null
        // -1: no casting service to connect through
        onConnectCallback?.onConnectFailed(device, -1, -1)
    }

    override fun onStartScreenCast(device: ScreenCastDeviceInfo, hasConnected: Boolean) {
        connect(device)
    }

    override fun onStopScreenCast() {
        currentDevice = null
        onControllerCallback?.onStop()
    }

    override fun startPlayMedia(url: String, position: Int) {
        mPosition = position
        onControllerCallback?.onError(-1, "no cast device")
    }

    override fun pause() {
        onControllerCallback?.onPause()
    }

    override fun resume() {
        onControllerCallback?.onError(-1, "no cast device")
    }

    override fun release() {
        currentDevice = null
        connectDevices = null
    }

    override fun setVolume(volume: Int) {
        mVolume = volume.coerceIn(0, 100)
    }

    override fun addVolume() {
        setVolume(mVolume + 6)
    }

    override fun subVolume() {
        setVolume(mVolume - 6)
    }

    override fun seekTo(position: Int) {
        mPosition = position
    }
}
