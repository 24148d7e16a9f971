/*
 * Cancels notifications and builds a download-progress notification through the system
 * NotificationManager.
 */
package com.minonix.rtoyapp.push;

import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import com.minonix.appcommon.BaseApplication;

public class NotifyUtil {
    /**
     * This is read once when the class loads, so BaseApplication.mApp must already be set before
     * NotifyUtil is first used.
     */
    public static NotificationManager mNotificationManager =
            (NotificationManager) BaseApplication.mApp.getSystemService(Context.NOTIFICATION_SERVICE);

    public static void clearNotify(int id) {
        // id must match the one the notification was posted with.
        mNotificationManager.cancel(id);
    }

    public static void clearAllNotify() {
        mNotificationManager.cancelAll();
    }

    /**
     * A notification with a progress bar (indeterminate when asked), not yet shown: the caller
     * posts it with its own id.
     */
    public static NotificationCompat.Builder showProgressNotifier(String title, String text, boolean indeterminate) {
        // Uses channel "download", with a maximum of 100 and a starting value of 0. The
        // notification is ongoing, so the user cannot swipe it away until it is updated or
        // cancelled.
        return new NotificationCompat.Builder(BaseApplication.mApp, "download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setProgress(100, 0, indeterminate);
    }
}
