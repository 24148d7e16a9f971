/*
 * Collects a phone number and SMS code, asks the injected LoginPresenter for a code or a login,
 * and reacts to the LoginContract.View callbacks it gets back. onCreate reads the previous-step
 * token, biz code and WeChat auth code from the launching Intent, and the login button sends them
 * with the typed phone and code. Two text watchers enable the buttons from the lengths of the two
 * fields. A Handler countdown keeps the get-code button disabled for about a minute after a send
 * succeeds. A loginInProgress flag blocks repeat logins until a failure callback clears it, and
 * MessageEvent types 4 and 37 close the screen.
 */
package com.cylebex.enlighten.activity.login;

import android.content.Intent;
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
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.LoginContract;
import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号登录界面
 */
public class PhoneLoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Filled when onCreate calls inject(this) on the application's base component, so it is null
     * before that call and must not be used earlier.
     */
    @Inject
    LoginPresenter loginPresenter;
    /**
     * Used only in onLoginSuccess, to pass Preferences.getRegisterId() to saveJgToken.
     */
    @Inject
    HomePresenter homePresenter;

    /**
     * These four views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    /**
     * getStringExtra returns null for an absent extra, so these empty defaults can become null
     * after onCreate; previousBizCode falls back to 0.
     */
    private String previousStepToken = "";
    private int previousBizCode = 0;
    /**
     * Trimmed field values captured at the last button tap, not live input.
     */
    private String phone = "";
    private String code = "";
    private String wxAuthCode = "";
    /**
     * Set by login and cleared only by onLoginFailed and showError, so one pending login blocks
     * further taps.
     */
    private boolean loginInProgress = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);

        //保存界面传递过来的数据
        Intent intent = getIntent();
        previousStepToken = intent.getStringExtra("previous_step_token");
        previousBizCode = intent.getIntExtra("previous_biz_code", 0);
        wxAuthCode = intent.getStringExtra("wx_auth_code");

        // Injection must come before attachView on the next line, because loginPresenter is null
        // until inject fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        loginPresenter.attachView(this);
        // Registered here and unregistered in onDestroy, so the finish events in onMessageEvent
        // reach only a live activity.
        EventBus.getDefault().register(this);

        //黄油刀绑定视图
        ButterKnife.bind(this);

        //监听输入框变化
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 11 or more characters the get-code button follows the countdown state and
                // login also needs a non-empty code. Below 11, both buttons are disabled. For
                // example, a 10-character phone disables login even with a code typed.
                if (s.length() >= 11) {
                    // A countdown between 0 and 59 means a code was just sent, so typing must not
                    // re-enable the resend button.
                    if ((countdownSeconds >= 0) && (countdownSeconds < 60)) btnGetCode.setEnabled(false);
                    else btnGetCode.setEnabled(true);
                    if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setEnabled(true);
                    }
                } else {
                    btnGetCode.setEnabled(false);
                    btnLogin.setEnabled(false);
                }
            }
        });

        // Never touches the get-code button. Login is enabled only when the code has at least 4
        // characters and the trimmed phone at least 11. For example, a 3-character code keeps
        // login disabled even with an 11-character phone.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 4) {
                    String phone = etPhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        btnLogin.setEnabled(true);
                    } else {
                        btnLogin.setEnabled(false);
                    }
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
    }

    /**
     * Logs the tap, then requests an SMS code for the trimmed phone. Only emptiness is checked
     * here; the 11-character rule lives in the watcher that enables this button.
     */
    @OnClick(R.id.btn_get_code)
    public void getPhoneCode(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSendVcode");
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showErrorShortMessage("手机号不能为空");
            return;
        }
        mDialogHelper.showDimDialog(this, "正在获取验证码");
        // Same order as login and onContinueRegister: cancelRequest first, then the new request is
        // registered through addRequest.
        cancelRequest();
        addRequest(loginPresenter.getMsgCode(phone));
    }

    /**
     * Sends one login request with the Intent-supplied token, biz code and WeChat auth code plus
     * the typed phone and code. The final argument is always an empty string.
     */
    @OnClick(R.id.btn_login)
    public void login(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickLogin");
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showErrorShortMessage("手机号不能为空");
            return;
        }

        code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showErrorShortMessage("验证码不能为空");
            return;
        }

        // This check comes after validation, so empty-field toasts still appear while a login is
        // pending.
        if (loginInProgress) return;
        loginInProgress = true;
        mDialogHelper.showDimDialog(this, "正在登录");
        cancelRequest();
        addRequest(loginPresenter.login(
                previousStepToken, previousBizCode, phone, code, wxAuthCode, getPageName(), ""));
    }

    /**
     * Does nothing; this screen acts on onLoginSuccess and the failure callbacks instead.
     */
    @Override
    public void onLogin() {

    }

    //验证码倒计时
    private int countdownSeconds = 60;
    /**
     * Each what == 1 message shows the remaining seconds, then decrements and reposts itself one
     * second later until the count reaches 0. At 0 it resets to 60 and re-enables the button.
     * Trace: the first message shows 60, the 61st shows 0 and resets, so the button stays disabled
     * for about 60 seconds. A value of 60 means idle, which the phone watcher relies on.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                btnGetCode.setText(countdownSeconds + "s后重发");
                if (countdownSeconds <= 0) {
                    countdownSeconds = 60;
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("获取验证码");
                } else {
                    countdownSeconds--;
                    sendEmptyMessageDelayed(1, 1000L);
                }
            }
        }
    };

    @Override
    public void sendMsgCodeSuccess() {
        // Disabling comes first; the countdown then starts with an immediate message rather than
        // waiting a second.
        btnGetCode.setEnabled(false);
        countdownHandler.sendEmptyMessage(1);
        ToastUtils.showShortMessage("验证码已发送\n请留意手机短信");
    }

    //登录错误回调
    @Override
    public void onLoginFailed(String reason) {
        // Only clears the in-progress flag so the user can tap login again.
        loginInProgress = false;
    }

    @Override
    public void onLoginSuccess() {
        // Saves the register id and logs success but does not finish; this screen closes only
        // through onMessageEvent or normal destruction.
        homePresenter.saveJgToken(Preferences.getRegisterId());
        BuryDataManager.getInstance().eventUb(getPageName(), "MobileLoginSucceeded");
    }

    //继续注册
    @Override
    public void onContinueRegister(String previousStepToken, int previousBizCode, String phone, String code, String wxAuthCode) {
        // Uses the values the presenter passes back, not this activity's fields. loginInProgress
        // stays set from the original tap.
        cancelRequest();
        mDialogHelper.showDimDialog(this, "正在登录");
        addRequest(loginPresenter.login(
                previousStepToken, previousBizCode, phone, code, wxAuthCode, getPageName(), ""));
    }

    @Override
    public void showError(String errorMsg, int code) {
        // After the base handling, logs the failure with the error text as the Issue value and
        // clears loginInProgress for a retry.
        super.showError(errorMsg, code);
        BuryDataManager.getInstance().eventUb(getPageName(), "MobileLoginFailed", "Issue", errorMsg);
        loginInProgress = false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops pending tick messages so the self-reposting countdown cannot touch btnGetCode
        // after destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Types 4 and 37 both finish the activity, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.type == 4) {
            finish();
        } else if (messageEvent.type == 37) {
            //登录失败
            finish();
        }
    }

    /**
     * Used as the page for every analytics event here and passed into each login request.
     */
    @Override
    protected String getPageName() {
        return "MobileLogin";
    }
}
