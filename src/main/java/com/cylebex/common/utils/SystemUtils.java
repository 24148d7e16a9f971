/*
 * Static helpers for the status and navigation bars, a few device and process queries, and
 * external storage sizes. Status-bar icon colour can be set three ways: reflection on a vendor
 * window-params class plus setExtraFlags, reflection on vendor fields of
 * WindowManager.LayoutParams, or the standard system UI flags. StatusBarLightMode(Activity) tries
 * them in that order and returns 1, 2 or 3 for the first that worked. Callers pass that code back
 * to StatusBarDarkMode or StatusBarLightMode(Activity, int) to switch later on the same path.
 * Hidden APIs are reached by reflection, and their failures are caught and turned into false or
 * null.
 */
package com.cylebex.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class SystemUtils {

    /**
     * 设置Flyme的UI模式，状态栏字符颜色
     *
     * @param dark   状态栏字体是否为黑色
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Stays false unless every reflective step below succeeds, so false means a null window or
        // that a field lookup or access threw; the exception is swallowed.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, hence the null receiver, while meizuFlags is read from
                // this window's params; the changed params are pushed back to the window with
                // setAttributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // For illustration, with a flag value of 16 and current flags 1, dark gives 17 and
                // light gives 1; other bits in meizuFlags are kept either way.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置MIUI的UI模式，状态栏字符颜色
     *
     * @param dark   状态栏字体是否为黑色
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags(value, mask) changes only the bits in mask: passing the flag as
                // both sets it, and passing 0 with the flag as mask clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // Reached only when the reflective call succeeded. setSystemUiVisibility replaces
                // the whole flag set, so any other flags on the decor view are dropped; the
                // light-status-bar flag is set only for dark text.
                if (dark) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 状态栏黑色模式
     *
     * @param activity activity
     * @param type     [1, 2, 3]  MIUI | FLYME | ANDROID
     */
    public static void StatusBarDarkMode(Activity activity, int type) {
        // Codes match those returned by StatusBarLightMode(Activity); any other value does
        // nothing. Type 3 sets SYSTEM_UI_FLAG_VISIBLE, which is zero, so it clears every flag,
        // including the layout-fullscreen flag the light mode set.
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 状态栏亮色模式
     *
     * @param activity activity
     * @return int  [1, 2, 3]  MIUI | FLYME | ANDROID
     */
    public static int StatusBarLightMode(Activity activity) {
        // Stops at the first path that works; the last branch always applies, so 0 is never
        // returned.
        int result = 0;
        if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
            result = 1;
        } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
            result = 2;
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            result = 3;
        }
        return result;
    }

    /**
     * 状态栏亮色模式
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        // Does no probing: for types 1 and 2 the helper's boolean result is ignored, and unknown
        // codes do nothing.
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void StatusBarMode(Activity activity, boolean showLightStatusBar) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Uses the AndroidX insets controller instead of raw flags; true asks for dark status-bar
        // icons suited to a light background, false for light icons.
        final WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(window, decorView);
        wic.setAppearanceLightStatusBars(showLightStatusBar);
    }

    public static int StatusBarWhiteContent(Activity activity) {
        int result = 0;
        // The isEmpty checks keep a null name from reaching equals, and the comparison is exact
        // and case-sensitive. Returns the same 1, 2 or 3 codes as StatusBarLightMode.
        if (!TextUtils.isEmpty(RomUtils.getRomName()) && RomUtils.getRomName().equals("MIUI")) {
            SystemUtils.MIUISetStatusBarLightMode(activity.getWindow(), false);
            result = 1;
        } else if (!TextUtils.isEmpty(RomUtils.getRomName()) && RomUtils.getRomName().equals("FLYME")) {
            MeizuStatusbarColorUtils.setStatusBarDarkIcon(activity, false);
            result = 2;
        } else {
            Window window = activity.getWindow();
            if (window != null) {
                // Setting only layout flags drops SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives
                // light status-bar content on the standard path.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            result = 3;
        }
        return result;
    }

    /**
     * 取得指定key的系统property
     */
    public static String getSystemProperty(String key) {
        String value = null;
        try {
            // The class is hidden, so it is loaded by name. get is static, so the receiver passed
            // to invoke is ignored. Any failure, including a missing class or method, is printed
            // and yields null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            value = (String) (get.invoke(c, key));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Replaces every "mm" and "ss" with zero-padded total minutes and seconds, and minutes do not
     * wrap at 60. For example, 125000 ms gives "02:05" for "mm:ss", and 3725000 ms gives "62:05".
     * Leftover milliseconds are dropped.
     */
    public static String formatTime(String formatStr, long milliSeconds) {
        int minutes = (int) (milliSeconds / (60 * 1000));
        int seconds = (int) ((milliSeconds / 1000) % 60);
        String r = formatStr;
        String m = String.format(Locale.getDefault(), "%02d", minutes);
        String s = String.format(Locale.getDefault(), "%02d", seconds);
        r = r.replace("mm", m);
        r = r.replace("ss", s);
        return r;
    }

    /**
     * A null context gives null rather than def. The first line of the process's cmdline is
     * trimmed, and trim also strips trailing NUL bytes because they sort below space. Any
     * exception, including the null line that an empty file gives, is printed and returns def.
     */
    public static String getAppNameByPID(Context context, int pid, String def) {
        if (context == null) {
            return null;
        }
        try {
            String path = "/proc/" + pid + "/cmdline";
            try (BufferedReader reader = new BufferedReader(new FileReader(new File(path)))) {
                return reader.readLine().trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * <p>
     * Returns the size of free space in external storage.
     * </p>
     *
     * @return the size of free space in external storage (unit is MB)
     */
    public static long getFreeSpace() {
        // Reports megabytes and returns 0 when storage is not mounted. For example, 1,000,000 free
        // blocks of 4096 bytes are 4,096,000,000 bytes, which becomes 3906 after the two integer
        // divisions.
        if (!isSDCardEnable()) {
            return 0L;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
            .getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1024 / 1024;
    }

    /**
     * <p>
     * Returns the size of external memory size.
     * </p>
     *
     * @return The size of total external memory size.
     */
    public static long getTotalExternalMemorySize() {
        // Returns bytes, not megabytes, and returns -1 when storage is not mounted. Both int
        // values are widened to long before multiplying, so the product cannot overflow int.
        if (isSDCardEnable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return -1;
        }
    }

    /**
     * Sets the top padding to the status-bar height and zeros the other three sides, replacing any
     * padding the view had.
     */
    public static void initSystemBar(View view) {
        view.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * Compares packageName only with this process's own cmdline, and no task or activity state is
     * read. Any exception, including a null first line, is printed and yields true. The reader is
     * not closed if readLine throws.
     */
    public static boolean isAppOnForeground(String packageName) {
        String pkg = null;
        try {
            String path = "/proc/" + android.os.Process.myPid() + "/cmdline";
            BufferedReader reader = new BufferedReader(new FileReader(new File(path)));
            pkg = reader.readLine().trim();
            reader.close();
            return TextUtils.equals(packageName, pkg);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static boolean isFlyme() {
        // Case-insensitive substring match on the build display id, lowercased with the default
        // locale. A null property, which getSystemProperty returns on failure, gives false.
        String str = getSystemProperty("ro.build.display.id");
        if (str == null) {
            return false;
        }
        return !TextUtils.isEmpty(str) && str.toLowerCase().contains("flyme");
    }

    /**
     * <p>
     * Returns true is sdCard has mounted, otherwise returns false.
     * </p>
     *
     * @return true is sdCard has mounted, otherwise returns false.
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment
            .getExternalStorageState());
    }

    public static boolean isServiceRunning(Context mContext, Class<? extends Service> mService) {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the fully qualified class name against each service the ActivityManager reports;
        // the MAX_VALUE limit asks for all of them.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : activityManager.getRunningServices(Integer.MAX_VALUE))
            if (mService.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        return false;
    }

    public static boolean isStackResumed(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        // Looks only at the top task and reports whether it holds more than one activity.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        return runningTaskInfos.get(0).numActivities > 1;
    }

    public static void setStatusBarFullTransparent(Activity paramActivity) {
        // Defaults to painting the status bar transparent.
        setStatusBarFullTransparent(paramActivity, true);
    }

    public static void setStatusBarFullTransparentAndHideNavi(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with translucent status cleared and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS set. The view flags also let content draw under the status
        // bar and hide the navigation bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.getDecorView().setSystemUiVisibility(
            FULL_SCREEN_VIEW_FLAGS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarFullTransparent(Activity activity, boolean isFillDashBar) {

        Window window = activity.getWindow();
        // Same setup as above without hiding navigation. With isFillDashBar false, the current
        // status-bar colour is kept, but content still extends under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isFillDashBar) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Methods may use a static field declared later in the class. IMMERSIVE_STICKY lets a swipe
     * reveal the navigation bar briefly before it hides again, and the LAYOUT_ flags size content
     * as if both bars were absent.
     */
    private static final int FULL_SCREEN_VIEW_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

}
