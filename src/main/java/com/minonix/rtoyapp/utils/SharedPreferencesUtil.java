/*
 * Reads and writes app settings in the rtoy_settings file, the same file PromptToneSwitch uses.
 * Per-toy keys append masterId to a prefix. The upgrade start time used by PlusUtil goes through
 * the generic long accessors.
 */
package com.minonix.rtoyapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.minonix.appcommon.BaseApplication;

public class SharedPreferencesUtil {
    private static final String PREF = "rtoy_settings";

    private static SharedPreferences prefs() {
        return BaseApplication.mApp.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public static void setLongValue(String key, long value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs().edit().putLong(key, value).apply();
    }

    public static long getLongValue(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void setMasterDetailLoaded() {
        prefs().edit().putBoolean("master_detail_loaded", true).apply();
    }

    public static long getFamilyDynamicsFirstId(String masterId) {
        // Returns 0 for a toy with nothing stored. A null masterId becomes the text "null" in the
        // key.
        return prefs().getLong("family_dynamics_" + masterId, 0L);
    }

    public static void setFamilyDynamicsFirstId(String masterId, long id) {
        prefs().edit().putLong("family_dynamics_" + masterId, id).apply();
    }

    public static void setMasterUpdingStartTime(long time) {
        setLongValue("master_updating_start", time);
    }

    public static long getMasterUpdingStartTime() {
        return getLongValue("master_updating_start", 0L);
    }

    public static void setMasterVersion(String version) {
        prefs().edit().putString("master_version", version).apply();
    }

    public static String getMasterVersion() {
        // Returns an empty string when nothing has been stored.
        return prefs().getString("master_version", "");
    }
}
