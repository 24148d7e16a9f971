/*
 * Adds, finds and deletes events in the system calendar through the Android calendar content
 * provider. addCalendarEvent first gets a calendar id from ensureCalendarId. That method queries
 * the calendars table and, when it finds no row, inserts a local account through
 * createCalendarAccount with the values from buildCalendarValues, then queries again.
 * addCalendarEvent then inserts the event and one alert reminder for it. hasCalendarEvent and
 * deleteCalendarEvent read every event row and match on title and description, and
 * hasCalendarEvent also requires an equal start time; clampNonNegative makes a missing column
 * index read column 0 instead.
 */
package com.cylebex.enlighten.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * <pre>
 *     desc: 日历增加事件
 * </pre>
 */
public class CalendarReminderUtils {

    /**
     * Content URIs of the provider's calendars, events and reminders tables; the account constants
     * below name and own the calendar this class creates.
     */
    private static final String CALENDAR_URL = "content://com.android.calendar/calendars";
    private static final String EVENTS_URL = "content://com.android.calendar/events";
    private static final String REMINDERS_URI = "content://com.android.calendar/reminders";
    private static final String ACCOUNT_NAME = "calendarapp";
    private static final String CALENDARS_DISPLAY_NAME = "CalendarApp账户";
    private static final String CALENDARS_ACCOUNT_NAME = "calendar@app.example";
    private static final String CALENDARS_ACCOUNT_TYPE = "com.cylebex.enlighten";

    /**
     * 在日历上创建一个账号
     *
     * @param context context
     * @return 类型为 long 的值 -1 获取失败
     */
    public static long createCalendarAccount(Context context) {
        // The device's default zone becomes the new calendar's time zone.
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues value = buildCalendarValues(timeZone);
        // The calendars table accepts inserts only from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the same account name and type that the values use.
        Uri calendarUri = Uri.parse(CALENDAR_URL).buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE).build();
        // 往CalendarProvider添加一个账户
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // A null result means the provider made no row; otherwise the new row id is the last path
        // segment of the returned URI.
        long id = result == null ? -1 : ContentUris.parseId(result);

        return id;
    }

    /**
     * 添加信息到日历
     *
     * @param context     context
     * @param title       标题
     * @param description 描述
     * @param dtstart     开始时间
     * @param day         第几天前提醒
     * @param minute      分钟
     * @return 类型为 long 的值
     */
    @SuppressWarnings("MagicNumber")
    public static long addCalendarEvent(Context context, String title, String description, long dtstart, int day, int minute) {
        // Every failure path returns -1, so callers should test for a negative result.
        if (context == null) {
            return -1;
        }

        // 获取日历ID，如果没有会创建一个
        int calId = ensureCalendarId(context);
        // A negative id means no calendar could be found or created, so no event is written.
        if (calId < 0) { // 获取账户id失败直接返回，添加日历事件失败
            return -1;
        }

        // Passing the value through Calendar leaves the millisecond count unchanged, so start
        // still equals dtstart.
        Calendar mCalendar = Calendar.getInstance();
        long start = dtstart;
        mCalendar.setTimeInMillis(start);
        start = mCalendar.getTime().getTime();
        //设置结束时间(暂固定为10分钟)
        long end = start + 10 * 60 * 1000;
        // The end is fixed ten minutes (600000 ms) after the start; for example, a start of
        // 1000000 gives an end of 1600000.
        mCalendar.setTimeInMillis(end);
        end = mCalendar.getTime().getTime();

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title); // 日历事件的标题
        event.put(CalendarContract.Events.DESCRIPTION, description); // 事件的描述
        event.put(CalendarContract.Events.CALENDAR_ID, calId); // 该事件属于哪一个账户
        // 日历事件的起始时间，从1970年开始的毫秒数
        event.put(CalendarContract.Events.DTSTART, start); // 事件开始时间
        event.put(CalendarContract.Events.DTEND, end); // 事件结束时间
        // HAS_ALARM is set so that the reminder inserted below takes effect, and the event zone is
        // the device default zone.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri newEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URL), event); //添加事件

        if (newEvent == null) { // 添加日历事件失败直接返回
            return -1;
        }
        // 事件提醒的设定
        ContentValues values = new ContentValues();
        // The reminder is tied to the new event by the id parsed from the event URI. MINUTES is
        // how long before the start the alert fires: day=1 and minute=30 give 1*24*60+30 = 1470
        // minutes.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // 都加默认提醒时间
        values.put(CalendarContract.Reminders.MINUTES, day * 24 * 60 + minute);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri = context.getContentResolver().insert(Uri.parse(REMINDERS_URI), values);
        // If the event was inserted but its reminder was not, -1 is still returned and the event
        // row stays in the calendar.
        if (uri == null) { // 添加事件提醒失败直接返回
            return -1;
        }
        // On success the returned value is the event row id, parsed from newEvent, not the id from
        // the reminder URI.
        long reminderId = ContentUris.parseId(newEvent);
        return reminderId;
    }

    /**
     * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     * 获取账户成功返回账户id，否则返回-1
     *
     * @param context context
     * @return 类型为 int 的值
     */
    public static int ensureCalendarId(Context context) {
        // After a successful create, the id is read back through queryCalendarId, so the value
        // returned always comes from the table and not from the insert result.
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        } else {
            long id = createCalendarAccount(context);
            if (id >= 0) {
                return queryCalendarId(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns the _ID of the first row of the whole calendars table, with no filter on account, or
     * -1 when the query gives null or no rows.
     */
    public static int queryCalendarId(Context context) {
        Cursor cal_cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null,
                null, null, null);
        if (cal_cursor == null) {
            if (cal_cursor != null) {
                cal_cursor.close();
            }

            return -1;
        }
        // The finally block closes the cursor on every path after the null check, including the
        // early return for an empty table.
        try {
            if (cal_cursor.getCount() <= 0) {
                // 没有账户信息
                return -1;
            }
            cal_cursor.moveToFirst();
            int id = cal_cursor.getColumnIndex(CalendarContract.Calendars._ID);
            // If the _ID column is absent, getColumnIndex gives -1 and clampNonNegative turns it
            // into column 0.
            return cal_cursor.getInt(clampNonNegative(id)); //获取账户ID
        } finally {
            cal_cursor.close();
        }
    }

    /**
     * 创建账号的 contentValues
     *
     * @param timeZone timeZone
     * @return value
     */
    @NonNull
    public static ContentValues buildCalendarValues(TimeZone timeZone) {
        // Values for a visible, blue calendar with owner access that syncs events and is owned by
        // the same account name used in the insert URI; the caller supplies the time zone.
        ContentValues value = new ContentValues();
        value.put(Calendars.NAME, ACCOUNT_NAME);
        value.put(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(Calendars.VISIBLE, 1);
        value.put(Calendars.CALENDAR_COLOR, Color.BLUE); // 这里可以更改账户颜色
        value.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        value.put(Calendars.SYNC_EVENTS, 1);
        value.put(Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(Calendars.CAN_ORGANIZER_RESPOND, 0);

        return value;
    }

    /**
     * 日历 上删除指定事件
     *
     * @param context  上下文
     * @param title    事件标题
     * @param describe 事件描述
     */
    public static void deleteCalendarEvent(Context context, String title, String describe) {
        // Matching rows are deleted one at a time during the scan, and the caller is not told how
        // many were removed.
        if (context == null) {
            return;
        }
        // The query has no selection, so every event in every calendar is read and filtered here
        // in Java.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(EVENTS_URL), null, null,
                null, null);
        if (eventCursor == null) {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return;
        }
        try {
            if (eventCursor.getCount() > 0) {
                // 遍历所有事件，找到title跟需要查询的title一样的项
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(clampNonNegative(eventCursor.getColumnIndex(CalendarContract.Events.TITLE)));
                    String eventDescribe = eventCursor.getString(clampNonNegative(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                    // An empty or null title never matches; TextUtils.equals treats two nulls as
                    // equal, so a null describe matches events that have no description.
                    if (!TextUtils.isEmpty(title) && TextUtils.equals(title, eventTitle) && TextUtils.equals(eventDescribe, describe)) {
                        // 取得事件的id，删除事件
                        int id = eventCursor.getInt(clampNonNegative(eventCursor.getColumnIndex(CalendarContract.Events._ID)));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A result of -1 stops the scan early and leaves any later matches in
                        // place; the finally block still closes the cursor.
                        if (rows == -1) {
                            //事件删除失败
                            return;
                        }
                    }
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }


    /**
     * 检查是否有日历标题和备注跟需要的一样
     *
     * @param title    事件标题
     * @param describe 事件描述
     * @param dtStart  事件开始时间
     * @return 类型为 boolean 是否相同
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean hasCalendarEvent(Context context, String title, String describe, long dtStart) {
        // Returns false when context is null, when the query gives null, or when no row matches.
        if (context == null) {
            return false;
        }

        Cursor eventCursor = context.getContentResolver().query(Uri.parse(EVENTS_URL), null, null,
                null, null);
        if (eventCursor == null) {
            if (eventCursor != null) {
                eventCursor.close();
            }

            return false;
        }

        try {
            if (eventCursor.getCount() > 0) {
                // 遍历所有事件，找到title跟需要查询的title一样的项
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(clampNonNegative(eventCursor.getColumnIndex(CalendarContract.Events.TITLE)));
                    String eventDescribe = eventCursor.getString(clampNonNegative(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                    // Start times must match to the millisecond, so 1600000 and 1600001 count as
                    // different events.
                    if (!TextUtils.isEmpty(title) && TextUtils.equals(title, eventTitle) && TextUtils.equals(eventDescribe, describe)) {
                        long eventTime = eventCursor.getLong(clampNonNegative(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                        // 检查开始时间是否相同
                        if (dtStart == eventTime) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }
    
    /**
     * Maps any negative number to 0 and leaves the others unchanged: -1 becomes 0 and 5 stays 5.
     * On getColumnIndex results this makes a missing column read column 0 instead of index -1.
     */
    public static int clampNonNegative(int number) {
        return Math.max(number, 0);
    }
}
