/*
 * Common contract for the fingerprint back ends: a capability check returning one of the codes
 * below, a start call reporting to a callback, and closing the prompt UI.
 */
package com.cylebex.lib_biometric.impl;

import android.app.Activity;
import android.content.Context;

import com.cylebex.lib_biometric.helper.BiometricPromptManager;

public interface IFingerprint {

    int CAN_AUTHENTICATE = 0;//设备可以发起认证
    int HW_UNAVAILABLE = 1;//硬件不可用
    int NONE_ENROLLED = 2;//在系统设置中没有注册的指纹

    // 识别指纹
    void authenticate(Activity context, boolean usePassword, BiometricPromptManager.OnBiometricIdentifyCallback callback);

    int canAuthenticate(Context context);

    void dismiss();
}
