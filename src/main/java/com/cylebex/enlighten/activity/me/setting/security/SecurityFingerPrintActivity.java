/*
 * Lets the user turn fingerprint unlock on or off, and records analytics for each step. The stored
 * preference read in initView decides whether the enable panel or the close panel is shown.
 * Enabling first checks that a fingerprint is enrolled. It then runs the biometric prompt and
 * launches SecurityAuthenticationActivity through resultLauncher, and only that screen's result
 * decides the stored flag. Closing asks for confirmation, then clears the flag and the stored
 * token and finishes; every finish posts MessageEvent 250.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.CommonAlertDialog;
import com.cylebex.lib_biometric.helper.BiometricPromptManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityFingerPrintActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.ll_set_finger)
    LinearLayout mLlSetFinger;
    @BindView(R.id.ll_close_finger)
    LinearLayout mLlCloseFinger;

    private BiometricPromptManager biometricManager;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires. The contract passes the caller's Intent through
     * unchanged and wraps the raw result code and data, so the callback sees exactly what the
     * launched screen set.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContract<Intent, ActivityResult>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent input) {
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }, activityResult -> {

        // Only a result code of exactly 1 counts as success. Activity.RESULT_OK (-1) and
        // RESULT_CANCELED (0), for example from backing out of the authentication screen, both
        // take the failure branch and store false.
        if (1 == activityResult.getResultCode()) {
            ToastUtils.showShortMessage("开启成功");
            Preferences.saveEnableFingerPrint(true);
            // This activity subscribes to type 33 itself, so this post also closes the screen
            // through onMessageEvent, as well as notifying any other subscriber.
            EventBus.getDefault().post(new MessageEvent(33));
        } else {
            ToastUtils.showErrorShortMessage("开启失败");
            Preferences.saveEnableFingerPrint(false);
        }
    });

    public static void openSecurityFingerPrintActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SecurityFingerPrintActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_finger_print);

        unbinder = ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; registration is what lets onMessageEvent
        // receive the type 33 post.
        EventBus.getDefault().register(this);

        biometricManager = BiometricPromptManager.from(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Exactly one panel is visible: the close panel when the stored flag is true, the enable
        // panel otherwise. This runs only from onCreate, so the panels do not change while the
        // screen stays open.
        boolean enable = Preferences.getEnableFingerPrint();

        mLlSetFinger.setVisibility(enable ? View.GONE : View.VISIBLE);
        mLlCloseFinger.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.type == 33) {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.ll_agreement)
    public void agreementClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        SchemeJumpUtil.goToFingerPrintAgreement(this);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAgreement");
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        if (UIUtils.isFastClick()) {
            return;
        }

        // Recorded before the enrolment check, so it also counts taps that end in the error below.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickOpen");

        if (!biometricManager.hasEnrolledFingerprint()) {
            ToastUtils.showErrorShortMessage("请先在手机系统\n录入指纹信息");
            BuryDataManager.getInstance().eventUb(getPageName(), "OpenError", "message", "1");
            return;
        }

        verifyFingerprint();
    }

    /**
     * 关闭指纹验证
     */
    @OnClick(R.id.btn_close)
    public void closeClick() {
        if (UIUtils.isFastClick()) {
            return;
        }

        CommonAlertDialog commonAlertDialog = CommonAlertDialog.show("确认关闭指纹验证？", "取消", "确认关闭");
        commonAlertDialog.show(getSupportFragmentManager(), CommonAlertDialog.TAG);
        commonAlertDialog.setOnClickListener(new CommonAlertDialog.onClickListener() {
            @Override
            public void onLeft() {
                commonAlertDialog.dismiss();
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickClosePopCancel");
            }

            @Override
            public void onRight() {
                commonAlertDialog.dismiss();
                ToastUtils.showShortMessage("关闭成功");
                Preferences.saveEnableFingerPrint(false);
                // Both the enabled flag and the stored fingerprint token are cleared before
                // finishing.
                Preferences.saveFingerPrintToken(null);

                BuryDataManager.getInstance().eventUb(getPageName(), "ClickClosePopConfirm");
                BuryDataManager.getInstance().eventUb(getPageName(), "CloseSucceed");
                finish();
            }
        });

        // Both events are recorded as soon as the dialog is shown, before the user picks either
        // button.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose");
        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayClosePop");
    }

    /**
     * 验证指纹
     */
    private void verifyFingerprint() {
        // A one-element array lets the anonymous callback overwrite the last error code, since
        // captured locals must be effectively final. onCancel reads it to tell a dismissal after
        // error 7 from a plain cancel.
        final int[] lastErrorCode = new int[1];

        // The popup display is reported with message "1" when the prompt opens, "2" after each
        // failed match, and "3" when error 7 arrives.
        showFingerprintPopup("1");

        biometricManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
            @Override
            public void onUsePassword() {

            }

            @Override
            public void onSucceeded() {
                // A matched fingerprint does not enable anything yet; the flag is saved only in
                // resultLauncher's callback once the authentication screen returns.
                resultLauncher.launch(new Intent(SecurityFingerPrintActivity.this, SecurityAuthenticationActivity.class));

                // Logged before the authentication screen's result is known, so it is recorded
                // even when enabling later fails.
                BuryDataManager.getInstance().eventUb(getPageName(), "OpenSucceed");
            }

            @Override
            public void onFailed() {
                showFingerprintPopup("2");
            }

            @Override
            public void onError(int code, String reason) {
                lastErrorCode[0] = code;

                // 7: locked out after too many attempts
                if (7 == code) {
                    showFingerprintPopup("3");
                }
            }

            @Override
            public void onCancel() {
                // Example: onError(7, ...) followed by onCancel records ClickFingerprintPopKnow,
                // while a cancel after no error, or after any other code, records
                // ClickFingerprintPopCancel.
                if (7 == lastErrorCode[0]) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickFingerprintPopKnow");
                } else {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickFingerprintPopCancel");
                }
            }
        });
    }

    /**
     * 上报指纹弹窗展示事件
     */
    private void showFingerprintPopup(String message) {
        // Keys and values pair up by index: situation is always "2" and message is the argument,
        // so showFingerprintPopup("3") sends situation=2, message=3.
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("situation");
        keys.add("message");
        values.add("2");
        values.add(message);
        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayFingerprintPop", keys, values);
    }

    @Override
    public String getPageName() {
        return "FingerprintCheck";
    }

    @Override
    public void finish() {
        // Posted on every finish path, including back, the close dialog and the type 33 event,
        // before the activity actually finishes.
        EventBus.getDefault().post(new MessageEvent(250));
        super.finish();
    }
}
