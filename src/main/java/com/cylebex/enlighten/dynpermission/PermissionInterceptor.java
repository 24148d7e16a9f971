package com.cylebex.enlighten.dynpermission;

import android.app.Activity;

import com.cylebex.enlighten.util.PermissionDeniedDialogUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Takes over a refused request: when the system will no longer ask, it shows the dialog of the
 * given type, whose right button opens the settings page; the answer from there reaches the
 * callback. Other refusals go to the callback at once.
 */
public class PermissionInterceptor implements IPermissionInterceptor {
    public final PermTypeDialogEnum permType;

    public PermissionInterceptor(PermTypeDialogEnum permType) {
        this.permType = permType;
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean doNotAskAgain, OnPermissionCallback callback) {
        if (doNotAskAgain && permType != null && activity != null && !activity.isFinishing()) {
            PermissionDeniedDialogUtils.showDeniedDialog(activity, allPermissions, permType, callback);
            return;
        }
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }
}
