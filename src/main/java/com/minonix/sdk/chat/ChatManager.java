/*
 * Sends chat actions to the toy cloud through ToyCloud.post with the toy's masterId, reading
 * replies as one ChatMessage or an array of them. Voice messages are read from disk and sent as
 * Base64 text. setMessageState sends nothing and posts ERROR_UNAVAILABLE to the listener.
 */
package com.minonix.sdk.chat;

import android.content.Context;
import android.util.Base64;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.chat.model.ChatMessage;
import com.minonix.sdk.ToyCloud;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

// Stand-in for the toy SDK's chat manager: the family chat with a toy is kept by the toy cloud
// (ToyCloud.post); marking a message read is not rebuilt and fails through the caller's listener.
public class ChatManager {
    private final Context context;

    public ChatManager(Context context) {
        this.context = context;
    }

    public void setMessageState(String messageId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void clearGroupChatMessage(String lastMessageId, ResultListener listener) {
        ToyCloud.post(context, "chat/clear", null, listener, "msgId", lastMessageId);
    }

    public void getMessages(String masterId, String fromMessageId, ResultListener listener) {
        ToyCloud.post(context, "chat/list", ChatMessage[].class, listener, "masterId", masterId);
    }

    public void sendTextMessage(String masterId, String text, ResultListener listener) {
        ToyCloud.post(context, "chat/send", ChatMessage.class, listener, "masterId", masterId,
                "type", ChatMessage.TYPE_TXT, "content", text);
    }

    public void sendVoiceMessage(String masterId, String filePath, int length, ResultListener listener) {
        File file = new File(filePath);
        String voice = "";
        try {
            // A missing file sends an empty voice string rather than failing. NO_WRAP keeps the
            // Base64 text free of line breaks.
            voice = file.exists() ? Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP) : "";
        } catch (IOException e) {
            // A read error reports ERROR_UNAVAILABLE through the listener on the main thread, and
            // no message is sent.
            ToyCloud.fail(listener);
            return;
        }
        ToyCloud.post(context, "chat/send", ChatMessage.class, listener, "masterId", masterId,
                "type", ChatMessage.TYPE_VOICE, "length", length, "voice", voice);
    }
}
