/*
 * Writes debug-level Android log lines under the tag LogUtils unless a tag is given; a null
 * message logs as null.
 */
package com.minonix.appcommon.util;

import android.util.Log;

/**
 * Debug logging under one default tag.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
