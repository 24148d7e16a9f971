/*
 * Maps alarm type numbers to names, default contents and icons, and turns a repeat string into
 * week-day flags and a readable list of days.
 */
package com.minonix.rtoyapp.alarm;

import android.text.TextUtils;
import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;

/**
 * Alarm types: 1 custom, 2 get up, 3 eat, 4 drink, 5 rest. A repeat value lists week days 1-7
 * (Monday first) separated by commas.
 */
public class AlarmUtils {
    private static final String[] TYPE_NAMES = {"自定义", "起床", "吃饭", "喝水", "休息"};
    private static final String[] TYPE_CONTENTS = {"", "起床啦", "该吃饭啦", "该喝水啦", "该休息啦"};
    private static final String[] DAY_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static int index(int type) {
        // Types 1 to 5 map to indexes 0 to 4; any other value, e.g. 0 or 9, falls back to index 0,
        // the custom type.
        return type >= 1 && type <= 5 ? type - 1 : 0;
    }

    public static int getTypeResId(int type) {
        return R.drawable.pic_clock;
    }

    public static int getSelTypeResId(int type) {
        return R.drawable.pic_clock;
    }

    public static int getNorTypeResId(int type) {
        return R.drawable.pic_clock;
    }

    public static String getTypeName(int type) {
        return TYPE_NAMES[index(type)];
    }

    public static String getTypeAlarmContent(int type) {
        return TYPE_CONTENTS[index(type)];
    }

    /**
     * Returns seven flags, with index 0 for day 1; empty or null input gives all false. Parts that
     * are not numbers or lie outside 1-7 are skipped, so "3, 1,x,8" sets only indexes 0 and 2.
     */
    public static boolean[] getRepeatDays(String repeat) {
        boolean[] days = new boolean[7];
        if (!TextUtils.isEmpty(repeat)) {
            for (String day : repeat.split(",")) {
                try {
                    int d = Integer.parseInt(day.trim());
                    if (d >= 1 && d <= 7) {
                        days[d - 1] = true;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return days;
    }

    public static String getRepeatString(String repeat) {
        boolean[] days = getRepeatDays(repeat);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < days.length; i++) {
            if (days[i]) {
                // Names are joined with single spaces in week order, not in input order.
                sb.append(sb.length() == 0 ? "" : " ").append(DAY_NAMES[i]);
            }
        }
        // When no day is set, including on empty input, the app's never string is returned.
        return sb.length() == 0 ? BaseApplication.mApp.getString(R.string.never) : sb.toString();
    }
}
