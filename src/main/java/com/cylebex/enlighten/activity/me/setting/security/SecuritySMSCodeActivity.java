/*
 * Sends an SMS code to the stored mobile number, checks the code the user enters, and then opens
 * SecurityDigitalPinActivity. The status extra picks the title, the analytics page name and which
 * PIN-screen call follows a verified code. Requests go through the injected presenter, which calls
 * back sendSMSCodeSuccess and verifySMSCodeSuccess. A main-looper Handler drives the resend
 * countdown on the get-code button. The screen finishes on verification, on back, or when
 * MessageEvent 33 or 36 is posted.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean;
import com.cylebex.enlighten.mvp.contract.SecuritySMSCodeContract;
import com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.PhoneNumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecuritySMSCodeActivity extends BaseActivity implements SecuritySMSCodeContract.View {

    private Unbinder unbinder;

    /**
     * Values for the status extra; initData falls back to 0 (STATUS_SET) when the extra is absent.
     */
    public static final int STATUS_SET = 0;
    public static final int STATUS_RESET = 1;
    public static final int STATUS_FINGER_FORGET = 2;

    @Inject
    SecuritySMSCodePresenter mPresenter;

    @BindView(R.id.tv_title)
    ZhTextView mTvTitle;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;

    private int status;
    /**
     * Seconds shown before the code can be requested again; set back to 60 once a countdown
     * reaches zero.
     */
    private int countdownSeconds = 60;
    private Handler countdownHandler;
    /**
     * Set on the first get-code tap so that later taps are recorded as ClickGetAgain; it is set
     * whether or not the request succeeds.
     */
    private boolean codeRequested;
    /**
     * Each opener below passes at most one of these. verifySMSCodeSuccess forwards them only in
     * the reset flow, and prefers reserveCourseInfo when both are present.
     */
    private ReserveCourseInfo reserveCourseInfo;
    private CrmReserveListItemBean crmReserveItem;

    public static void openSecuritySMSCodeActivity(Context context, int status) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SecuritySMSCodeActivity.class);
        intent.putExtra("status", status);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    public static void openSecuritySMSCodeActivity(Context context, int status, ReserveCourseInfo reserveCourseInfo) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SecuritySMSCodeActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("key_reserve_course_info", reserveCourseInfo);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    public static void openCrmSecuritySMSCodeActivity(Context context, int status, CrmReserveListItemBean itemBean) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SecuritySMSCodeActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("key_crm_reserve_course_info", itemBean);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_sms_code);

        unbinder = ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // Injection has to come before attachView, which uses mPresenter.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mPresenter.attachView(this);

        initData();
        // The handler must exist before sendSMSCodeSuccess can run, because that callback posts to
        // it directly.
        createCountdownHandler();
        bindCodeInputWatcher();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (countdownHandler != null) {
            // Dropping pending messages stops the countdown from updating the button after the
            // screen is destroyed.
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }

        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        status = getIntent().getIntExtra("status", 0);

        // For a status outside the three constants, the title keeps its layout text.
        if (0 == status) {
            mTvTitle.setText("启用安全密码");
        } else if (STATUS_RESET == status || STATUS_FINGER_FORGET == status) {
            mTvTitle.setText("重置安全密码");
        }

        // The same stored number is sent to the presenter for both requesting and verifying the
        // code.
        mTvPhone.setText(PhoneNumberUtils.formatFourPhone(Preferences.getPersonMobile()));

        reserveCourseInfo = getIntent().getParcelableExtra("key_reserve_course_info");
        crmReserveItem = getIntent().getParcelableExtra("key_crm_reserve_course_info");
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Either event type closes this screen; other types are ignored.
        if (messageEvent.type == 33 || messageEvent.type == 36) {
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

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        if (UIUtils.isFastClick()) {
            return;
        }

        showLoading();
        cancelRequest();
        // The entered text is sent as typed; the watcher enables confirm only once it has at least
        // four characters.
        addRequest(mPresenter.verifySMSCode(Preferences.getPersonMobile(), mEtCode.getText().toString()));

        BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
    }

    @OnClick(R.id.btn_get_code)
    public void getCodeClick() {
        if (UIUtils.isFastClick()) {
            return;
        }

        mDialogHelper.showDimDialog(this, "正在获取验证码");
        cancelRequest();
        addRequest(mPresenter.getSMSCode(Preferences.getPersonMobile()));

        if (codeRequested) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickGetAgain");
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickGetVerificationCode");
        }
        codeRequested = true;
    }

    @Override
    public void sendSMSCodeSuccess() {
        // The get-code button stays disabled while the countdown runs; the handler re-enables it
        // at zero.
        setButtonState(mBtnGetCode, false);
        // Sent without delay, so the button shows the full count right away.
        countdownHandler.sendEmptyMessage(1);
        ToastUtils.showShortMessage("验证码已发送\n请留意手机短信");
    }

    @Override
    public void verifySMSCodeSuccess() {
        // Example: status 1 with a reserveCourseInfo extra opens the PIN screen with that info,
        // and status 1 with neither extra opens it with the status only. A status outside the
        // three constants opens nothing and only finishes.
        if (0 == status) {
            SecurityDigitalPinActivity.openSecurityDigitalPinActivity(this, 0);
        } else if (STATUS_RESET == status) {

            if (reserveCourseInfo != null) {
                SecurityDigitalPinActivity.openSecurityDigitalPinActivity(this, STATUS_RESET, reserveCourseInfo);
            } else if (crmReserveItem != null) {
                SecurityDigitalPinActivity.openSecurityDigitalPinActivity(this, STATUS_RESET, crmReserveItem);
            } else {
                SecurityDigitalPinActivity.openSecurityDigitalPinActivity(this, STATUS_RESET);
            }
        } else if (STATUS_FINGER_FORGET == status) {
            SecurityDigitalPinActivity.openSecurityDigitalPinActivity(this, STATUS_FINGER_FORGET);
        }

        // This screen closes in every case once the code is accepted, so going back from the PIN
        // screen does not return here.
        finish();
    }

    @Override
    public String getPageName() {
        // Depends on status, so the value is correct only after initData has run.
        return (STATUS_RESET == status || STATUS_FINGER_FORGET == status) ? "ResetPasswordShotMessage" : "SetPasswordShotMessage";
    }

    private void bindCodeInputWatcher() {
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four or more characters enable confirm; deleting below four disables it again.
                if (s.length() >= 4) {
                    setButtonState(mBtnConfirm, true);
                } else {
                    setButtonState(mBtnConfirm, false);
                }
            }
        });
    }

    private void setButtonState(Button button, boolean enable) {
        button.setEnabled(enable);
        // Disabled buttons are drawn at half opacity.
        button.setAlpha(enable ? 1 : 0.5f);
    }

    @SuppressLint("HandlerLeak")
    private void createCountdownHandler() {
        countdownHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Trace from 60: each tick shows the current value, then decrements it and
                // schedules the next tick one second later. The text therefore runs from 60s down
                // to 0s. The tick that shows 0s resets the counter to 60, re-enables the button
                // and restores its label. Messages other than 1 are ignored.
                if (msg.what == 1) {
                    mBtnGetCode.setText(String.format(Locale.getDefault(), "%ds后重发", countdownSeconds));
                    if (countdownSeconds <= 0) {
                        countdownSeconds = 60;
                        setButtonState(mBtnGetCode, true);
                        mBtnGetCode.setText("获取验证码");
                    } else {
                        countdownSeconds -= 1;
                        sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
        };
    }
}
