/*
 * A background service that owns the playback notification. Notification and media-button commands
 * come in as the intent's action, and startCommand is the way to send them. Notifier and
 * CoverLoader are set up in onCreate, before the first command is handled. The player itself is
 * the shared AudioController singleton.
 */
package com.cylebex.enlighten.play;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cylebex.enlighten.constants.Actions;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.util.CoverLoader;

/**
 * Description: 后台播放服务，持有播放通知；通知栏和媒体按键的命令以 action 传入
 */
public class PlayService extends Service {

    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        try {
            // startService can throw when the app is not allowed to start a service.
            context.startService(intent);
        } catch (Exception e) {
            // A start from the background may be refused; the command is then dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both helpers are initialised with the service as their context.
        Notifier.get().init(this);
        CoverLoader.get().init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a null action is skipped.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case Actions.ACTION_STOP:
                // Two action strings lead to the same stop.
                case "me.wcy.music.ACTION_STOP":
                    AudioController.get().onPause();
                    Notifier.get().cancelAll();
                    break;
                case Actions.ACTION_NEXT:
                    AudioController.get().next(false);
                    break;
                case Actions.ACTION_PREVIOUS:
                    AudioController.get().previous();
                    break;
                default:
                    break;
            }
        }
        // If the system kills the service, it is not recreated with an empty intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; commands arrive only as actions.
        return null;
    }

    @Override
    public void onDestroy() {
        // The notification is removed here, since it belongs to the service.
        Notifier.get().cancelAll();
        super.onDestroy();
    }
}
