/*
 * Sends an SMS code to the stored phone number and checks the code the user enters before moving
 * to the digital PIN screen. The flow is one of set, reset or forgotten fingerprint, chosen by the
 * "status" extra. Clicks go to the injected presenter, which reports back through
 * sendSMSCodeSuccess and verifySMSCodeSuccess. The first starts a 60-second resend countdown
 * driven by a Handler; the second opens SecurityDigitalPinActivity with a mode matching status and
 * finishes. The confirm button is enabled only while at least four characters are entered, and
 * event types 33 or 36 close the screen.
 */
package com.cylebex.enlighten.activity.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.ReserveCourseInfo;
import com.cylebex.enlighten.mvp.contract.SecuritySMSCodeContract;
import com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter;
import com.cylebex.enlighten.util.PhoneNumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecuritySMSCodeActivity extends BaseActivity implements SecuritySMSCodeContract.View {

    /**
     * Values of the "status" extra; verifySMSCodeSuccess maps them to PIN screen modes 0, 1 and 2.
     */
    public static final int STATUS_SET = 0;
    public static final int STATUS_RESET = 1;
    public static final int STATUS_FINGER_FORGET = 2;

    @BindView(R.id.tv_title)
    ZhTextView mTvTitle;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Inject
    SecuritySMSCodePresenter presenter;

    /**
     * Stays 0 (STATUS_SET) when the extra is absent; getPageName also sees 0 until loadIntentData
     * runs.
     */
    private int status;
    /**
     * Separates the first code request from repeats for analytics, and is set only after the event
     * is logged.
     */
    private boolean codeRequested;
    private Unbinder unbinder;
    private Handler  handler;
    /**
     * Decremented once per handler tick and reset to 60 when the countdown reaches zero.
     */
    private int countdownSeconds = 60;
    /**
     * Null when opened through the two-argument launcher; it is forwarded only in the reset flow.
     */
    private ReserveCourseInfo courseInfo;

    @Override
    protected String getPageName() {
        // Statuses 1 and 2 give the reset page name; 0 and any other value give the set page name.
        return (1 == status || 2 == status) ? "ResetPasswordShotMessage" : "SetPasswordShotMessage";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_sms_code);
        // Binding and injection both precede their use: loadIntentData writes to bound views, and
        // attachView would fail on a null presenter.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        loadIntentData();
        initHandler();
        initCodeWatcher();
    }

    private void loadIntentData() {
        status = getIntent().getIntExtra("status", 0);
        // A status outside the three constants leaves the title text unchanged.
        if (status == STATUS_SET) {
            mTvTitle.setText("启用安全密码");
        } else if (STATUS_RESET == status || STATUS_FINGER_FORGET == status) {
            mTvTitle.setText("重置安全密码");
        }
        mTvPhone.setText(PhoneNumberUtils.formatFourPhone(Preferences.getPersonMobile()));
        courseInfo = getIntent().getParcelableExtra("key_reserve_course_info");
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The no-argument Handler uses the main looper because onCreate runs on the main thread.
        // Each message 1 shows the current count, then decrements it and reschedules itself one
        // second later. Trace: 60 shows "60s…" and becomes 59, and so on. At 0 the text "0s…" is
        // shown and then immediately replaced, the count goes back to 60, and the button is
        // re-enabled.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    mBtnGetCode.setText(countdownSeconds + "s后重发");
                    if (countdownSeconds <= 0) {
                        countdownSeconds = 60;
                        setButtonEnabled(mBtnGetCode, true);
                        mBtnGetCode.setText("获取验证码");
                    } else {
                        countdownSeconds--;
                        sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
        };
    }

    private void initCodeWatcher() {
        mEtCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "123" keeps confirm disabled and "1234" enables it; no upper limit is
                // checked here.
                if (editable.length() >= 4) {
                    setButtonEnabled(mBtnConfirm, true);
                } else {
                    setButtonEnabled(mBtnConfirm, false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pending delayed ticks are removed so none runs after the views have been unbound.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    public static void openSecuritySMSCodeActivity(Context context, int status) {
        // A null context makes this a no-op; nothing is started.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SecuritySMSCodeActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    public static void openSecuritySMSCodeActivity(Context context, int status, ReserveCourseInfo courseInfo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SecuritySMSCodeActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("key_reserve_course_info", courseInfo);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // When UIUtils.isFastClick() returns true the handler returns at once, and the same guard
        // applies to the other click handlers.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.btn_get_code)
    public void getCodeClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        mDialogHelper.showDimDialog(this, "正在获取验证码");
        cancelRequest();
        addRequest(presenter.getSMSCode(Preferences.getPersonMobile()));
        // The first press logs ClickGetVerificationCode and later presses log ClickGetAgain,
        // because the flag is set only afterwards.
        if (codeRequested) {
            BuryDataManager.getInstance()
                    .eventUb(getPageName(), "ClickGetAgain");
        } else {
            BuryDataManager.getInstance()
                    .eventUb(getPageName(), "ClickGetVerificationCode");
        }
        codeRequested = true;
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        showLoading();
        cancelRequest();
        // Sends the field's current text; the watcher enables this button only once it holds at
        // least four characters.
        addRequest(presenter.verifySMSCode(Preferences.getPersonMobile(), mEtCode.getText().toString()));
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickConfirm");
    }

    /**
     * A disabled button is drawn at half opacity, so its state is visible as well as enforced.
     */
    private void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void sendSMSCodeSuccess() {
        // The get-code button stays disabled until the handler's countdown reaches zero and
        // re-enables it.
        setButtonEnabled(mBtnGetCode, false);
        // The first tick is handled right away, so the countdown text appears immediately.
        handler.sendEmptyMessage(1);
        ToastUtils.showShortMessage("验证码已发送\n请留意手机短信");
    }

    @Override
    public void verifySMSCodeSuccess() {
        // Set opens PIN mode 0, reset opens mode 1 and passes courseInfo, and forgotten
        // fingerprint opens mode 2. Any other status opens nothing but still finishes.
        if (status == STATUS_SET) {
            SecurityDigitalPinActivity.openSecurityDigitalPinActivity(this, 0);
        } else if (STATUS_RESET == status) {
            SecurityDigitalPinActivity.openSecurityDigitalPinActivity(this, 1, courseInfo);
        } else if (STATUS_FINGER_FORGET == status) {
            SecurityDigitalPinActivity.openSecurityDigitalPinActivity(this, 2);
        }

        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Either event type 33 or 36 closes this screen.
        if (event.type == 33
                || event.type == 36) {
            finish();
        }
    }
}
