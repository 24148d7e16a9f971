/*
 * Value object for one message. Only the two factory methods fill fields, building outgoing
 * messages with a random UUID id, the send flag, STATUS_SENDING and the current wall-clock time.
 * Received messages come as ChatMessage objects in SDK results; after creation only msgId and
 * status change.
 */
package com.minonix.rtoyapp.chat.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * One chat message with the toy: text or voice (a recorded file and its length in seconds),
 * sent by the user or received from the toy.
 */
public class ChatMessage implements Serializable {
    /**
     * Values for type; ChatMessageListView treats anything but TYPE_VOICE as text.
     */
    public static final int TYPE_TXT = 0;
    public static final int TYPE_VOICE = 1;
    /**
     * Values for status: SENDING at creation, then SUCCESS or FAIL from the send callback.
     */
    public static final int STATUS_SENDING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;

    private String msgId;
    private String masterId;
    private int type;
    private String content;
    private String filePath;
    /**
     * Voice length in whole seconds as measured by VoiceRecorderView; stays 0 for text.
     */
    private int length;
    /**
     * True for messages built here to send; decides the row alignment in the list.
     */
    private boolean send;
    private int status;
    /**
     * Milliseconds since the epoch; the conversation sorts by it ascending.
     */
    private long time;

    public static ChatMessage createTxtSendMessage(String masterId, String text) {
        ChatMessage message = createSendMessage(masterId, TYPE_TXT);
        message.content = text;
        return message;
    }

    public static ChatMessage createVoiceSendMessage(String masterId, String filePath, int length) {
        ChatMessage message = createSendMessage(masterId, TYPE_VOICE);
        message.filePath = filePath;
        message.length = length;
        return message;
    }

    private static ChatMessage createSendMessage(String masterId, int type) {
        ChatMessage message = new ChatMessage();
        // A local UUID until a successful send replaces it with the cloud's id.
        message.msgId = UUID.randomUUID().toString();
        message.masterId = masterId;
        message.type = type;
        message.send = true;
        message.status = STATUS_SENDING;
        // Taken from the phone's clock, so its order against toy messages follows that clock.
        message.time = System.currentTimeMillis();
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMasterId() {
        return masterId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLength() {
        return length;
    }

    public boolean isSend() {
        return send;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }
}
