/*
 * Process-wide singleton keeping one ChatConversation per master id in a map. Sending appends the
 * message, already in STATUS_SENDING from its factory, to its conversation and then hands it to
 * the SDK's ChatManager; the shared sendResult callback later changes that same object's id and
 * status, which the list view reads on its next refresh. Screens register a ChatMessageListener
 * and are poked by notifyNewMessage.
 */
package com.minonix.rtoyapp.chat.model;

import android.content.Context;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app-wide chat state: one conversation per toy, the screens listening for new messages, and
 * sending through the toy SDK's chat service.
 */
public class ChatManager {

    /**
     * Carries no data about what arrived.
     */
    public interface ChatMessageListener {
        void onReceiveNewMessage();
    }

    public interface SendMessageListener {
        void onSendSuccessful();

        void onSendFailure(int errorCode);
    }

    /**
     * Created on the first getInstance call and never reset.
     */
    private static ChatManager instance;

    /**
     * Keyed by master id; getConversation fills it on demand and clearCache removes entries.
     */
    private final Map<String, ChatConversation> conversations = new HashMap<>();
    private final List<ChatMessageListener> listeners = new ArrayList<>();

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public void addChatMessageListener(ChatMessageListener listener) {
        // Repeated registration is ignored, so a listener is called once per notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChatMessageListener(ChatMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells the listening screens that the toy sent something.
     */
    public void notifyNewMessage() {
        // Iterates a copy so a listener may add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (ChatMessageListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveNewMessage();
        }
    }

    /**
     * Creates and stores an empty conversation for an unseen id, so it never returns null and each
     * id maps to one shared instance.
     */
    public synchronized ChatConversation getConversation(String masterId) {
        ChatConversation conversation = conversations.get(masterId);
        if (conversation == null) {
            conversation = new ChatConversation(masterId);
            conversations.put(masterId, conversation);
        }
        return conversation;
    }

    public void sendTextMessage(Context context, ChatMessage message, SendMessageListener listener) {
        // Added before the network call so the list can show it while sending; its status later
        // changes in place.
        getConversation(message.getMasterId()).addMessage(message);
        // Fully qualified because the SDK class has the same simple name as this one.
        new com.minonix.sdk.chat.ChatManager(context).sendTextMessage(message.getMasterId(),
                message.getContent(), sendResult(message, listener));
    }

    public void sendVoiceMessage(Context context, ChatMessage message, SendMessageListener listener) {
        getConversation(message.getMasterId()).addMessage(message);
        new com.minonix.sdk.chat.ChatManager(context).sendVoiceMessage(message.getMasterId(),
                message.getFilePath(), message.getLength(), sendResult(message, listener));
    }

    /**
     * Builds the callback shared by both send paths; it mutates the given message, so the
     * conversation entry updates without being added again.
     */
    private ResultListener sendResult(final ChatMessage message, final SendMessageListener listener) {
        return new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // the cloud's id for the message, so that reading the chat back does not repeat it
                Object sent = result == null ? null : result.getModel("data");
                // Without a ChatMessage model the local UUID stays as the id.
                if (sent instanceof ChatMessage) {
                    message.setMsgId(((ChatMessage) sent).getMsgId());
                }
                // Success is set whether or not a cloud id came back.
                message.setStatus(ChatMessage.STATUS_SUCCESS);
                // The listener is optional on both outcomes.
                if (listener != null) {
                    listener.onSendSuccessful();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                message.setStatus(ChatMessage.STATUS_FAIL);
                if (listener != null) {
                    listener.onSendFailure(errorCode);
                }
            }
        };
    }

    public void clearCache(Context context, String masterId) {
        // Removing the entry makes a later getConversation create a fresh one; a view still
        // holding the old object keeps an emptied list.
        ChatConversation conversation = conversations.remove(masterId);
        if (conversation != null) {
            conversation.clearCache(context);
        }
    }
}
