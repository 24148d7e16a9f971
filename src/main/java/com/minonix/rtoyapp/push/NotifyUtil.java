package com.minonix.rtoyapp.push;

import android.app.NotificationManager;
import android.content.Context;
import com.minonix.appcommon.BaseApplication;

public class NotifyUtil {
    public static NotificationManager mNotificationManager =
            (NotificationManager) BaseApplication.mApp.getSystemService(Context.NOTIFICATION_SERVICE);

    public static void clearNotify(int id) {
        mNotificationManager.cancel(id);
    }

    public static void clearAllNotify() {
        mNotificationManager.cancelAll();
    }
}
