package com.minonix.rtoyapp.chat.model;


public class ChatConversation {
    public static interface LoadMessageListener {
    }
}
