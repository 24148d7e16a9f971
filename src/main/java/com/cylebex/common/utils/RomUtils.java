/*
 * Works out once which vendor system the device runs and caches the name in a static field.
 * getRomName checks a fixed sequence of system properties and keeps the first match, and isMiuiRom
 * compares the cached name with "MIUI".
 */
package com.cylebex.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Which vendor system the device runs, read from its system properties: "MIUI", "EMUI", "FLYME",
 * "OPPO", "VIVO", or else the upper-cased manufacturer.
 */
public class RomUtils {
    /**
     * Null until the first getRomName call; once set, every later call returns it without reading
     * properties again.
     */
    private static String romName;

    public static String getRomName() {
        // The order of the checks decides ties, so a device that has both the MIUI and the EMUI
        // property reports "MIUI".
        if (romName == null) {
            if (!TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name"))) {
                romName = "MIUI";
            } else if (!TextUtils.isEmpty(SystemProperties.get("ro.build.version.emui"))) {
                romName = "EMUI";
            } else if (!TextUtils.isEmpty(SystemProperties.get("ro.build.version.opporom"))) {
                romName = "OPPO";
            } else if (!TextUtils.isEmpty(SystemProperties.get("ro.vivo.os.version"))) {
                romName = "VIVO";
            } else if (SystemProperties.get("ro.build.display.id", "").toLowerCase(Locale.US).contains("flyme")) {
                romName = "FLYME";
            } else {
                // With no manufacturer the name becomes the empty string, which is still non-null,
                // so the checks are not repeated.
                romName = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase(Locale.US);
            }
        }
        return romName;
    }

    public static boolean isMiuiRom() {
        return "MIUI".equals(getRomName());
    }
}
