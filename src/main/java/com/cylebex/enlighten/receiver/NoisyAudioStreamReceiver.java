/*
 * Hands every broadcast it receives to the shared player's playPause with a null argument,
 * whatever the intent's action.
 */
package com.cylebex.enlighten.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylebex.enlighten.play.NewAudioPlayer;

/**
 * Description: 收到广播时切换播放/暂停
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NewAudioPlayer.get().playPause(null);
    }
}
