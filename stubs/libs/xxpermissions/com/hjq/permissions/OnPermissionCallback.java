// Stand-in for XXPermissions (not served by the registry): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Told which permissions were granted and which denied. */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
