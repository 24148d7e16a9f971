/*
 * Picks a fingerprint implementation by API level and answers capability queries from its status
 * code. The constructor stores the activity and chooses FingerprintSDK29 on Android Q and above
 * while useSdk29 is true, otherwise FingerprintSDK23. Status 0 from canAuthenticate gates
 * authenticate and counts as having enrolled fingerprints. Only status 1 counts as no hardware.
 * The keyguard check goes to the system KeyguardManager instead.
 */
package com.cylebex.lib_biometric.helper;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import com.cylebex.lib_biometric.impl.FingerprintSDK23;
import com.cylebex.lib_biometric.impl.FingerprintSDK29;
import com.cylebex.lib_biometric.impl.IFingerprint;

public class FingerprintVerifyManager {

    public IFingerprint fingerprint;

    /**
     * Read only in initIFingerprint, which runs from the constructor, so changing it later has no
     * effect unless initIFingerprint is called again.
     */
    public boolean useSdk29 = true;

    public Activity activity;

    public FingerprintVerifyManager(Activity activity) {
        this.activity = activity;
        this.initIFingerprint();
    }

    public void authenticate(BiometricPromptManager.OnBiometricIdentifyCallback callback, boolean usePassword) {
        int canAuthenticate = fingerprint.canAuthenticate(activity);
        // Any non-zero status skips authentication without telling the callback.
        if (canAuthenticate == 0) {
            fingerprint.authenticate(activity, usePassword, callback);
        }
    }


    public void initIFingerprint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (useSdk29) {
                fingerprint = FingerprintSDK29.newInstance();
            } else {
                fingerprint = FingerprintSDK23.newInstance();
            }
        } else {
            fingerprint = FingerprintSDK23.newInstance();
        }
    }

    public boolean isKeyguardSecure() {
        final KeyguardManager keyguardManager = (KeyguardManager) this.activity.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service is treated as an unsecured device.
        if (keyguardManager == null)
            return false;
        return keyguardManager.isKeyguardSecure();
    }

    public final int getCanAuthenticateStatus() {
      return fingerprint.canAuthenticate(activity);

    }



    public void cancel() {
        this.fingerprint.dismiss();

    }

    /**
     * 用于检测支持硬件
     * 返回false，当前设备不支持指纹识别功能
     */
    public boolean isHardwareDetected() {

        int canAuthenticate = this.getCanAuthenticateStatus();

        // Any status other than 1 counts as present hardware; for example, both 0 and any other
        // non-zero code yield true.
        return canAuthenticate != 1;

    }
    public boolean hasEnrolledFingerprints() {
        // Stricter than the hardware check: only status 0 passes.
        return this.getCanAuthenticateStatus() == 0;
    }
}
