/*
 * Chat screen view receiving loaded messages, new-message notices, recorded voice files with their
 * length, and the list's bubble, resend and avatar events, matching ChatMessageListView's
 * listener, where true from onBubbleClick skips voice playback.
 */
package com.minonix.rtoyapp.chat.ui.view;

import com.minonix.rtoyapp.chat.model.ChatMessage;
import com.minonix.rtoyapp.common.base.BaseView;
import java.util.List;

public interface ChatActivityView extends BaseView {
    void loadSuccessful(List<ChatMessage> messages);

    void onReceiveNewMessage();

    void onVoiceRecordComplete(String filePath, int length);

    boolean onBubbleClick(ChatMessage message);

    void onBubbleLongClick(ChatMessage message);

    void onResendClick(ChatMessage message);

    void onUserAvatarClick(String userId);

    void onUserAvatarLongClick(String userId);

    void showError(String msg);
}
