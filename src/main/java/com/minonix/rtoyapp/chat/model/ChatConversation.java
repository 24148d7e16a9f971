/*
 * Holds one master id's messages in an in-memory list; both load paths ask the SDK ChatManager for
 * messages from a boundary id and merge what comes back, so repeated loads do not duplicate held
 * ids. The list object itself is shared: getMessages hands out the live list, sends add to it
 * through addMessage, and ChatMessageListView's adapter reads it directly.
 */
package com.minonix.rtoyapp.chat.model;

import android.content.Context;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.chat.ChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The messages exchanged with one toy, oldest first. History and new messages are asked of the
 * toy SDK's chat service; messages sent from this phone are added as they go out.
 */
public class ChatConversation {

    /**
     * Success always receives the whole held list, not just the batch that was loaded.
     */
    public interface LoadMessageListener {
        void onLoadSuccessful(List<ChatMessage> messages);

        void onLoadFailure(int errorCode);
    }

    private final String masterId;
    private final List<ChatMessage> messages = new ArrayList<>();

    /**
     * Package-private so conversations are made by ChatManager.getConversation, which keeps one
     * per master id.
     */
    ChatConversation(String masterId) {
        this.masterId = masterId;
    }

    /**
     * Returns the live list, not a copy; callers see later merges and sends, and changes they make
     * alter the conversation.
     */
    public List<ChatMessage> getMessages() {
        return messages;
    }

    void addMessage(ChatMessage message) {
        messages.add(message);
    }

    public String getLastMessageId() {
        // Null when nothing is held, which load passes on as the starting id.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getMsgId();
    }

    public void loadHistoryMessages(Context context, LoadMessageListener listener) {
        // The first held message is the oldest once merge has sorted by time; null on an empty
        // list.
        String oldest = messages.isEmpty() ? null : messages.get(0).getMsgId();
        load(context, oldest, listener);
    }

    public void loadNewMessages(Context context, LoadMessageListener listener) {
        load(context, getLastMessageId(), listener);
    }

    private void load(Context context, String fromId, final LoadMessageListener listener) {
        new ChatManager(context).getMessages(masterId, fromId, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // A missing result, or a model that is not a ChatMessage array, counts as nothing
                // new, yet success is still reported.
                Object data = result == null ? null : result.getModel("data");
                if (data instanceof ChatMessage[]) {
                    merge((ChatMessage[]) data);
                }
                listener.onLoadSuccessful(messages);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Only the code reaches the listener; the error text is dropped.
                listener.onLoadFailure(errorCode);
            }
        });
    }

    /** Adds the messages not held yet, keeping the conversation oldest first. */
    private void merge(ChatMessage[] loaded) {
        // Each loaded message is compared by msgId with every held one, so 20 loaded against 100
        // held makes 2000 comparisons.
        for (ChatMessage message : loaded) {
            boolean held = false;
            for (ChatMessage m : messages) {
                // The |= keeps scanning after a match; every held message needs a non-null msgId
                // here.
                held |= m.getMsgId().equals(message.getMsgId());
            }
            if (!held) {
                messages.add(message);
            }
        }
        // Ascending by time; equal times keep their order because Collections.sort is stable.
        Collections.sort(messages, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage a, ChatMessage b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
    }

    /**
     * Empties the in-memory list only; the next loadNewMessages then starts from a null id.
     */
    public void clearCache(Context context) {
        messages.clear();
    }
}
