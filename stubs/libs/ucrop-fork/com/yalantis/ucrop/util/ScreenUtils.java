// Stand-in for the uCrop fork the app used (not served by the registry): only the members this app calls.
package com.yalantis.ucrop.util;

import android.content.res.Resources;

/**
 * Screen measures for the crop screens' dialogs.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
