/*
 * Demo screen that checks and runs fingerprint authentication through BiometricPromptManager.
 * onCreate inflates the layout, wires the verify button and builds the manager. Each onResume
 * writes the SDK level and the three capability checks into the status text. A tap runs
 * startAuthentication, which checks hardware, screen lock and enrolled fingerprints in turn and
 * toasts the first one missing. Otherwise it starts authentication with a callback that reports
 * each outcome, mostly as toasts.
 */
package com.cylebex.lib_biometric;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.cylebex.lib_biometric.helper.BiometricPromptManager;

public class MainActivity extends AppCompatActivity {

    public static final String TAG = "MainActivity";
    public BiometricPromptManager promptManager;
    public TextView statusView;
    /**
     * The checks run in a fixed order so the user sees the most basic missing requirement first;
     * any failed check returns before authenticate is called.
     */
    public final void startAuthentication() {
        if (!promptManager.isHardwareDetected()) {
            Toast.makeText(this, "当前设备不支持指纹识别", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!promptManager.isKeyguardSecure()) {
            Toast.makeText(this, "您还未设置锁屏密码哦", Toast.LENGTH_SHORT).show();
            return;
        }

        // hasEnrolledFingerprint is true only for status 0, so this also stops on any non-zero
        // status other than the no-hardware status 1 caught above.
        if (!promptManager.hasEnrolledFingerprint()) {
            Toast.makeText(this, "您还未添加指纹哦", Toast.LENGTH_SHORT).show();
            return;
        }

        promptManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
            @Override
            public void onUsePassword() {
                Toast.makeText(MainActivity.this, "使用密码", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSucceeded() {
                Toast.makeText(MainActivity.this, "指纹验证成功", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailed() {
                Toast.makeText(MainActivity.this, "失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onError(int code, String reason) {
                // Only the canceled code is logged silently; every other error code is shown as a
                // toast with its code and reason.
                if (FingerprintManager.FINGERPRINT_ERROR_CANCELED ==  code) {
                    Log.d(TAG, "取消验证");
                } else {
                    Toast.makeText(MainActivity.this, "失败,code:" + code+",reason" + reason, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onCancel() {
                Toast.makeText(MainActivity.this, "取消验证", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void initView() {
        this.statusView      = (TextView)findViewById(R.id.tv_status);
        // The button's click listener only forwards to startAuthentication, which builds a fresh
        // callback on each tap.
        findViewById(R.id.btn_verity).setOnClickListener(this::onVerifyClicked);
    }

    private void onVerifyClicked(final View v) {
        startAuthentication();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        this.initView();

        // Although the manager is built after initView, it is used only on a button tap or in
        // onResume, both of which come after onCreate returns.
        this.promptManager = BiometricPromptManager.from(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();

        // The status text is rebuilt on every resume, so it picks up changes such as a newly set
        // lock screen or enrolled fingerprint.
        final String status1       = "SDK version is " + Build.VERSION.SDK_INT;
        final String status2       = "isHardwareDetected : " + promptManager.isHardwareDetected();
        final String status3 = "hasEnrolledFingerprints : " + promptManager.hasEnrolledFingerprint();
        final String status4       = "isKeyguardSecure : " + promptManager.isKeyguardSecure();

        this.statusView.setText(status1 + "\n" + status2 + "\n" + status3 + "\n" + status4 + "\n");
    }

    public static String getTag() {
        return TAG;
    }
}
