/*
 * Screen for moving the account to a new phone number using an SMS verification code. Text
 * watchers on the phone and code fields turn the two buttons on and off. Sending a code goes
 * through the login presenter; on success, a Handler counts down to re-enable the button.
 * Confirming goes through the setting presenter. On success, the new number and any returned token
 * are written to Preferences and the screen closes.
 */
package com.cylebex.enlighten.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.RefreshTokenInfo;
import com.cylebex.enlighten.mvp.contract.LoginContract;
import com.cylebex.enlighten.mvp.contract.SettingContract;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;

import javax.inject.Inject;

/**
 * 更换手机号
 */
public class ChangeMobileActivity extends BaseActivity implements LoginContract.View, SettingContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    SettingPresenter settingPresenter;

    private String phone = "";
    private String code = "";
    /**
     * A value of 60 means no countdown is running; while one runs it goes from 59 down to 0 and
     * then returns to 60.
     */
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        // Injection must come before attachView, because both presenters are null until this call
        // fills them.
        MainApplication.getInstance().getBaseComponent().inject(this);
        loginPresenter.attachView(this);
        settingPresenter.attachView(this);

        // The rule for enabling OK differs between the two watchers: this one accepts any
        // non-empty code, while the code watcher requires at least 4 characters.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A phone of at least 11 characters enables sending a code, unless
                // countdownSeconds is between 0 and 59. OK also needs a non-empty code.
                if (s.length() >= 11) {
                    if (countdownSeconds >= 0 && countdownSeconds < 60) {
                        btnGetCode.setEnabled(false);
                    } else {
                        btnGetCode.setEnabled(true);
                    }

                    String verifyCode = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(verifyCode)) {
                        btnOk.setEnabled(false);
                    } else {
                        btnOk.setEnabled(true);
                    }
                } else {
                    btnGetCode.setEnabled(false);
                    btnOk.setEnabled(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a code of "123" keeps OK disabled whatever the phone field holds,
                // and "1234" with an 11-character phone enables it.
                if (s.length() >= 4) {
                    String phoneNumber = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
                        btnOk.setEnabled(false);
                    } else {
                        btnOk.setEnabled(true);
                    }
                } else {
                    btnOk.setEnabled(false);
                }
            }
        });
    }

    /**
     * Validation runs in order (empty phone, then the same number as the stored mobile); either
     * failure returns before any dialog or request starts.
     */
    @OnClick(R.id.btn_get_code)
    public void getPhoneCode(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSendVcode");
        // phone is kept in a field as well as checked here.
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showErrorShortMessage("手机号不能为空");
            return;
        }

        if (phone.equals(Preferences.getPersonMobile())) {
            ToastUtils.showErrorShortMessage("该手机号与当前绑定的手机号相同，\n请更换手机号");
            return;
        }

        mDialogHelper.showDimDialog(this, "正在获取验证码");
        cancelRequest();
        addRequest(loginPresenter.getMsgCode(phone));
    }

    @OnClick(R.id.btn_ok)
    public void login(View view) {
        // Sets the phone field, which changeMobileSuccess later saves as the new mobile, so it
        // always reflects the number submitted on the last confirm.
        phone = etPhone.getText().toString().trim();
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showErrorShortMessage("手机号不能为空");
            return;
        }

        if (phone.equals(Preferences.getPersonMobile())) {
            ToastUtils.showErrorShortMessage("该手机号与当前绑定的手机号相同，\n请更换手机号");
            return;
        }

        code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showErrorShortMessage("验证码不能为空");
            return;
        }

        // The number and the code both go to changeMobile; the result comes back through
        // changeMobileSuccess.
        mDialogHelper.showDimDialog(this, "正在更换手机号");
        addRequest(settingPresenter.changeMobile(phone, code));
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailed(String desc) {

    }

    @Override
    public void sendMsgCodeSuccess() {
        // The button is disabled before the first tick so it cannot be pressed again while the
        // countdown label is being set up.
        btnGetCode.setEnabled(false);
        // Sends the first tick at once; later ticks schedule themselves one second apart.
        countdownHandler.sendEmptyMessage(1);
        ToastUtils.showShortMessage("验证码已发送\n请留意手机短信");
    }

    @Override
    public void onContinueRegister(String inviteLinkType, int partnerId, String picUrl, String invitationCode, String inviterName) {

    }

    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the activity.
     * Example: the first tick shows "60s后重发" and drops the count to 59; each tick after that fires
     * 1000 ms later. The tick that reaches 0 resets the count to 60, so there are about 61 ticks,
     * roughly 60 seconds.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                btnGetCode.setText(countdownSeconds + "s后重发");

                // At 0 the "0s" label set just above is replaced immediately by the default label,
                // so it is never seen.
                if (countdownSeconds <= 0) {
                    countdownSeconds = 60;
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("获取验证码");
                } else {
                    countdownSeconds--;
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the pending delayed tick so the handler does not update buttons after the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void changeMobileSuccess(RefreshTokenInfo data) {
        ToastUtils.showShortMessage("更换手机号成功");
        BuryDataManager.getInstance().eventUb(getPageName(), "ChangeSucceed");
        // Saves phone from the last confirm click; the token is replaced only when the response
        // carries data.
        Preferences.savePersonMobile(phone);
        if (data != null) {
            Preferences.saveToken(data.token);
        }
        finish();
    }

    /**
     * This name tags every event that this screen sends to BuryDataManager.
     */
    @Override
    protected String getPageName() {
        return "ChangeMobile";
    }
}
