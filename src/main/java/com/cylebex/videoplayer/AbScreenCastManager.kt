/*
 * Abstract screen-cast controller whose companion object holds one lazily created
 * LeboScreenCastManager that both initCast and getInstance use, so initialising and fetching reach
 * the same object. Subclasses supply the casting session, media playback, volume and seek work.
 * The base class keeps the current device, the connected-device list, the duration and three
 * callbacks set by initBrowserService. Its connect and browse methods only log, and browsing also
 * records a bury event.
 */
package com.cylebex.videoplayer

import android.app.Application
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.bury.OnBuryListener

abstract class AbScreenCastManager {

    /**
     * Only connect sets this in the class shown, so it stays null until a device is connected.
     */
    var currentDevice: ScreenCastDeviceInfo? = null

    var connectDevices: List<ScreenCastDeviceInfo>? = null

    /**
     * Starts at -1, and nothing in this class ever writes it.
     */
    var duration: Long = -1

    companion object {

        /**
         * Built on first access from either initCast or getInstance, and Kotlin's default
         * synchronized lazy makes just one instance.
         */
        private val leboScreenCastManager by lazy {
            LeboScreenCastManager("Lebo__")
        }

        @JvmStatic
        fun initCast(application: Application, buryListener: OnBuryListener, uuid: String) {
            leboScreenCastManager.init(application, buryListener, uuid)
        }

        @JvmStatic
        fun getInstance(): AbScreenCastManager = leboScreenCastManager
    }

    /**
     * 用于调试
     */
    abstract var TAG: String

    /**
     * 初始化
     */
    abstract fun init(application: Application, buryListener: OnBuryListener, uuid: String)

    /**
     * An override that skips super leaves currentDevice unchanged.
     */
    open fun connect(device: ScreenCastDeviceInfo) {
        println("___AbScreenCastManager $TAG, connect $device")
        currentDevice = device
    }

    abstract fun onStartScreenCast(device: ScreenCastDeviceInfo, hasConnected: Boolean = false)

    abstract fun onStopScreenCast()

    abstract fun startPlayMedia(url: String, position: Int)

    abstract fun pause()

    abstract fun resume()

    abstract fun release()

    /**
     * Empty by default, so only subclasses that override it do anything.
     */
    open fun destory() {}

    abstract val volume: Int

    abstract fun setVolume(volume: Int)

    abstract fun addVolume()

    abstract fun subVolume()

    abstract fun seekTo(position: Int)

    var onConnectCallback: OnConnectCallback? = null

    var onBrowseSuccessCallback: OnBrowseSuccessCallback? = null

    var onControllerCallback: OnControllerCallback? = null


    /**
     * Replaces any earlier callbacks, and all three stay null until this is called.
     */
    open fun initBrowserService(onConnectCallback: OnConnectCallback, onBrowseSuccessCallback: OnBrowseSuccessCallback, onControllerCallback: OnControllerCallback) {
        println("___AbScreenCastManager $TAG,  initBrowserService")
        this.onConnectCallback = onConnectCallback
        this.onBrowseSuccessCallback = onBrowseSuccessCallback
        this.onControllerCallback = onControllerCallback
    }

    open fun startBrowse() {
        println("___AbScreenCastManager $TAG, startBrowse")
        BuryManager.getInstance().bury("Lebo startBrowse")
    }

    open fun stopBrowse() {
        println("___AbScreenCastManager $TAG, stopBrowse")
        BuryManager.getInstance().bury("Lebo stopBrowse")
    }
}
