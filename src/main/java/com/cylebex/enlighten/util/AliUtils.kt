/*
 * Registers this device with the Alibaba Cloud push service for the current customer and undoes
 * that registration. Binding links the account to the customer id, then tags the device with the
 * customer id and app version; unbinding reverses both steps. Each call returns at once, and
 * results arrive only through callbacks, of which only the account-bind ones log anything.
 */
package com.cylebex.enlighten.util

import android.util.Log
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory

/**
 * The tag bind is issued right after the account bind without waiting for its callback, so tags
 * are sent even if the account bind later fails.
 */
fun bindAccountAndAddTags() {
    PushServiceFactory.getCloudPushService().apply {
        bindAccount(Preferences.getCustomerId(), object : CommonCallback {
            override fun onFailed(errorCode: String, errorMessage: String) {
                Log.e("==saveUserInfo", "bindAccount fail -- errorcode:$errorCode -- errorMessage:$errorMessage")
            }

            override fun onSuccess(response: String) {
                Log.i("==saveUserInfo", "bindAccount$response")
            }

        })
        // The tags are the customer id and app version read at call time, sent with target value 2
        // and a null alias as given. unbindAccountAndRemoveTags must send the same values for the
        // tags to be removed.
        bindTag(2, arrayOf(
                Preferences.getCustomerId(),
                AppUtils.getInstance().version
        ), null, object : CommonCallback {
            override fun onFailed(s: String, s1: String) {
            }

            override fun onSuccess(s: String) {
            }

        })
        // Lists tags with target value 1; both callbacks are empty, so the result is discarded.
        listTags(1, object : CommonCallback {
            override fun onFailed(s: String, s1: String) {
            }

            override fun onSuccess(s: String) {

            }

        })
    }
}

/**
 * Reads Preferences.getCustomerId() at call time. If it has changed since binding, the tags removed
 * will not match the ones that were added.
 */
fun unbindAccountAndRemoveTags() {
    // The account unbind and tag unbind go out back to back, and all their callbacks are empty, so
    // neither outcome is reported.
    PushServiceFactory.getCloudPushService().apply {
        unbindAccount(object : CommonCallback {
            override fun onFailed(errorCode: String, errorMessage: String) {

            }

            override fun onSuccess(response: String) {

            }

        })
        unbindTag(2, arrayOf(
                Preferences.getCustomerId(),
                AppUtils.getInstance().version
        ), null, object : CommonCallback {
            override fun onFailed(s: String, s1: String) {
            }

            override fun onSuccess(s: String) {
            }

        })
    }
}
