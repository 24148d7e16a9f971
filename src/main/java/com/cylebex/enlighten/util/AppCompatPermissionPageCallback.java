/*
 * Relays the outcome of the XXPermissions settings page to an OnPermissionCallback for an
 * AppCompatActivity, and ignores both outcomes when the callback is null.
 */
package com.cylebex.enlighten.util;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class AppCompatPermissionPageCallback implements OnPermissionPageCallback {
    public final OnPermissionCallback callback;
    public final List permissionsList;
    public final AppCompatActivity activity;

    public AppCompatPermissionPageCallback(OnPermissionCallback callback, List permissionsList, AppCompatActivity activity) {
        this.callback = callback;
        this.permissionsList = permissionsList;
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        if (callback == null) {
            return;
        }
        // Reports the full requested list with the flag set to true, not just the permissions that
        // were sent to the settings page.
        callback.onGranted(permissionsList, true);
    }

    @Override
    public void onDenied() {
        if (callback == null) {
            return;
        }
        // Asks the activity again, after the user returns, which requested permissions are still
        // denied and whether they are marked never-ask-again.
        callback.onDenied(XXPermissions.getDeniedPermissions(activity, permissionsList), XXPermissions.isDoNotAskAgainPermissions(activity, permissionsList));
    }
}
