package com.minonix.rtoyapp.chat.presenter;

import android.content.Context;
import com.minonix.rtoyapp.chat.ui.view.ChatActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface ChatActivityPresenter extends Presenter<ChatActivityView> {
    void loadMoreMessages(Context arg);

    void setMasterId(String arg);

    void sendTextMessage(Context arg0, String arg1);

    void clearCache(String arg);

    void release();

    void setMessageReadStatus(String messageId);

    void sendVoiceMessage(Context arg0, String arg1, int arg2);
}
