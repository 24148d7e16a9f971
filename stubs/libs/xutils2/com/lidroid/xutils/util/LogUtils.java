// Stand-in for xUtils 2 (not served by the registry): only the members this app calls.
package com.lidroid.xutils.util;

import android.util.Log;

/** Debug logging tagged with the calling class and method. */
public class LogUtils {
    private LogUtils() {
    }

    public static void d(String content) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName()
                + "(L:" + caller.getLineNumber() + ")";
        Log.d(tag, content);
    }
}
