/*
 * Gathers app-wide helpers, reached through one lazily built shared instance, plus a static
 * install id. Version, channel and user agent come from BuildConfig and the device's Build fields,
 * and appNeedUpdate compares two dotted version strings. The settings intents carry
 * FLAG_ACTIVITY_NEW_TASK so they can start from a non-activity context, and each is launched
 * through startActivitySafely.
 */
package com.cylebex.enlighten.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;

import java.util.List;
import java.util.UUID;

/**
 * The app's version and channel, the user agent sent to web pages, the device's id, and the
 * system settings pages the app sends the user to.
 */
public class AppUtils {
    /**
     * volatile makes the fully built instance visible to other threads once it is assigned, which
     * the unlocked first check in getInstance relies on.
     */
    private static volatile AppUtils instance;

    public static AppUtils getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both passed it from each building one.
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The id of this install: made once and kept in the preferences.
     */
    public static String getUUID() {
        String id = Preferences.getDeviceId();
        // An empty or absent stored id means no id has been saved yet, so a random one is made and
        // saved for later calls to return.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            Preferences.saveDeviceId(id);
        }
        return id;
    }

    public String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public String getChannelName() {
        return BuildConfig.APP_CHANNEL_NAME;
    }

    public String getUserAgent() {
        // Shape: enlighten/<version> (Android <release>; <model>; <channel>).
        return "enlighten/" + getVersion() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + getChannelName() + ")";
    }

    /**
     * Compares dotted versions part by part: true when latestVersion is newer than currentVersion.
     * A part that is not a number counts as 0.
     */
    public boolean appNeedUpdate(String currentVersion, String latestVersion) {
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(latestVersion)) {
            return false;
        }
        String[] current = currentVersion.split("\\.");
        String[] latest = latestVersion.split("\\.");
        // The shorter version is padded with zeros, so "1.0" against "1" compares 1=1, then 0=0,
        // and gives false, while "1.2" against "1.10" stops at 2<10 and gives true.
        int count = Math.max(current.length, latest.length);
        for (int i = 0; i < count; i++) {
            int c = i < current.length ? toInt(current[i]) : 0;
            int l = i < latest.length ? toInt(latest[i]) : 0;
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        // trim lets " 3" parse as 3; a part such as "3-beta" throws and counts as 0.
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether the app may draw the floating player over other apps.
     */
    public boolean checkFloatWindowPermission() {
        // Before Android 6.0 (M) the overlay permission is granted at install, so there is nothing
        // to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(MainApplication.getInstance());
    }

    public void tryJumpToAlertWindowPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A device with no handler for the overlay settings page gets the app details page
        // instead.
        if (!isIntentAvailable(intent, context)) {
            intent = appDetailsIntent(context);
        }
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * Opens the app's settings page, where the user grants the permissions the app asked for.
     */
    public void tryJumpToPermissionPage(Context context, List<String> permissions) {
        IntentExtensionKt.startActivitySafely(appDetailsIntent(context), context);
    }

    public void tryJumpToPermissonPage(Activity activity) {
        tryJumpToPermissionPage(activity, null);
    }

    private Intent appDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public boolean isIntentAvailable(Intent intent, Context context) {
        if (intent == null || context == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach.
        List<?> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && !activities.isEmpty();
    }

    public boolean isWeChatAppInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch turns that into false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system's location settings.
     */
    public void openGPS(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentExtensionKt.startActivitySafely(intent, context);
    }
}
