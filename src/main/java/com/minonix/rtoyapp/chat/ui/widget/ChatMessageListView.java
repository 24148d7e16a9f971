package com.minonix.rtoyapp.chat.ui.widget;


public interface ChatMessageListView {
    public interface MessageListItemClickListener {
    }
}
