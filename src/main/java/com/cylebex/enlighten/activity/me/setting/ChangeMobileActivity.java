/*
 * Screen for changing the account's bound phone number in two steps: request an SMS code, then
 * submit the number together with that code. Text watchers on the phone and code fields enable the
 * get-code and confirm buttons, and the get-code button also stays disabled while a resend
 * countdown runs. A get-code click asks loginPresenter for a code, and sendMsgCodeSuccess then
 * starts a once-per-second countdown on a main-thread Handler. A confirm click sends the number
 * and code through settingPresenter. changeMobileSuccess then stores the new number and any
 * returned token before closing the screen.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.RefreshTokenInfo;
import com.cylebex.enlighten.mvp.contract.LoginContract;
import com.cylebex.enlighten.mvp.contract.SettingContract;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.StringConfigHelper;

/**
 * @description 更换手机号页面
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
    public LoginPresenter loginPresenter;
    @Inject
    public SettingPresenter settingPresenter;

    /**
     * Set from the phone field at each get-code or confirm click. changeMobileSuccess saves this
     * value, so the stored number is the one submitted, not the field's current text.
     */
    public String mobile = "";
    public String verifyCode = "";


    /**
     * Holds the seconds left before a code can be resent. 60 means no countdown is running, and 0
     * to 59 mean one is in progress.
     */
    public int countdown = 60;
    // Updates the resend button once per second until the countdown runs out
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only tick, and any other message is ignored.
            switch (msg.what) {
                case 1:
                    // The label shows the count before it is decremented. Starting from 60 it
                    // reads 60, 59 and so on down to 0, one step per second. The tick that shows 0
                    // at once restores 60, re-enables the button and puts the get-code label back.
                    btnGetCode.setText(String.format(Locale.getDefault(), "%ds后重发", countdown));
                    if (countdown <= 0) {
                        countdown = 60;
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText("获取验证码");
                    } else {
                        countdown--;
                        // Each tick schedules the next one, so the chain stops only when countdown
                        // reaches 0 or when onDestroy removes the pending message.
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public String getPageName() {
        return "ChangeMobile";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the watchers below are attached. Injection must come before
        // attachView because the presenter fields are null until then.
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        loginPresenter.attachView(this);
        settingPresenter.attachView(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so any text of 11 or more characters counts as a
                // full number.
                if (s.length() >= 11) {
                    // A value from 0 to 59 means a countdown is running, so editing the number
                    // must not re-enable get-code partway through it.
                    if (countdown >= 0 && countdown < 60) {
                        btnGetCode.setEnabled(false);
                    } else {
                        btnGetCode.setEnabled(true);
                    }

                    // Confirm also needs a non-empty code. The code's length is not checked in
                    // this watcher, unlike in the code watcher below.
                    String code = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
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
                // Confirm needs at least 4 code characters and a phone of 11 or more characters.
                // For example, an 11-digit phone with a 2-character code keeps confirm disabled.
                if (s.length() >= 4) {
                    String phone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone) || phone.length() < 11) {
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

    @Override
    public void onDestroy() {
        // Drops the pending tick so no delayed message updates the button after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.btn_get_code)
    public void getPhoneCode(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSendVcode");
        mobile = etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showErrorShortMessage("手机号不能为空");
            return;
        }
        // A number equal to the stored one is rejected before any request is made.
        if (mobile.equals(Preferences.getPersonMobile())) {
            ToastUtils.showErrorShortMessage("该手机号与当前绑定的手机号相同，\n请更换手机号");
            return;
        }
        mDialogHelper.showDimDialog(this, "正在获取验证码");
        cancelRequest();
        addRequest(loginPresenter.getMsgCode(mobile));
    }

    @OnClick(R.id.btn_ok)
    public void login(View view) {
        mobile = etPhone.getText().toString().trim();
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showErrorShortMessage("手机号不能为空");
            return;
        }
        if (mobile.equals(Preferences.getPersonMobile())) {
            ToastUtils.showErrorShortMessage("该手机号与当前绑定的手机号相同，\n请更换手机号");
            return;
        }
        // The code is read only after both phone checks pass.
        verifyCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showErrorShortMessage("验证码不能为空");
            return;
        }
        mDialogHelper.showDimDialog(this, "正在更换手机号");
        addRequest(settingPresenter.changeMobile(mobile, verifyCode));
    }

    @Override
    public void onGetStringConfigFinished() {
        StringConfigHelper.onStringConfigFinished(this);
    }

    /**
     * The remaining LoginContract callbacks have no role on this screen and are left empty.
     */
    @Override
    public void onLogin() {
    }

    @Override
    public void onLoginSuccess(String token) {

    }

    @Override
    public void onLoginFailed(String msg) {

    }

    @Override
    public void sendMsgCodeSuccess() {
        // The button is disabled only here, on success, and not on click. The first tick then
        // starts the countdown from 60.
        btnGetCode.setEnabled(false);
        countdownHandler.sendEmptyMessage(1);
        ToastUtils.showShortMessage("验证码已发送\n请留意手机短信");
    }

    @Override
    public void wechatLoginFailed(String message) {

    }

    @Override
    public void phoneNumberLoginFailed(String message) {

    }

    @Override
    public void onContinueRegister(String phoneNumberNotRegister, int errorCode, String type, String openId, String unionId) {

    }

    @Override
    public void changeMobileSuccess(RefreshTokenInfo data) {
        ToastUtils.showShortMessage("更换手机号成功");
        BuryDataManager.getInstance().eventUb(getPageName(), "ChangeSucceed");
        // Saves the number from the last confirm click. The token is replaced only when the
        // response carries data.
        Preferences.savePersonMobile(mobile);
        if (data != null) {
            Preferences.saveToken(data.token);
        }
        finish();
    }
}
