// Stand-in for FlutterBoost (not served by the registry): only the members this app calls.
package com.idlefish.flutterboost;

/**
 * What the app does when a route is opened: FlutterBoost.open hands a Flutter page's route to
 * pushFlutterRoute; the Flutter side (none in this build) hands native routes to pushNativeRoute.
 */
public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
