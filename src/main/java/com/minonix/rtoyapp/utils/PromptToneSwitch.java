/*
 * Keeps the prompt-tone flag in the rtoy_settings preferences behind a lazily made singleton. The
 * flag reads as on until save stores otherwise.
 */
package com.minonix.rtoyapp.utils;

import android.content.Context;
import com.minonix.appcommon.BaseApplication;

public class PromptToneSwitch {
    private static PromptToneSwitch instance;

    /**
     * synchronized ensures only one instance is created across threads.
     */
    public static synchronized PromptToneSwitch getInstance() {
        if (instance == null) {
            instance = new PromptToneSwitch();
        }
        return instance;
    }

    public void save(boolean on) {
        BaseApplication.mApp.getSharedPreferences("rtoy_settings", Context.MODE_PRIVATE).edit().putBoolean("prompt_tone", on).apply();
    }

    public boolean get() {
        return BaseApplication.mApp.getSharedPreferences("rtoy_settings", Context.MODE_PRIVATE).getBoolean("prompt_tone", true);
    }
}
