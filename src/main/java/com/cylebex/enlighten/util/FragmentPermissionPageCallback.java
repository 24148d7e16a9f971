/*
 * Passes the result of the XXPermissions settings page on to an OnPermissionCallback for a
 * FragmentActivity, and drops both results when the callback is null.
 */
package com.cylebex.enlighten.util;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class FragmentPermissionPageCallback implements OnPermissionPageCallback {
    public final OnPermissionCallback callback;
    public final List permissionsList;
    public final FragmentActivity activity;

    public FragmentPermissionPageCallback(OnPermissionCallback callback, List permissionsList, FragmentActivity activity) {
        this.callback = callback;
        this.permissionsList = permissionsList;
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        if (callback == null) {
            return;
        }
        // The whole permissionsList is reported as granted with the flag true, even if only part
        // of it went to the settings page.
        callback.onGranted(permissionsList, true);
    }

    @Override
    public void onDenied() {
        if (callback == null) {
            return;
        }
        // Denied permissions and the never-ask-again state are checked again on this activity at
        // the moment the user comes back.
        callback.onDenied(XXPermissions.getDeniedPermissions(activity, permissionsList), XXPermissions.isDoNotAskAgainPermissions(activity, permissionsList));
    }
}
