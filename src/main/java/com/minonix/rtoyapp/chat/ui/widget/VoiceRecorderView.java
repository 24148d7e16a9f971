package com.minonix.rtoyapp.chat.ui.widget;


public interface VoiceRecorderView {
    public interface EaseVoiceRecorderCallback {
    }
}
