/*
 * Presenter for the chat screen attached to a ChatActivityView: it is given the master id, loads
 * more messages, sends text or recorded voice with its length, marks a message read, clears cache
 * and is released.
 */
package com.minonix.rtoyapp.chat.presenter;

import android.content.Context;
import com.minonix.rtoyapp.chat.ui.view.ChatActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface ChatActivityPresenter extends Presenter<ChatActivityView> {
    void loadMoreMessages(Context context);

    void setMasterId(String masterId);

    void sendTextMessage(Context context, String message);

    void clearCache(String masterId);

    void release();

    void setMessageReadStatus(String messageId);

    void sendVoiceMessage(Context context, String filePath, int length);
}
