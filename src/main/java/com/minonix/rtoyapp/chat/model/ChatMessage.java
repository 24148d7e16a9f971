package com.minonix.rtoyapp.chat.model;


public class ChatMessage {
}
