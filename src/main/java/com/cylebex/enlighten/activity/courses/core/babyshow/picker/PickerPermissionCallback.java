/*
 * Receives the result of a permission request made for the picker screen. A grant is passed on,
 * with the granted list and flag, to a handler that also gets the activity. A denial goes to a
 * shared denial handler.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import unnamed.PermissionDenialHandler;

public final class PickerPermissionCallback implements OnPermissionCallback {
    public final PickerPublishActivity activity;

    public PickerPermissionCallback(PickerPublishActivity pickerPublishActivity) {
        this.activity = pickerPublishActivity;
    }

    @Override
    public final void onGranted(List list, boolean z) {
        PickerPublishActivity$dispatchTakePictureIntent$subscribe$1.onPermissionGranted(this.activity, list, z);
    }

    @Override
    public void onDenied(List list, boolean z) {
        PermissionDenialHandler.handleDenied(this, list, z);
    }
}
