/*
 * Sets up the X5 web view core through QbSdk and tracks in x5Initialized whether it became usable.
 * init applies loader settings, registers a download and install listener, and starts environment
 * setup; the callbacks set x5Initialized and save the outcome in Preferences. checkX5Ready serves
 * both as the readiness query and as a retry path, resetting the SDK and reapplying settings on
 * older Android versions.
 */
package com.cylebex.enlighten.util

import android.os.Build
import com.cylebex.enlighten.MainApplication
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import java.util.HashMap

class X5InitUtils private constructor() {

    companion object {

        @JvmField
        var x5Initialized = false

        fun checkX5Ready(): Boolean {
            // Once the saved flag says init finished, the in-memory flag is returned with no
            // retry.
            if (Preferences.isX5TbsInitFinished()) {
                return x5Initialized
            }
            // A retry happens only on API 25 or lower, only while not initialized, and only when
            // no download is running, so a download in progress is not cut short by the reset.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
                    && !x5Initialized
                    && !TbsDownloader.isDownloading()) {
                QbSdk.reset(MainApplication.getInstance())
                initTbsSettings()
            }
            return x5Initialized
        }

        /**
         * Both init and the retry in checkX5Ready call this, so a reset is followed by the same
         * settings.
         */
        fun initTbsSettings() {
            val map = HashMap<String, Any>()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.disableAutoCreateX5Webview()
        }

        @JvmStatic
        fun init() {
            initTbsSettings()
            QbSdk.setTbsListener(object : TbsListener {

                override fun onDownloadFinish(errorCode: Int) {
                    // Any download result other than 0 or 100 leads to a readiness check, which
                    // may retry.
                    if (errorCode != 100 && errorCode != 0) {
                        checkX5Ready()
                    }
                }

                override fun onInstallFinish(errorCode: Int) {
                    // Any of these four install-success codes marks the core ready, without
                    // changing the saved preference.
                    if (errorCode == TbsListener.ErrorCode.DOWNLOAD_INSTALL_SUCCESS
                            || errorCode == TbsListener.ErrorCode.COPY_INSTALL_SUCCESS
                            || errorCode == TbsListener.ErrorCode.INCRUPDATE_INSTALL_SUCCESS
                            || errorCode == TbsListener.ErrorCode.TPATCH_INSTALL_SUCCESS) {
                        x5Initialized = true
                    }
                }

                override fun onDownloadProgress(i: Int) {
                }
            })
            QbSdk.initX5Environment(MainApplication.getInstance(), object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                }

                override fun onViewInitFinished(success: Boolean) {
                    x5Initialized = success
                    if (!x5Initialized) {
                        // Clearing the saved flag before checkX5Ready stops it from returning
                        // early, so the retry branch can run.
                        Preferences.setX5TbsInitFinished(false)
                    }

                    if (!x5Initialized && !TbsDownloader.isDownloading()) {
                        checkX5Ready()
                    }

                    // Saves x5Initialized as it stands after any retry above.
                    Preferences.setX5TbsInitFinished(x5Initialized)
                }
            })
        }
    }

}
