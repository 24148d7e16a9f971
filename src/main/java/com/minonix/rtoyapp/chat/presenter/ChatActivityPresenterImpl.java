/*
 * Connects the chat screen to the app's shared chat model for one conversation. It sends text and
 * voice messages, loads history and newly arrived messages, and passes the results to the attached
 * view. The constructor registers this presenter as a message listener on the model singleton, so
 * release has to be called to unregister it. setMasterId has to run before any load or send,
 * because every conversation lookup and every outgoing message uses that id. Send results come
 * back through onSendFailure, and read-state updates go through a separate SDK chat manager. Every
 * view callback checks getActivityView for null, because results can arrive after the view has
 * detached.
 */
package com.minonix.rtoyapp.chat.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cylebex.enlighten.R;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.chat.model.ChatConversation;
import com.minonix.rtoyapp.chat.model.ChatManager;
import com.minonix.rtoyapp.chat.model.ChatMessage;
import com.minonix.rtoyapp.chat.ui.view.ChatActivityView;
import com.minonix.rtoyapp.chat.ui.widget.chatRow.ChatRowVoicePlayClickListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.network.ErrorCodeData;

import java.util.List;

public class ChatActivityPresenterImpl extends BasePresenter<ChatActivityView>
    implements ChatActivityPresenter, ChatManager.ChatMessageListener,ChatManager.SendMessageListener{

  /**
   * Kept for string resources and for model calls made from message callbacks, which receive no
   * context of their own.
   */
  private Context context;

  /**
   * Conversation id used by every load, send and new-message lookup; it stays null until
   * setMasterId runs.
   */
  private String masterId;
  private com.minonix.sdk.chat.ChatManager sdkChatManager ;
  public ChatActivityPresenterImpl(Context context) {
    this.context = context;
    // Registering here means new-message callbacks can arrive as soon as the presenter exists,
    // even before a view is attached or a master id is set.
    com.minonix.rtoyapp.chat.model.ChatManager.getInstance().addChatMessageListener(this);
    sdkChatManager = new com.minonix.sdk.chat.ChatManager(context);
  }

  @Override
  public void setMasterId(String masterId) {
    this.masterId = masterId;
  }

  @Override
  public void loadMoreMessages(Context context) {
    // On success the view receives the loaded list. On failure the error code is dropped and a
    // fixed localized error string is shown instead.
    ChatConversation conversation = com.minonix.rtoyapp.chat.model.ChatManager.getInstance().getConversation(masterId);
    conversation.loadHistoryMessages(context, new ChatConversation.LoadMessageListener() {
      @Override
      public void onLoadSuccessful(List<ChatMessage> messages) {
        if (getActivityView() != null) {
          getActivityView().loadSuccessful(messages);
        }
      }

      @Override
      public void onLoadFailure(int errorCode) {
        if (getActivityView() != null) {
          getActivityView().showError(ChatActivityPresenterImpl.this.context.getString(R.string.get_chat_history_data_fail));
        }
      }
    });
  }

  @Override
  public void sendTextMessage(Context context, String message) {
    // Passing this as the send listener routes a failed send to onSendFailure.
    ChatMessage data = com.minonix.rtoyapp.chat.model.ChatMessage.createTxtSendMessage(masterId, message);
    com.minonix.rtoyapp.chat.model.ChatManager.getInstance()
        .sendTextMessage(context, data, this);
  }

  @Override
  public void sendVoiceMessage(Context context, String filePath,
      int length) {
    ChatMessage chatMessage = ChatMessage.createVoiceSendMessage(masterId,filePath,length);
    com.minonix.rtoyapp.chat.model.ChatManager.getInstance()
        .sendVoiceMessage(context, chatMessage, this);
  }

  @Override
  public void clearCache(String masterId) {
    // Voice playback is stopped before the cached data of the given conversation is cleared.
    ChatRowVoicePlayClickListener.stopCurrentMsg();
    com.minonix.rtoyapp.chat.model.ChatManager.getInstance().clearCache(context,masterId);
  }

  @Override
  public void release() {
    // Without this the model singleton keeps a reference to this presenter and keeps calling it.
    com.minonix.rtoyapp.chat.model.ChatManager.getInstance().removeChatMessageListener(this);
  }

  @Override
  public void setMessageReadStatus(final String messageId) {
    // The result is only logged, so a failure never reaches the view.
    sdkChatManager.setMessageState(messageId, new ResultListener() {
      @Override
      public void onSuccess(ResultSupport resultSupport) {
        Log.d("setMessageReadStatus", "setMessageState onSuccess");
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        Log.d("setMessageReadStatus", "setMessageState onError "+errorCode+" "+ errorMsg);
      }
    });
  }

  @Override
  public void onReceiveNewMessage() {
    // Each incoming message reloads the new messages of the current conversation. The view only
    // gets a refresh signal, not the list, and a failed load is ignored.
    ChatConversation conversation = com.minonix.rtoyapp.chat.model.ChatManager.getInstance().getConversation(masterId);
    conversation.loadNewMessages(context, new ChatConversation.LoadMessageListener() {
      @Override
      public void onLoadSuccessful(List<ChatMessage> messages) {
        if (getActivityView() != null) {
          getActivityView().onReceiveNewMessage();
        }
      }

      @Override
      public void onLoadFailure(int errorCode) {

      }
    });

  }

  @Override
  public void onSendFailure(int errorCode) {
    if (getActivityView() != null) {
      // The message mapped from the error code is preferred. If it is null or empty, the generic
      // send-failure text is used instead.
      String hint = ErrorCodeData.getErrorMsg(errorCode);
      if (TextUtils.isEmpty(hint)){
        hint = context.getString(R.string.send_message_failure);
      }
      getActivityView().showError(hint);
    }
  }

  @Override
  public void onSendSuccessful() {

  }
}
