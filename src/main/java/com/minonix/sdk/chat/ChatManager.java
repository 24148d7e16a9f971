package com.minonix.sdk.chat;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;

// Stand-in for the toy SDK's chat manager: the toy cloud is not rebuilt, so each request fails through
// the listener the caller registered (ToyCloud.fail).
public class ChatManager {
    private final Context context;

    public ChatManager(Context context) {
        this.context = context;
    }

    public void setMessageState(String messageId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void clearGroupChatMessage(String lastMessageId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getMessages(String masterId, String fromMessageId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void sendTextMessage(String masterId, String text, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void sendVoiceMessage(String masterId, String filePath, int length, ResultListener listener) {
        ToyCloud.fail(listener);
    }
}
