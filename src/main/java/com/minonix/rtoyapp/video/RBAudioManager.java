/*
 * Keeps one save-and-restore cycle around the system AudioManager. init records the mode and
 * speakerphone flag, then switches to communication mode. close writes the recorded values back,
 * and initialized pairs each close with one init.
 */
package com.minonix.rtoyapp.video;

import android.content.Context;
import android.media.AudioManager;

/**
 * Sets the phone's audio up for a video call with the toy (communication mode, speaker or
 * earpiece) and puts it back as it was on close.
 */
public class RBAudioManager {
    public enum AudioDevice {
        SPEAKER_PHONE, EARPIECE
    }

    private final AudioManager audioManager;
    private final Runnable onStateChange;
    private int savedMode;
    private boolean savedSpeakerphone;
    private boolean initialized;

    private RBAudioManager(Context context, Runnable onStateChange) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.onStateChange = onStateChange;
    }

    public static RBAudioManager create(Context context, Runnable onStateChange) {
        return new RBAudioManager(context, onStateChange);
    }

    public void init() {
        // A second init would record communication mode as the saved mode, so it is ignored. A
        // null service leaves initialized false, which makes close a no-op.
        if (initialized || audioManager == null) {
            return;
        }
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        initialized = true;
    }

    public void setAudioDevice(AudioDevice device) {
        if (audioManager == null) {
            return;
        }
        // This does not require init; the callback runs after every call, even when the flag did
        // not change.
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (onStateChange != null) {
            onStateChange.run();
        }
    }

    public void close() {
        if (!initialized) {
            return;
        }
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
        initialized = false;
    }
}
