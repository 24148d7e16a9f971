/*
 * Turns a yyyy-MM-dd birthday into whole months of age and an age label, and stamps the current
 * time for file names. getBabyAge builds on getMonthsSince, which builds on parseDate.
 */
package com.minonix.rtoyapp.utils;

import android.text.TextUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // A new formatter on each call avoids sharing SimpleDateFormat across threads. Any
            // parse error gives null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getMonthsSince(String birthday) {
        Date date = parseDate(birthday);
        if (date == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // Counts calendar months, then removes one if today's day of month has not reached the
        // birth day. Born on day 20, with today day 10 three calendar months later, gives 3 - 1 =
        // 2.
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // A birthday in the future clamps to 0.
        return Math.max(months, 0);
    }

    /**
     * The age as "N岁M个月" (or "M个月" under one year).
     */
    public static String getBabyAge(String birthday) {
        int months = getMonthsSince(birthday);
        if (months < 12) {
            return months + "个月";
        }
        // For example, 27 months gives "2岁3个月", while 24 months drops the month part and gives
        // "2岁".
        return (months / 12) + "岁" + (months % 12 == 0 ? "" : (months % 12) + "个月");
    }

    public static String getSimpleDateFile() {
        // A 15-character stamp of date and time that sorts in time order.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }
}
