/*
 * Connects the video player module to the app. preInitVideoApp runs its preInit step with the
 * application. initVideoApp runs the full init, passing the application, a listener that forwards
 * the player's tracking events to BuryDataManager, and the device UUID.
 */
package com.cylebex.enlighten.util

import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.videoplayer.VideoPlayerApp
import com.cylebex.videoplayer.bury.OnBuryListener

fun initVideoApp() {
        // When VideoPlayerApp.isInit is already true, init is skipped.
        if (!VideoPlayerApp.isInit) {
            try {
                with(VideoPlayerApp.getInstance()) {
                    init(MainApplication.getInstance(), object : OnBuryListener {

                        override fun bury(pageName: String, eventName: String, params: Map<String, Any>) {
                            BuryDataManager.getInstance().eventUb(pageName, eventName, params)
                        }
                    }, AppUtils.getUUID())
                }
            } catch (e: Exception) {
                // An exception from init is reported as a tracking event with its stack trace and
                // is not rethrown, so the caller continues.
                BuryDataManager.getInstance().eventUb(
                        "APP_CUSTOM_BURY_SCREEN",
                        "Initor-->init-->VideoPlayerApp-->Exception",
                        "Message",
                        "errorDesc = " + ExceptionUtils.getStackTrace(e))
            }
        }
}

fun preInitVideoApp() {
    with(VideoPlayerApp.getInstance()) {
        preInit(MainApplication.getInstance())
    }
}
