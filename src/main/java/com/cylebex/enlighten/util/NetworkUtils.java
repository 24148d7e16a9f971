/*
 * Reads the connectivity service's active network afresh for each query. Each check treats a null
 * context, a missing service or no active network as not connected.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on now.
 */
public class NetworkUtils {

    /**
     * Returns null instead of throwing when there is no context or no connectivity service, so
     * each caller needs only one null check.
     */
    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isActiveNetworkWifi(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isActiveNetworkMobile(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * "WIFI", "MOBILE", "OTHER", or "NONE" without a connection.
     */
    public static String getNetworkType(Context context) {
        // Each call below fetches the active network again, so this makes up to three lookups; a
        // connection that is neither Wi-Fi nor mobile falls through to "OTHER".
        if (!isNetworkAvailable(context)) {
            return "NONE";
        }
        if (isActiveNetworkWifi(context)) {
            return "WIFI";
        }
        return isActiveNetworkMobile(context) ? "MOBILE" : "OTHER";
    }
}
