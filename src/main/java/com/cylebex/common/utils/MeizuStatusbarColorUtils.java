package com.cylebex.common.utils;

import android.app.Activity;

/**
 * Status bar icon colour on Flyme (Meizu) systems.
 */
public final class MeizuStatusbarColorUtils {

    private MeizuStatusbarColorUtils() {
    }

    /**
     * Dark icons when dark, light ones otherwise; false when the system offers no such switch.
     */
    public static boolean setStatusBarDarkIcon(Activity activity, boolean dark) {
        return activity != null && SystemUtils.FlymeSetStatusBarLightMode(activity.getWindow(), dark);
    }
}
