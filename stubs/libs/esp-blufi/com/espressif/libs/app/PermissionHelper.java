// Stand-in for Espressif BluFi (not served by the registry): only the members this app calls.
package com.espressif.libs.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks an activity's user for permissions, under one request code.
 */
public class PermissionHelper {
    private static final String GROUP_PREFIX = "android.permission-group.";

    private final Activity activity;
    private final int requestCode;

    public PermissionHelper(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /** Asks for those of the permissions not granted yet; the answer goes to onRequestPermissionsResult. */
    public void requestAuthorities(String[] permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Whether the permission is granted; for a permission group, whether any permission of it is.
     */
    public boolean isPermissionGranted(String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (!permission.startsWith(GROUP_PREFIX)) {
            return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        try {
            for (PermissionInfo info : activity.getPackageManager().queryPermissionsByGroup(permission, 0)) {
                if (activity.checkSelfPermission(info.name) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
