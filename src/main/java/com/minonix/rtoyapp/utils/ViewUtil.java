/*
 * Copies the current screen width and height in pixels into static AppConfig fields. They change
 * only when initSize runs again.
 */
package com.minonix.rtoyapp.utils;

import android.util.DisplayMetrics;
import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.AppConfig;

public class ViewUtil {
    /**
     * Records the screen size in AppConfig.
     */
    public static void initSize() {
        DisplayMetrics dm = BaseApplication.mApp.getResources().getDisplayMetrics();
        AppConfig.WINDOW_WIDTH = dm.widthPixels;
        AppConfig.WINDOW_HEIGHT = dm.heightPixels;
    }
}
