/*
 * Receives the notification's control broadcasts and forwards each one to the shared
 * AudioController instance; an unknown or missing extra falls through both checks and is ignored.
 */
package com.cylebex.enlighten.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cylebex.enlighten.exoplayer2.AudioController;

/**
 * Description: 通知栏播放控制的广播，extra 为 "play_pause" 时切换播放/暂停，为 "next" 时播放下一首
 */
public class StatusBarReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // TextUtils.equals is null-safe, so a missing extra simply matches neither action.
        String extra = intent.getStringExtra("extra");
        if (TextUtils.equals(extra, "play_pause")) {
            AudioController.get().onPlayPause();
        } else if (TextUtils.equals(extra, "next")) {
            AudioController.get().next(false);
        }
    }
}
