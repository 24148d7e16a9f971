package com.cylebex.enlighten.util;

public class UIUtils {
    /**
     * Shared by both overloads and by every caller. Each call updates it, even when it returns
     * true.
     */
    public static long lastClickTime = 0;

    public static boolean isFastClick() {
        boolean isFast = false;
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) < 1000) {
            isFast = true;
        }
        lastClickTime = time;
        return isFast;
    }

    /**
     * Same check with a caller-chosen window in milliseconds.
     */
    public static boolean isFastClick(int mills) {
        boolean isFast = false;
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) < mills) {
            isFast = true;
        }
        lastClickTime = time;
        return isFast;
    }
}
