/*
 * Static helpers that read this app's package name and version from the PackageManager and give
 * the path where an update APK is stored.
 */
package com.minonix.rtoyapp.update.ui.other;

import android.content.Context;
import com.minonix.appcommon.BaseApplication;
import java.io.File;

public class UpdateUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getUpdateApkFilePath() {
        File dir = BaseApplication.mApp.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        if (dir == null) {
            dir = BaseApplication.mApp.getCacheDir();
        }
        // The file name is fixed, so every update uses the same path.
        return new File(dir, "update.apk").getAbsolutePath();
    }
}
