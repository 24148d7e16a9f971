package com.minonix.rtoyapp.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.minonix.rtoyapp.MasterStateManager;
import com.minonix.rtoyapp.chat.model.ChatManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a push message from the toy cloud by its "type": chat messages go to the chat, status
 * changes ask for the toy's status again; every message is also broadcast to the running screens.
 */
public class PushMessageManager {
    public static final String ACTION_PUSH_MESSAGE = "com.minonix.rtoy.action.receiver.push";
    private static PushMessageManager instance;

    public static synchronized PushMessageManager getInstance() {
        if (instance == null) {
            instance = new PushMessageManager();
        }
        return instance;
    }

    public void onReceiveNewMessage(Context context, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        String type = "";
        try {
            type = new JSONObject(data).optString("type");
        } catch (JSONException e) {
            return;
        }
        if ("chat".equals(type)) {
            ChatManager.getInstance().notifyNewMessage();
        } else if ("status".equals(type)) {
            MasterStateManager.getInstance().triggerRequestStatus(0);
        }
        Intent intent = new Intent(ACTION_PUSH_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.sendBroadcast(intent);
    }
}
