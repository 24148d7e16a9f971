package com.minonix.rtoyapp.chat.model;


public interface ChatManager {
    public interface ChatMessageListener {
    }
    public interface SendMessageListener {
    }
}
