/*
 * Passes permission request results from the com.hjq.permissions library back to a
 * PrivateBuyershowActivity. Grants go to a static bridge along with the activity held here, and
 * denials go to PermissionDenialHandler along with this callback.
 */
package com.cylebex.enlighten.activity.buyershow;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import unnamed.PermissionDenialHandler;

public final class BuyershowPermissionCallback implements OnPermissionCallback {
  public final PrivateBuyershowActivity activity;

  public BuyershowPermissionCallback(PrivateBuyershowActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGranted(List permissions, boolean allGranted) {
    PrivateBuyershowActivity$dispatchTakePictureIntent$subscribe$1.bridgeCameraPermissionResult(activity, permissions, allGranted);
  }

  @Override
  public void onDenied(List permissions, boolean neverAskAgain) {
    PermissionDenialHandler.onDenied(this, permissions, neverAskAgain);
  }
}
