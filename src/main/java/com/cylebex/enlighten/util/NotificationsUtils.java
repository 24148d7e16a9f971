/*
 * Reports whether this app's notifications are enabled, asking NotificationManagerCompat through
 * the application context rather than the context passed in.
 */
package com.cylebex.enlighten.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {
    /**
     * 使用NotificationManagerCompat判断
     */
    public static boolean isNotificationEnabled2(Context context) {
        return NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
    }
}
