package com.minonix.sdk.chat;


public interface ChatManager {
    public interface ChatMessageListener {
    }
    public interface SendMessageListener {
    }
}
