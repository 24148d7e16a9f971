/*
 * Receives callbacks from the push SDK's intent service and routes two of them into the app. A
 * transmitted message's payload bytes are turned into a string and handed to the
 * PushMessageManager singleton. A newly issued client id is sent to the account backend as the
 * push token, but only while a user is logged in. Online state, command result and service pid
 * callbacks are accepted and ignored.
 */
package com.minonix.rtoyapp.push.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.minonix.rtoyapp.AppConfig;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.push.PushMessageManager;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.account.AccountManager;

public class GetTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload arrives as raw bytes and is decoded with AppConfig.CHARSET_UTF_8 before
        // being passed on as text.
        String data = new String(msg.getPayload(), AppConfig.CHARSET_UTF_8);
        Log.e("GTIntentService", "onReceiveMessageData -> " + "msg = " + data);
        PushMessageManager.getInstance().onReceiveNewMessage(context, data);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // With no logged-in account the client id is only logged, because there is no account to
        // attach it to.
        if (AccountUtil.isLogin()) {
            AccountManager manager = new AccountManager(context);
            manager.setPushToken(clientid, new CommonResultListener<String>() {
                @Override
                public void onResultSuccess(String data) {
                    Log.e("GTIntentService", "onResultSuccess");
                }

                @Override
                public void onResultFailed(int errorCode) {
                    Log.e("GTIntentService", "errorCode");
                }
            });
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

}
