package com.minonix.rtoyapp.chat.ui.widget;


public class ChatInputMenu {
    public static interface ChatMenuListener {
    }
}
