package com.youzan.mobile.zanim.internal.network

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.zanim.CoreClient
import com.youzan.mobile.zanim.Request
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.internal.RemoteProtocol
import com.youzan.mobile.zanim.model.Unread

class InternalAPI(private val coreClient: CoreClient) {

    fun badgeNumber(channel: String, requestBody: String,
                    unreadCallback: ZanIMManager.UnreadCallback) {

        val gson = Gson()
        val id = coreClient.createUniqueId()
        val requestJson = gson.toJson(Request(RemoteProtocol.IM_VERSION, 12, id, channel, requestBody))

        val args = Bundle()
        args.putString("DATA", requestJson)
        client@ coreClient.sendToServer(4, id, args, BadgeNumberCallback(unreadCallback,
                TypeToken.get(Unread::class.java)))
    }

}
