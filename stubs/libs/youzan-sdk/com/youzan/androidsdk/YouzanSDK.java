// Stand-in for the Youzan shop SDK (not served by the registry): only the members this app calls.
package com.youzan.androidsdk;

import android.content.Context;

/**
 * Holds the shop sign-in of the app user for the shop pages.
 */
public final class YouzanSDK {
    private static YouzanToken token;

    private YouzanSDK() {
    }

    public static synchronized void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }

    public static synchronized void userLogout(Context context) {
        token = null;
    }
}
