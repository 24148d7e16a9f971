/*
 * Three static logcat wrappers gated by BuildConfig.LOG_DEBUG; each call checks the flag, so
 * nothing is written when it is off or null.
 */
package com.cylebex.enlighten.util;

import android.util.Log;

import com.cylebex.enlighten.BuildConfig;

/**
 * The app's log: writes to logcat while BuildConfig.LOG_DEBUG is on.
 */
public final class CylebexLog {

    private CylebexLog() {
    }

    public static void d(String tag, String msg) {
        if (Boolean.TRUE.equals(BuildConfig.LOG_DEBUG)) {
            // String.valueOf writes a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (Boolean.TRUE.equals(BuildConfig.LOG_DEBUG)) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (Boolean.TRUE.equals(BuildConfig.LOG_DEBUG)) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
