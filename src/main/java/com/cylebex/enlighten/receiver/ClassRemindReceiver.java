/*
 * Handles the two class-reminder alarm actions. The action selects which stored reminder JSON to
 * read. If that reminder parses and is switched on, the receiver shows a notification and sets the
 * same alarm again one day later. When the JSON is missing, malformed or switched off, no new
 * alarm is set, so the daily chain stops.
 */
package com.cylebex.enlighten.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ClassRemindInfo;
import com.cylebex.enlighten.util.ClassRemindUtil;
import com.cylebex.enlighten.util.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The class-reminder alarm set by ClassRemindUtil: while the reminder of that class is still on,
 * shows a notification that opens the app and sets the same alarm for the next day.
 */
public class ClassRemindReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "class_remind";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the L suffix makes the product a long.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String json;
        // Each action maps to its own preference, so the two reminders are independent.
        if (ClassRemindUtil.ACTION_ALARM_CHILDREN_SONG_CLASS_REMIND.equals(intent.getAction())) {
            json = Preferences.getChildrenSongRemindTime();
        } else if (ClassRemindUtil.ACTION_ALARM_READ_GATHERING_REMIND.equals(intent.getAction())) {
            json = Preferences.getReadGatheringRemindTime();
        } else {
            return;
        }
        ClassRemindInfo info;
        try {
            // Gson returns null for null input, which the next check treats the same as a
            // switched-off reminder.
            info = new Gson().fromJson(json, ClassRemindInfo.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        // Returning here also skips the reschedule, which is how turning a reminder off stops it
        // for good.
        if (info == null || !info.isOpen()) {
            return;
        }
        showNotification(context, info);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // The next alarm is counted from when this broadcast runs, not from the stored time.
            // RTC_WAKEUP wakes the device when the alarm fires. The PendingIntent carries the same
            // action, so the next delivery reads the same preference.
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ONE_DAY,
                    ClassRemindUtil.getAlarmPendingIntent(context, intent.getAction()));
        }
    }

    private void showNotification(Context context, ClassRemindInfo info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is required on Android O and later; creating a channel that already
            // exists again has no effect.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "上课提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The intent launches the app's main screen. FLAG_IMMUTABLE exists only from API 23, so
        // older devices use FLAG_UPDATE_CURRENT.
        PendingIntent contentIntent = launch == null ? null : PendingIntent.getActivity(context, 0, launch,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        // An empty class name leaves only the fixed suffix as the text.
        String className = TextUtils.isEmpty(info.getClassName()) ? "" : info.getClassName();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle("上课提醒")
                .setContentText(className + "马上就要开始啦")
                .setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        // Both reminders use the same notification id, so a newer notification replaces an older
        // one that is still shown.
        manager.notify(ClassRemindUtil.REQUEST_CODE, builder.build());
    }
}
