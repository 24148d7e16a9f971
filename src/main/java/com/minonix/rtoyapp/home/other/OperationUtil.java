package com.minonix.rtoyapp.home.other;

import com.minonix.rtoyapp.utils.SharedPreferencesUtil;

/**
 * Counts how often the home page's operation popup has been shown, per popup kind (the first
 * kind, mode 1, or the other).
 */
public class OperationUtil {
    private static final String KEY_FIRST = "operation_animation_times_first";
    private static final String KEY_OTHER = "operation_animation_times_other";

    public static void setOperationAnimationTiems(boolean first) {
        String key = first ? KEY_FIRST : KEY_OTHER;
        SharedPreferencesUtil.setLongValue(key, SharedPreferencesUtil.getLongValue(key, 0) + 1);
    }
}
