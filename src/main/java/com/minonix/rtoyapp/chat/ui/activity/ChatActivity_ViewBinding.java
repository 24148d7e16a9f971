/*
 * Assigns ChatActivity's voice recorder, input menu and message list fields from the layout by id,
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view. A lookup throws when a view with the id is missing or has another type.
 */
package com.minonix.rtoyapp.chat.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.chat.ui.widget.ChatInputMenu;
import com.minonix.rtoyapp.chat.ui.widget.ChatMessageListView;
import com.minonix.rtoyapp.chat.ui.widget.VoiceRecorderView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // The string names the field in the exception message if this lookup fails.
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", VoiceRecorderView.class);
    target.chatInputMenu = Utils.findRequiredViewAsType(source, R.id.chat_input_menu, "field 'chatInputMenu'", ChatInputMenu.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", ChatMessageListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceRecorderView = null;
    target.chatInputMenu = null;
    target.messageList = null;
  }
}
