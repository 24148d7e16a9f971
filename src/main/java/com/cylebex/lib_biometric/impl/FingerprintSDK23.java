/*
 * Runs fingerprint authentication through FingerprintManagerCompat while showing
 * BiometricPromptDialog as its own UI. newInstance builds a cipher-backed crypto object into
 * static state and returns the single shared instance. authenticate then stores the caller's
 * callback, starts the scan with a fresh CancellationSignal and shows the dialog. Scanner results
 * update the dialog state and are forwarded to the caller, dialog actions are forwarded too, and
 * any dismissal cancels the scan. Because instance and cryptoObject are static, every caller
 * shares the same callback, dialog and signal fields, and each authenticate call overwrites them.
 */
package com.cylebex.lib_biometric.impl;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.cylebex.lib_biometric.helper.BiometricPromptManager;
import com.cylebex.lib_biometric.helper.CipherHelper;
import com.cylebex.lib_biometric.view.BiometricPromptDialog;

import javax.crypto.Cipher;

/**
 * FingerprintManagerCompat
 */

public class FingerprintSDK23 implements IFingerprint {

    public static FingerprintSDK23 instance = new FingerprintSDK23();
    public static FingerprintManagerCompat.CryptoObject cryptoObject = null;
    public BiometricPromptManager.OnBiometricIdentifyCallback callback = null;

    public FingerprintManagerCompat fingerprintManager = null;
    public CancellationSignal cancellationSignal = null;
    public BiometricPromptDialog dialog = null;

    public static FingerprintSDK23 newInstance() {
        // If CipherHelper throws, the error is only printed: cryptoObject keeps its previous value
        // (null on the first call) and the shared instance is still returned.
        try {
            CipherHelper cipherHelper = new CipherHelper();

            Cipher cipher = cipherHelper.createCipher();

            cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    @Override
    public void authenticate(Activity context, boolean usePassword, BiometricPromptManager.OnBiometricIdentifyCallback callback) {
        this.callback = callback;

        fingerprintManager = FingerprintManagerCompat.from(context);

        cancellationSignal = new CancellationSignal();
        dialog = BiometricPromptDialog.newInstance(usePassword);

        // Cancelling the signal, for example from onDialogDismiss, closes the dialog through
        // dismissDialog.
        cancellationSignal.setOnCancelListener(this::dismissDialog);

        // Flags are 0 and no Handler is given. Results arrive in authenticationCallback, which
        // writes to dialog, so dialog is assigned before the scan starts.
        fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, authenticationCallback, null);

        // The action callback is attached before show so that clicks and dismissal during the
        // first display are forwarded.
        dialog.setOnBiometricPromptDialogActionCallback(dialogActionCallback);
        dialog.show(context.getFragmentManager(), "biometricPrompt");
    }

    @Override
    public int canAuthenticate(Context context) {
        // Hardware presence is checked first, so a device without a sensor reports HW_UNAVAILABLE
        // whether or not anything is enrolled.
        if (!FingerprintManagerCompat.from(context).isHardwareDetected()) {
            return HW_UNAVAILABLE;
        } else if (!FingerprintManagerCompat.from(context).hasEnrolledFingerprints()) {
            return NONE_ENROLLED;
        }
        return CAN_AUTHENTICATE;
    }

    @Override
    public void dismiss() {
        // Dismisses only while the fragment's dialog exists and is visible. The state-loss variant
        // lets this run after the activity has saved its state.
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing())
            dialog.dismissAllowingStateLoss();
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    public BiometricPromptDialog.OnBiometricPromptDialogActionCallback dialogActionCallback = new BiometricPromptDialog.OnBiometricPromptDialogActionCallback() {

        @Override
        public void onCancel() {
            if (callback != null)
                callback.onCancel();
        }

        @Override
        public void onUsePassword() {
            if (callback != null)
                callback.onUsePassword();
        }

        @Override
        public void onDialogDismiss() {
            if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                cancellationSignal.cancel();
            }
        }
    };


    public FingerprintManagerCompat.AuthenticationCallback authenticationCallback = new FingerprintManagerCompat.AuthenticationCallback() {
        // 识别过程中出现可恢复问题时调用，帮助码 1021-1023 不计为失败
        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);

            // Help codes 1021, 1022 and 1023 are ignored. Any other help code marks the dialog
            // failed and reports onFailed, just like a rejected finger.
            if (1023 != helpMsgId
                    && 1022 != helpMsgId
                    && 1021 != helpMsgId) {
                dialog.setState(BiometricPromptDialog.STATE_FAILED);
                callback.onFailed();
            }
        }

        // 生物识别错误且无法恢复时调用。
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);

            // Lockout shows the locked screen; every other error shows the error screen.
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                dialog.setState(BiometricPromptDialog.STATE_LOCKED);
            } else {
                dialog.setState(BiometricPromptDialog.STATE_ERROR);
            }
            // Errors with the canceled code, such as those that follow cancelling the signal when
            // the dialog closes, change the dialog state but are not passed to the caller's
            // onError.
            if (errorCode != BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {
                callback.onError(errorCode, errString.toString());
            }
        }

        // 用户正确输入后调用
        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // The success state closes the dialog 500 ms later, and that dismissal cancels the
            // signal through onDialogDismiss.
            dialog.setState(BiometricPromptDialog.STATE_SUCCEED);
            callback.onSucceeded();
        }

        // 当输入的指纹不能被识别时调用
        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            dialog.setState(BiometricPromptDialog.STATE_FAILED);
            callback.onFailed();
        }
    };
}
