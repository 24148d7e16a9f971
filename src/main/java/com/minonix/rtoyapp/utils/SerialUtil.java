/*
 * Stores the login data and two home-page operate records, one for app start and one for after
 * login, each under its own key. The public methods pick the key, and read and save do the Gson
 * work.
 */
package com.minonix.rtoyapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.bean.HomePageOperateData;
import com.minonix.rtoyapp.model.data.LoginData;

/**
 * Keeps small objects as JSON in the module's preferences.
 */
public class SerialUtil {
    private static final String PREF = "rtoy_serial";

    private static SharedPreferences prefs() {
        return BaseApplication.mApp.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> type) {
        // A missing key returns null without calling Gson.
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private static void save(String key, Object value) {
        // Writing a null string through the editor removes the key, so the next read returns null.
        prefs().edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
    }

    public static LoginData readLoginData() {
        return read("login_data", LoginData.class);
    }

    public static void saveLoginData(LoginData data) {
        save("login_data", data);
    }

    public static HomePageOperateData readHomePageOperateData(boolean afterLogin) {
        // afterLogin selects the key, so the two records never overwrite each other.
        return read(afterLogin ? "operate_login" : "operate_start", HomePageOperateData.class);
    }

    public static void saveHomePageOperateData(boolean afterLogin, HomePageOperateData data) {
        save(afterLogin ? "operate_login" : "operate_start", data);
    }
}
