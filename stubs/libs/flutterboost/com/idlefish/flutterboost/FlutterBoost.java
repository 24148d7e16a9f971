// Stand-in for FlutterBoost (not served by the registry): only the members this app calls.
package com.idlefish.flutterboost;

import android.util.Log;

import java.util.Map;

/**
 * Routes between native screens and Flutter pages. There is no Flutter engine in this build:
 * Flutter pages cannot be opened and no Flutter side hears events, so both are logged and
 * dropped.
 */
public class FlutterBoost {
    private static final String TAG = "FlutterBoost";
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void open(FlutterBoostRouteOptions options) {
        Log.w(TAG, "no Flutter engine: cannot open " + options.pageName() + " " + options.arguments());
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        Log.d(TAG, "no Flutter engine: event " + key + " " + args + " dropped");
    }
}
