/*
 * Lets the user turn fingerprint verification on or off, and shows whichever of two panels matches
 * the stored preference. Turning it on first checks that a fingerprint is enrolled, then runs a
 * biometric prompt, and on success opens the authentication screen. The result that comes back
 * through onActivityResult saves the enabled flag and posts event type 33; this screen, and any
 * other screen subscribed to that event, finishes when it arrives. Turning it off asks for
 * confirmation in a dialog, then clears the flag and the stored token and finishes. Each user step
 * records an analytics event under the page name FingerprintCheck.
 */
package com.cylebex.enlighten.activity.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.MessageEvent;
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

    /**
     * Panel shown while fingerprint verification is off; updateFingerPrintViews keeps exactly one
     * of the two panels visible.
     */
    @BindView(R.id.ll_set_finger)
    LinearLayout mLlSetFinger;

    @BindView(R.id.ll_close_finger)
    LinearLayout mLlCloseFinger;

    /**
     * Created in onCreate and used by confirmClick for the enrollment check and by
     * startFingerPrintVerify to run the prompt.
     */
    private BiometricPromptManager biometricPromptManager;
    /**
     * Kept so onDestroy can release the view bindings made in onCreate.
     */
    private Unbinder               unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_finger_print);
        // Binding has to come before refreshFingerPrintState, because updateFingerPrintViews
        // dereferences the bound panels.
        unbinder = ButterKnife.bind(this);
        // Registered so onMessageEvent can close this screen when event type 33 is posted,
        // including the one this screen posts itself.
        EventBus.getDefault().register(this);

        biometricPromptManager = BiometricPromptManager.from(this);
        refreshFingerPrintState();
    }

    private void refreshFingerPrintState() {
        // Read only here, during onCreate, so the panels show the value as it was when the screen
        // opened.
        boolean enableFingerPrint = Preferences.getEnableFingerPrint();
        updateFingerPrintViews(enableFingerPrint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Matches the register call in onCreate; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public static void openSecurityFingerPrintActivity(Context context) {
        // A null context makes this a no-op; nothing is started.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SecurityFingerPrintActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // When UIUtils.isFastClick() returns true the handler returns without doing anything, and
        // the same early return guards every click handler here.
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
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickAgreement");
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        // Recorded before the enrollment check, so it is logged even when opening fails straight
        // away.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickOpen");

        // With no enrolled fingerprint the prompt is never shown; the user gets an error toast,
        // and OpenError is logged with message "1".
        if (!biometricPromptManager.hasEnrolledFingerprint()) {
            ToastUtils.showErrorShortMessage("请先在手机系统\n录入指纹信息");
            BuryDataManager.getInstance().eventUb(getPageName(), "OpenError", "message", "1");
            return;
        }

        startFingerPrintVerify();
    }

    @OnClick(R.id.btn_close)
    public void closeClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        // Left button cancels and right button confirms, as the listener below handles them.
        final CommonAlertDialog dialog = CommonAlertDialog.show("确认关闭指纹验证？", "取消", "确认关闭");
        dialog.show(getSupportFragmentManager(), CommonAlertDialog.TAG);
        dialog.setOnClickListener(new CommonAlertDialog.onClickListener() {

            @Override
            public void onLeft() {
                dialog.dismiss();
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickClosePopCancel");
            }

            @Override
            public void onRight() {
                dialog.dismiss();
                ToastUtils.showShortMessage("关闭成功");

                // The flag and the token are cleared together, so both reflect the disabled state
                // before the screen finishes.
                Preferences.saveEnableFingerPrint(false);
                Preferences.saveFingerPrintToken(null);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickClosePopConfirm");
                BuryDataManager.getInstance().eventUb(getPageName(), "CloseSucceed");
                finish();
            }
        });
        // Both events are logged as soon as the dialog is shown, before the user presses either
        // button.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose");
        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayClosePop");
    }

    private void startFingerPrintVerify() {
        // A one-element array lets the callback's methods share the last error code: onError
        // writes it and onCancel reads it. Its initial value of 0 means a cancel with no prior
        // error logs the plain cancel event.
        final int[] errorCode = new int[1];
        // Display of the prompt is tracked with message "1"; onFailed tracks "2", and onError
        // tracks "3" when the code is 7.
        trackFingerPrintPop("1");
        biometricPromptManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {

            @Override
            public void onUsePassword() {

            }

            @Override
            public void onSucceeded() {
                // Enabling is not saved here; the flag is stored only in onActivityResult.
                SecurityAuthenticationActivity.openSecurityAuthenticationActivity(SecurityFingerPrintActivity.this);
                BuryDataManager.getInstance()
                        .eventUb(getPageName(), "OpenSucceed");
            }

            @Override
            public void onFailed() {
                Log.d(TAG, "========开启失败");
                trackFingerPrintPop("2");
            }

            @Override
            public void onError(int code, String reason) {
                Log.d(TAG, "==========失败,code:" + code + ",reason" + reason);
                errorCode[0] = code;
                // Example: onError(7, …) stores 7 and tracks pop "3", so a following onCancel logs
                // ClickFingerprintPopKnow. Any other code, such as 5, leads to
                // ClickFingerprintPopCancel.
                if (7 == errorCode[0]) {
                    trackFingerPrintPop("3");
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "=======取消验证");
                if (7 == errorCode[0]) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickFingerprintPopKnow");
                } else {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickFingerprintPopCancel");
                }
            }
        });
    }

    /**
     * isOpened true hides the set panel and shows the close panel; false does the reverse.
     */
    private void updateFingerPrintViews(boolean isOpened) {
        mLlSetFinger.setVisibility(isOpened ? View.GONE : View.VISIBLE);
        mLlCloseFinger.setVisibility(isOpened ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Success needs requestCode 1 and resultCode 1 together. Any other pair, including a
        // cancelled result, shows the failure toast and stores false.
        if (1 == requestCode && 1 == resultCode) {
            ToastUtils.showShortMessage("开启成功");
            Preferences.saveEnableFingerPrint(true);
            // This screen is itself subscribed, so this post finishes it through onMessageEvent.
            EventBus.getDefault().post(new MessageEvent(33));
        } else {
            ToastUtils.showErrorShortMessage("开启失败");
            Preferences.saveEnableFingerPrint(false);
        }
    }

    /**
     * Delivered on the main thread, so finish runs there regardless of which thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 33) {
            finish();
        }
    }

    /**
     * keys and values are parallel lists paired by index, and situation is fixed at "2". Example:
     * message "3" is sent as situation=2, message=3.
     */
    private void trackFingerPrintPop(String message) {
        List<String> keys = new ArrayList<>();
        List<String> value = new ArrayList<>();
        keys.add("situation");
        keys.add("message");
        value.add("2");
        value.add(message);

        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayFingerprintPop", keys, value);
    }

    @Override
    protected String getPageName() {
        // This name tags every analytics event recorded by this screen.
        return "FingerprintCheck";
    }
}
