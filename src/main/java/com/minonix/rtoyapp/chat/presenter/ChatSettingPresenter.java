/*
 * Presenter for chat settings: reads and sets the sound hint per master and clears history from a
 * last message id.
 */
package com.minonix.rtoyapp.chat.presenter;

import com.minonix.rtoyapp.chat.ui.view.ChatSettingView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface ChatSettingPresenter extends Presenter<ChatSettingView> {
    void setSoundHintOnOff(String master, boolean on);

    boolean isSoundHintOpen(String master);

    void clearHistory(String lastMessageId);
}
