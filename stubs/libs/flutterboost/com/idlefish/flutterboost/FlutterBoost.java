// Stand-in for FlutterBoost (not served by the registry): only the members this app calls.
package com.idlefish.flutterboost;

import android.app.Application;
import android.util.Log;

import java.util.Map;

/**
 * Routes between native screens and Flutter pages. The app sets it up at its start with the
 * delegate that opens pages, and open() hands a route to that delegate. There is no Flutter engine
 * in this build: no Flutter side hears events, so they are logged and dropped.
 */
public class FlutterBoost {
    private static final String TAG = "FlutterBoost";
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;

    /** Called when the engine has started; there is no engine here, so it is never called. */
    public interface Callback {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
    }

    public void open(FlutterBoostRouteOptions options) {
        if (delegate == null) {
            Log.w(TAG, "not set up: cannot open " + options.pageName());
            return;
        }
        delegate.pushFlutterRoute(options);
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        Log.d(TAG, "no Flutter engine: event " + key + " " + args + " dropped");
    }
}
