/*
 * Pauses, resumes or lowers the volume of the shared NewAudioPlayer as the system moves audio
 * focus. requestAudioFocus registers this object for the music stream with a lasting gain, and
 * abandonAudioFocus removes it. The pausedByTransientLoss flag links the callbacks: a transient
 * loss sets it and the next gain reads and clears it.
 */
package com.cylebex.enlighten.play;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager mAudioManager;

    /**
     * True only after a transient loss paused audio that was playing; the gain and permanent-loss
     * branches reset it to false.
     */
    private boolean pausedByTransientLoss;

    public AudioFocusManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestAudioFocus(){
         // Returns true only for AUDIOFOCUS_REQUEST_GRANTED, so a failed or any other result reads
         // as false.
         return mAudioManager.requestAudioFocus(this
                ,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus(){
        mAudioManager.abandonAudioFocus(AudioFocusManager.this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange){
            case AudioManager.AUDIOFOCUS_GAIN:
                if (pausedByTransientLoss){
                    NewAudioPlayer.get().startPlayer();
                }
                // Puts the volume back to full after a ducked loss lowered it to 0.5; this runs
                // even when playback was not paused.
                NewAudioPlayer.get().getMediaPlayer().setVolume(1.0f, 1.0f);
                pausedByTransientLoss =false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                /*暂停媒体播放器*/
                NewAudioPlayer.get().pausePlayer(true);
                // Cleared so that a later gain does not restart playback that a permanent loss
                // stopped.
                pausedByTransientLoss =false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Set only when this loss pauses running playback, so a track the user had paused
                // stays paused when focus returns.
                pausedByTransientLoss = NewAudioPlayer.get().isPlaying();
                /*暂停媒体播放器*/
                // Focus is kept, or the system would not return it with AUDIOFOCUS_GAIN.
                NewAudioPlayer.get().pausePlayer(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                /*降低声音.调小音量*/
                NewAudioPlayer.get().getMediaPlayer().setVolume(0.5f, 0.5f);
                break;
            default:
                break;
        }
    }
}
