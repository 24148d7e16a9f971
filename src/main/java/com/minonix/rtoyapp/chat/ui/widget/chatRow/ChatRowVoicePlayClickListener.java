package com.minonix.rtoyapp.chat.ui.widget.chatRow;


public class ChatRowVoicePlayClickListener {
}
