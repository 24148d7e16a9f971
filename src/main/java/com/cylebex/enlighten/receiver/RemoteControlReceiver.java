/*
 * Turns media button broadcasts into PlayService commands. The previous and next keys start the
 * matching action, while the play, pause and headset hook keys are only logged.
 */
package com.cylebex.enlighten.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.cylebex.enlighten.play.PlayService;
import com.minonix.appcommon.util.LogUtils;

/**
 * @ Description: 监听媒体按键广播
 */
public class RemoteControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        // Only the release of a key acts, so one press (down, then up) sends a single command, not
        // two.
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_UP){
            return;
        }

        switch (keyEvent.getKeyCode()){
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:   //上一首
                PlayService.startCommand(context, "com.cylebex.enlighten.ACTION_PREVIOUS");
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:       //下一首
                PlayService.startCommand(context, "com.cylebex.enlighten.ACTION_NEXT");
                break;
            // These four cases fall through to the same log call and send no command to the
            // service.
            case KeyEvent.KEYCODE_HEADSETHOOK:      //暂停播放/继续播放
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                LogUtils.d("===handsethoook");
                break;
        }
    }
}
