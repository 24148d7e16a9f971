/*
 * Schedules, cancels and asks permission for two daily class reminders, one for each action
 * string. startClassRemind turns an hour, a minute and a morning/afternoon choice into the next
 * matching wall-clock moment. It then sets an exact wake-up alarm whose PendingIntent, built by
 * getAlarmPendingIntent, broadcasts that action to ClassRemindReceiver. stopClassRemind builds an
 * equal PendingIntent to cancel the alarm and marks the stored reminder record closed. When exact
 * alarms are refused or notifications are off, dialogs send the user to this app's system settings
 * pages.
 */
package com.cylebex.enlighten.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.bean.ClassRemindInfo;
import com.cylebex.enlighten.constants.ClassTypeEnum;
import com.cylebex.enlighten.receiver.ClassRemindReceiver;
import com.cylebex.enlighten.view.CommonAlertDialog;
import com.cylebex.enlighten.view.CommonTipDialog;

import java.util.Calendar;

public class ClassRemindUtil {
    public static final String TAG = "ClassRemindUtil";
    /**
     * Both reminder actions share this request code. Their alarms still stay apart because
     * PendingIntent matching also compares the Intent action, so each action gets its own
     * PendingIntent.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * These values reach ClassRemindReceiver as the Intent action and are also what tells the two
     * alarms apart.
     */
    public static final String ACTION_ALARM_CHILDREN_SONG_CLASS_REMIND = "action_alarm_children_song_class_remind";
    public static final String ACTION_ALARM_READ_GATHERING_REMIND = "action_alarm_read_gathering_remind";

    public static void showOpenNotificationDialog(Context context, FragmentManager manager) {
        // Both are needed to build and show the dialog, so a missing one turns the call into a
        // no-op.
        if (context == null || manager == null) return;
        CommonTipDialog dialog = CommonTipDialog.makeCustomDialog("权限申请", "“通知”可能包括上课和优惠信息的提醒、声音和图标标记。这些可在“设置”中配置。", "不允许", "好", false, true);
        // Only the right-hand button gets a listener; it closes the dialog and opens the app's
        // details page in settings.
        dialog.setRightListener(() -> {
            openAppSettings(dialog, context);
        });
        dialog.show(manager, "CommonTipDialog");
    }

    public static void openAppSettings(CommonTipDialog dialog, Context context) {
        dialog.dismiss();
        Intent settingIntent = new Intent();
        // NEW_TASK lets the activity start from a Context that is not an Activity, such as the
        // application context.
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI has the form package:<name>, which the details-settings screen uses to pick
        // the app; the name comes from the application instance, not from the passed context.
        Uri uri = Uri.fromParts("package", MainApplication.getInstance().getPackageName(), null);
        settingIntent.setData(uri);
        IntentExtensionKt.startActivitySafely(settingIntent, context);
    }

    /**
     * Calling this again with the same action yields a PendingIntent that matches the earlier one,
     * which is how stopClassRemind cancels an alarm set by startClassRemind.
     */
    public static PendingIntent getAlarmPendingIntent(Context context, String action) {
        Intent alarmIntent = new Intent(context, ClassRemindReceiver.class);
        alarmIntent.setAction(action);
        PendingIntent alarmPi;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is passed
        // there; older versions get FLAG_UPDATE_CURRENT, which updates an existing match in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmPi = PendingIntent.getBroadcast(context, REQUEST_CODE, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmPi = PendingIntent.getBroadcast(context, REQUEST_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return alarmPi;
    }

    /**
     * hour and minute must be decimal strings, and dayTime equal to 上午 means morning while any
     * other value means afternoon. Blank arguments or a null activity return without scheduling. A
     * non-numeric hour or minute throws NumberFormatException, which is not caught here.
     */
    public static void startClassRemind(final FragmentActivity activity, String hour, String minute, String dayTime, String action) {
        if (TextUtils.isEmpty(hour) || TextUtils.isEmpty(minute) || TextUtils.isEmpty(dayTime) || activity == null || TextUtils.isEmpty(action)) {
            return;
        }
        //上课时间
        int classHour = Integer.parseInt(hour);
        int classMinute = Integer.parseInt(minute);
        //上课时间
        Calendar targetCalendar = Calendar.getInstance();
        // The hour is reduced modulo 12 and the half of the day comes from dayTime. For hour "14"
        // with an afternoon dayTime, HOUR becomes 2 with PM, giving 14:00; hour "8" with 上午 gives
        // 08:00. The date stays today's.
        targetCalendar.set(Calendar.HOUR, classHour % 12);
        targetCalendar.set(Calendar.MINUTE, classMinute);
        // The alarm fires one second into the minute; milliseconds keep whatever value getInstance
        // gave them.
        targetCalendar.set(Calendar.SECOND, 1);
        targetCalendar.set(Calendar.AM_PM, "上午".equals(dayTime) ? Calendar.AM : Calendar.PM);
        //比较大小，小于当前时间，定到明天上课时间
        if (targetCalendar.getTimeInMillis() < System.currentTimeMillis()) {
            // A time already past today moves to the same time tomorrow. Calendar is lenient by
            // default, so a day-of-year beyond the year's last day rolls over into next January.
            targetCalendar.set(Calendar.DAY_OF_YEAR, targetCalendar.get(Calendar.DAY_OF_YEAR) + 1);
        }
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        boolean canSchedule = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 the user can refuse exact alarms; on older versions canSchedule
            // stays true.
            canSchedule = am.canScheduleExactAlarms();
        }
        try {
            // Up to Android 6.0 plain setExact is used. Newer versions use
            // setExactAndAllowWhileIdle, which can also fire while the device is idle.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                am.setExact(AlarmManager.RTC_WAKEUP, targetCalendar.getTimeInMillis(), getAlarmPendingIntent(activity, action));
            } else {
                if (canSchedule) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetCalendar.getTimeInMillis(), getAlarmPendingIntent(activity, action));
                } else {
                    // Nothing is scheduled on this path, so after the user grants the permission
                    // the reminder is set only when this method runs again.
                    final CommonAlertDialog commonAlertDialog = CommonAlertDialog.show("提示", "“小树苗乐园”想获取您的闹钟与提醒权限，为了在指定时间提醒您课程开始啦", "取消", "去设置");
                    commonAlertDialog.setOnClickListener(new CommonAlertDialog.onClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.S)
                        @Override
                        public void onRight() {
                            commonAlertDialog.dismiss();
                            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                            // This action opens the system screen that grants exact-alarm
                            // permission to the package named in the URI.
                            Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", packageURI);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onLeft() {
                            commonAlertDialog.dismiss();
                        }
                    });
                    commonAlertDialog.show(activity.getSupportFragmentManager(), CommonAlertDialog.TAG);
                }
            }
        } catch (NullPointerException e) {
            // A NullPointerException raised while scheduling is printed and swallowed, so the
            // caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * Turns off one reminder type. A stored, open record is rewritten with open set to false, and
     * the alarm for that type's action is then cancelled even when no record exists. Any other
     * type does nothing.
     */
    public static void stopClassRemind(Context context, ClassTypeEnum type) {
        if (context == null) {
            return;
        }
        Gson gson = new Gson();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            if (ClassTypeEnum.CHILDREN_SONG == type) {
                // The stored value is JSON. Malformed text throws JsonSyntaxException, which is
                // caught below, so the cancel for this type is skipped as well.
                ClassRemindInfo childrenSongClassRemindInfo = gson.fromJson(Preferences.getChildrenSongRemindTime(), ClassRemindInfo.class);
                if (childrenSongClassRemindInfo != null && childrenSongClassRemindInfo.isOpen()) {
                    childrenSongClassRemindInfo.setOpen(false);
                    Preferences.setChildrenSongRemindTime(gson.toJson(childrenSongClassRemindInfo));
                }
                // The alarm is found through an equal PendingIntent rebuilt from the same action
                // string.
                am.cancel(getAlarmPendingIntent(context, ACTION_ALARM_CHILDREN_SONG_CLASS_REMIND));
            }
            if (ClassTypeEnum.READ_GATHERING == type) {
                ClassRemindInfo readGatherClassRemindInfo = gson.fromJson(Preferences.getReadGatheringRemindTime(), ClassRemindInfo.class);
                if (readGatherClassRemindInfo != null && readGatherClassRemindInfo.isOpen()) {
                    readGatherClassRemindInfo.setOpen(false);
                    Preferences.setReadGatheringRemindTime(gson.toJson(readGatherClassRemindInfo));
                }
                am.cancel(getAlarmPendingIntent(context, ACTION_ALARM_READ_GATHERING_REMIND));
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
