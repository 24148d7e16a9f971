/*
 * Reports, through one callback, whether the app holds either location permission and whether the
 * GPS or network location provider is switched on. The lazily created shared instance keeps no
 * state, so callers just get it and pass a context and an optional listener.
 */
package com.minonix.rtoyapp.bind.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import androidx.core.content.ContextCompat;

public class LocationHelper {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private static volatile LocationHelper instance = null;


    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    private LocationHelper() {

    }

    /**
     * Either coarse or fine permission counts as granted. Both providers are queried and OR-ed, so
     * GPS off with network on still gives true. With a null listener the checks run but nothing is
     * reported.
     */
    public void checkLocationCondition(Context context, OnCheckLocationStateListener listener) {
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;

        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean providerIsOpen = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                | manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (listener != null) {
            listener.onLocationPermissionAndProviderEnabled(hasLocationPermission, providerIsOpen);
        }

    }


    public interface OnCheckLocationStateListener {
        void onLocationPermissionAndProviderEnabled(boolean hasPermission, boolean providerIsOpen);
    }
}
