package com.minonix.appcommon.util;

import android.database.Cursor;

// Stand-in for the toy SDK's common helpers: only what the module calls.
public class AppCommonUtil {
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
