/*
 * Runs fingerprint authentication on Android Q and later through the platform BiometricPrompt,
 * with BiometricPromptDialog shown alongside it. newInstance prepares a static cipher-backed
 * crypto object and returns the one shared instance. authenticate refuses to start without a
 * usable cipher; otherwise it builds the system prompt, starts it with a new CancellationSignal
 * and displays the dialog. System callbacks run on the activity's main executor, update the dialog
 * and reach the caller's callback, while a dismissed dialog cancels the system prompt. All state
 * sits in the shared instance, so each authenticate call replaces the previous callback, dialog
 * and signal.
 */
package com.cylebex.lib_biometric.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

import com.cylebex.lib_biometric.helper.BiometricPromptManager;
import com.cylebex.lib_biometric.helper.CipherHelper;
import com.cylebex.lib_biometric.view.BiometricPromptDialog;

import javax.crypto.Cipher;

/**
 * 支持 android Q 指纹识别
 */

@RequiresApi(api = Build.VERSION_CODES.Q)
public class FingerprintSDK29 implements IFingerprint {

    public static FingerprintSDK29 instance = new FingerprintSDK29();
    public static BiometricPrompt.CryptoObject cryptoObject = null;
    public BiometricPromptManager.OnBiometricIdentifyCallback callback = null;

    public CancellationSignal cancellationSignal = null;
    public BiometricPromptDialog dialog = null;

    public static FingerprintSDK29 newInstance() {
        // Errors from CipherHelper are only printed, leaving cryptoObject null after a first
        // failure; authenticate then reports an error instead of starting.
        try {
            CipherHelper cipherHelper = new CipherHelper();

            Cipher cipher = cipherHelper.createCipher();

            cryptoObject = new BiometricPrompt.CryptoObject(cipher);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    // 识别指纹
    @Override
    public void authenticate(Activity context, boolean usePassword, BiometricPromptManager.OnBiometricIdentifyCallback callback) {

        this.callback = callback;

        // With no crypto object or no cipher, the caller gets onError with the
        // hardware-unavailable code, and neither a dialog nor a system prompt is created.
        if (cryptoObject == null || cryptoObject.getCipher() == null) {
            if (callback != null)
                callback.onError(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, "加密初始化失败");
            return;
        }

        dialog = BiometricPromptDialog.newInstance(usePassword);

        // 取消按钮的执行器直接取消识别，不再执行按钮监听
        BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(context)
                .setTitle("身份认证")
                .setNegativeButton("取消", this::cancelAuthentication, FingerprintSDK29::onNegativeClick)
                .build();

        // The signal is created just before authenticate so that cancelAuthentication and
        // onDialogDismiss act on this run's signal.
        cancellationSignal = new CancellationSignal();
        // Callbacks are delivered on the activity's main executor, so they can update the dialog's
        // views directly.
        biometricPrompt.authenticate(cryptoObject, cancellationSignal, context.getMainExecutor(), authenticationCallback);

        dialog.setOnBiometricPromptDialogActionCallback(dialogActionCallback);
        dialog.show(context.getFragmentManager(), "biometricPrompt");
    }

    @Override
    public int canAuthenticate(Context context) {

        // A service object that is not a BiometricManager falls through to HW_UNAVAILABLE.
        Object biometricService = context.getSystemService(Context.BIOMETRIC_SERVICE);
        if (biometricService instanceof BiometricManager) {
            int state = ((BiometricManager) biometricService).canAuthenticate();
            // Only success and none-enrolled are mapped; every other result, for example no
            // hardware, becomes HW_UNAVAILABLE.
            if (state == BiometricManager.BIOMETRIC_SUCCESS) {
                return CAN_AUTHENTICATE;
            } else if (state == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                return NONE_ENROLLED;
            }
        }

        return HW_UNAVAILABLE;
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing())
            dialog.dismissAllowingStateLoss();
    }

    //取消识别
    private void cancelAuthentication(Runnable task) {
        // Serves as the negative button's Executor. The button's task is received but never run;
        // instead the signal is cancelled and the caller gets onCancel, which is not null-checked
        // here, so a callback must have been stored by authenticate.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        callback.onCancel();
    }

    public BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
        // 指纹识别错误调用，并且无法恢复，需要再次调用识别指纹方法
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);

            // Lockout shows the locked screen; all other errors show the error screen.
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                if (dialog != null)
                    dialog.setState(BiometricPromptDialog.STATE_LOCKED);
            } else {
                if (dialog != null)
                    dialog.setState(BiometricPromptDialog.STATE_ERROR);
            }

            // Errors with the canceled code, such as those after the signal is cancelled by the
            // negative button or by dismissal, are not passed to onError.
            if (errorCode != BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {

                if (callback != null)
                    callback.onError(errorCode, errString.toString());
            }
        }

        // 指纹正确输入后调用
        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            // The dialog closes itself 500 ms after entering the success state, and that dismissal
            // cancels the signal through onDialogDismiss.
            if (dialog != null)
                dialog.setState(BiometricPromptDialog.STATE_SUCCEED);

            if (callback != null)
                callback.onSucceeded();
        }

        //help 错误调用，一般是指纹错误，帮助码 1022、1023 不计为失败
        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);

            // Unlike the FingerprintManagerCompat path, help code 1021 is not skipped here, so it
            // marks the dialog failed and reports onFailed.
            if (1023 != helpCode
                    && 1022 != helpCode) {
                if (dialog != null)
                    dialog.setState(BiometricPromptDialog.STATE_FAILED);

                if (callback != null)
                    callback.onFailed();
            }
        }

        //当指纹验证失败的时候会回调此函数
        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();

            if (dialog != null)
                dialog.setState(BiometricPromptDialog.STATE_FAILED);

            if (callback != null)
                callback.onFailed();
        }
    };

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
            // Closing the dialog by any path, including the automatic close after success, cancels
            // the system prompt if it is still running.
            if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                cancellationSignal.cancel();
            }
        }
    };

    /**
     * Listener for the negative button. It never runs, because cancelAuthentication, acting as the
     * executor, drops the task that would call it.
     */
    private static void onNegativeClick(DialogInterface dialogInterface, int i) {

    }

}
