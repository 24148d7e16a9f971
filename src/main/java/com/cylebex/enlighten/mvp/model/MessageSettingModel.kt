/*
 * Reads and updates notification settings through the default API, composing each call with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.NotificationConfig
import com.cylebex.enlighten.mvp.contract.MessageSettingContract
import com.cylebex.enlighten.util.toRequestBody

import rx.Observable

class MessageSettingModel : MessageSettingContract.Model {

    override fun getNotificationConfig(): Observable<BaseResponse<NotificationConfig>> {
        return RetrofitUtils.getDefaultApi().getNotificationConfig()
                .compose(RxUtils.io_main())
    }

    override fun updateNotificationConfig(classTip: Boolean, classFeedback: Boolean, beforeClass: Boolean): Observable<BaseResponse<NotificationConfig>> {
        // Each flag becomes 1 or 0, and the keys do not follow the parameter order: classTip=true,
        // classFeedback=false, beforeClass=true gives
        // {"offline":1,"offlineNotify":1,"offlineFeedback":0}.
        val body = JsonObject().apply {
            addProperty("offline",if (classTip) 1 else 0)
            addProperty("offlineNotify",if (beforeClass) 1 else 0)
            addProperty("offlineFeedback", if (classFeedback) 1 else 0)
        }.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi().updateNotificationConfig(body)
                .compose(RxUtils.io_main())
    }
}
