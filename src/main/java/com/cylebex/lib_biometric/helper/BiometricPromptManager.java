/*
 * Thin facade that the screen uses for fingerprint checks. Each query, and each authenticate or
 * cancel call, is forwarded to the one FingerprintVerifyManager built from the activity. Results
 * come back through the OnBiometricIdentifyCallback interface declared here.
 */
package com.cylebex.lib_biometric.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

public class BiometricPromptManager {

    public FingerprintVerifyManager fingerprintVerifyManager;

    public BiometricPromptManager(Activity activity) {
        this.fingerprintVerifyManager = new FingerprintVerifyManager(activity);
    }

    public static BiometricPromptManager from(final Activity activity) {
        return new BiometricPromptManager(activity);
    }

    public boolean isKeyguardSecure() {
        return this.fingerprintVerifyManager.isKeyguardSecure();
    }

    public boolean isHardwareDetected() {
        return this.fingerprintVerifyManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprint() {
        return this.fingerprintVerifyManager.hasEnrolledFingerprints();
    }

    /**
     * The one-argument form passes false, which reaches the implementation as its usePassword
     * flag.
     */
    public void authenticate(@NonNull BiometricPromptManager.OnBiometricIdentifyCallback callback) {
        this.authenticate(callback, false);
    }

    public void authenticate(@NonNull BiometricPromptManager.OnBiometricIdentifyCallback callback, boolean allowFallback) {
        // If the implementation's status is non-zero, the request is dropped and the callback is
        // never invoked.
        this.fingerprintVerifyManager.authenticate(callback, allowFallback);
    }


    public void cancel() {
        // Dismisses whatever prompt the implementation currently shows.
        fingerprintVerifyManager.cancel();
    }


    /**
     * Interface for callback from BiometricPrompt
     */
    public interface OnBiometricIdentifyCallback {

        void onUsePassword();

        void onSucceeded();

        void onFailed();

        void onError(int code, String reason);

        void onCancel();
    }


}
