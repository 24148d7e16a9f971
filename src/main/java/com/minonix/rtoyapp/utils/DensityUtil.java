/*
 * Converts dp to pixels and reads the screen width from the given context's display metrics.
 */
package com.minonix.rtoyapp.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
