/*
 * Measures the default display and system bars and converts between dp, sp and px through a static
 * application Context. The methods without a Context parameter read appContext, so init must run
 * first. Bar sizes come from framework resources looked up by name in the "android" package.
 */
package com.cylebex.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Screen tools.
 */
public class ScreenUtils {

    /**
     * init stores the application context rather than the Context passed, so this field does not
     * keep an Activity alive; it is public and non-final.
     */
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Get screen width.
     *
     * @return screen width (pixel).
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Get screen height.
     *
     * @return screen height (pixel).
     */
    public static int getScreenHeight() {
        // getMetrics reports the height after system decorations are excluded, so this can be
        // smaller than getwholeScreentHeight.
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * getSize gives the app area and getRealSize the full panel; their difference is treated as
     * the navigation bar. If it is 0 or equals the navigation_bar_height resource, the status bar
     * is subtracted too, otherwise the app height is returned unchanged. Example: real 2340,
     * content 2214, bar resource 126, status bar 80 gives 2214 - 80 = 2134; with content 2340 the
     * difference is 0 and the result is 2260.
     */
    public static int getAvailableScreenHeight() {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        int contentHeight, fullScreenHeight, navigationHeight;
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        contentHeight = point.y;
        Point point2 = new Point();
        wm.getDefaultDisplay().getRealSize(point2);
        fullScreenHeight = point2.y;
        navigationHeight = fullScreenHeight - contentHeight;
        if (navigationHeight == 0 || navigationHeight == getNavigationBarHeight(appContext)) {
            return contentHeight - getStatusBarHeight();
        } else {
            return contentHeight;
        }
    }

    /**
     * Starts from the framework bool config_showNavigationBar and stays false when that resource
     * is absent.
     */
    public static boolean hasNavigationBar(Context context) {  //检测是否存在虚拟按键
        int id;
        boolean hasNavigationBar = false;

        Resources rs = context.getResources();
        id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }

        // When reflection succeeds, this property overrides the resource value above. "0" means
        // true and "1" means false; any other value, including empty, leaves the resource value.
        // If reflection fails, the resource value stands.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * When the framework has no navigation_bar_height dimen, getIdentifier returns 0 and
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    public static int getMeasureNavigationBarHeight(Context context) {
        return getNavigationBarHeight(context);
    }

    /**
     * Returns the navigation_bar_height dimen only when config_showNavigationBar exists,
     * force_fsg_nav_bar is 0 or unset, and hasNavigationBar is true; otherwise 0. resourceId first
     * holds the bool id, used only to test existence, then the dimen id.
     */
    public static int getBottomBarHeight() {
        boolean hasNavigationBar = hasNavigationBar(appContext);
        boolean isFullScreen = Settings.Global.getInt(appContext.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
        Log.d("yanix", "showBottom = " + isFullScreen);
        Log.d("yanix", "hasNav = " + hasNavigationBar);

        int resourceId = appContext.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            resourceId = appContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (isFullScreen || !hasNavigationBar) {
                return 0;
            }
            return appContext.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    /**
     * 获取顶部系统状态栏的高度.
     *
     * @return 系统状态栏高度 (pixel).
     */
    public static int getStatusBarHeight() {
        // Falls back to 0 when the framework has no status_bar_height dimen.
        int result = 0;
        int resourceId = appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = appContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * dp转px.
     *
     * @param dpValue dp值.
     * @return px值.
     */
    public static int dp2px(float dpValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to nearest: at density 2.75,
        // 10 dp is 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dp2pxToFloat(float dpValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Keeps the +0.5 offset but no cast, so the result sits 0.5 above the exact product: 10 dp
        // at density 2 gives 20.5.
        return dpValue * scale + 0.5f;
    }

    /**
     * px转dp.
     *
     * @param pxValue px值.
     * @return dp值.
     */
    public static int px2dp(float pxValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Same rounding: 28 px at density 2.75 is 10.18 + 0.5 = 10.68, cast to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转px.
     *
     * @param spValue sp值.
     * @return px值.
     */
    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting, so sp results change with it while
        // dp results do not.
        final float fontScale = appContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * px转sp.
     *
     * @param pxValue px值.
     * @return sp值.
     */
    public static int px2sp(float pxValue) {
        final float fontScale = appContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 是否打开了全面屏
     */
    public static boolean isFullScreen() {
        return Settings.Global.getInt(appContext.getContentResolver(),
                "force_fsg_nav_bar", 0) != 0;
    }

    public static int getwholeScreentHeight() {
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int h = outMetrics.heightPixels;
        // Replaces the metrics height with getRealSize's y when the reflective call succeeds; any
        // exception keeps the metrics height.
        try {
            Point point = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
            h = point.y;
        } catch (Exception e) {

        }
        return h;

    }

}
