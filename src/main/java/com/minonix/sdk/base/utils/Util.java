/*
 * Returns cache and files directory paths, preferring app-specific external storage and falling
 * back to internal storage when the external directory is null.
 */
package com.minonix.sdk.base.utils;

import android.content.Context;
import java.io.File;

// Stand-in for the toy SDK's file-location helpers.
public class Util {
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public static String getFileDirPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
