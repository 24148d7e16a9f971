/*
 * One static task list and one receiver instance, registered on the application context, are
 * shared by all callers. The first registration registers the receiver for ACTION and starts an
 * inexact repeating ELAPSED_REALTIME alarm. Removing the last task cancels that alarm and
 * unregisters the receiver. Each delivery runs every task in registration order, and the alarm
 * does not wake a sleeping device.
 */
package com.minonix.rtoyapp.playlist.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the registered polling tasks every INTERVAL ms, woken by a repeating alarm broadcast while
 * at least one task is registered.
 */
public class PollingQueryBroadCastReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.minonix.rtoy.action.POLLING_QUERY";
    /**
     * 30 * 1000 = 30,000 ms, so the first round comes about 30 seconds after the first
     * registration.
     */
    private static final long INTERVAL = 30 * 1000;

    private static final List<MasterDetailPollingQueryTask> tasks = new ArrayList<>();
    private static PollingQueryBroadCastReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Iterates over a copy, so a task that registers or unregisters during execute does not
        // break the loop with ConcurrentModificationException.
        for (MasterDetailPollingQueryTask task : new ArrayList<>(tasks)) {
            task.execute();
        }
    }

    private static PendingIntent alarmIntent(Context context) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        // PendingIntents with the same action, package, request code 0 and flags compare equal, so
        // the one built during unregistering cancels the alarm set here. FLAG_UPDATE_CURRENT
        // reuses an existing one, and FLAG_IMMUTABLE fixes its mutability as newer Android
        // requires.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static synchronized void registerPollingQueryTask(Context context, MasterDetailPollingQueryTask task) {
        // contains relies on equals, which the task class does not override, so only the same
        // instance counts as a duplicate; null and duplicates are ignored.
        if (task == null || tasks.contains(task)) {
            return;
        }
        tasks.add(task);
        if (receiver == null) {
            // The application context outlives the calling screen, and unregistering later uses
            // the application context again.
            Context app = context.getApplicationContext();
            receiver = new PollingQueryBroadCastReceiver();
            app.registerReceiver(receiver, new IntentFilter(ACTION));
            AlarmManager alarm = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            if (alarm != null) {
                alarm.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + INTERVAL,
                        INTERVAL, alarmIntent(app));
            }
        }
    }

    public static synchronized void unRegisterPollingQueryTask(Context context, MasterDetailPollingQueryTask task) {
        // Removing a null or unknown task is harmless; teardown runs only once the list is empty
        // and a receiver exists.
        tasks.remove(task);
        if (tasks.isEmpty() && receiver != null) {
            Context app = context.getApplicationContext();
            AlarmManager alarm = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            if (alarm != null) {
                alarm.cancel(alarmIntent(app));
            }
            app.unregisterReceiver(receiver);
            // Cleared so that the next registration sets up the receiver and alarm again.
            receiver = null;
        }
    }
}
