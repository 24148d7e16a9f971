package com.cylebex.common.utils;

import android.content.Context;

/**
 * Small helpers of the common views.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * dp converted to whole pixels with the context's density, rounded; e.g. 10 at density 3
     * gives 30.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
