/*
 * Screen for changing the account's phone number: the user enters their password, the new number
 * and a four-character code sent to that number. Text watchers keep the clear icons, the submit
 * button and the resend button in step with the fields. A full-length number triggers a check of
 * whether it is already registered. A code request goes through the presenter; on success a
 * CountdownThread posts one message per second to ResendHandler, which relabels the resend button
 * on the main thread and re-enables it at zero. Submitting validates locally, calls the presenter,
 * and on success writes the new number into the stored LoginData.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.account.presenter.UpdatePhoneActivityPresenter;
import com.minonix.rtoyapp.account.presenter.UpdatePhoneActivityPresenterImpl;
import com.minonix.rtoyapp.account.ui.view.UpdatePhoneActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CustomEditText;

import java.lang.ref.WeakReference;

/**
 * 修改手机号码
 */

public class UpdatePhoneActivity extends PlusBaseActivity implements UpdatePhoneActivityView {
    public static final String TAG = "UpdatePhoneActivity";
    @BindView(R.id.pwd)
    CustomEditText mPwd;
    @BindView(R.id.phone)
    CustomEditText mPhone;
    @BindView(R.id.input_vcode)
    CustomEditText mInputVcode;
    @BindView(R.id.btn_resend_vcode)
    TextView mBtnResendVcode;
    @BindView(R.id.butn_login)
    TextView butnLogin;
    private boolean pwdVisible;
    /**
     * Created in onCreate on the main thread, so messages posted from CountdownThread are handled
     * there.
     */
    private ResendHandler resendHandler;
    /**
     * Seconds elapsed in the current countdown. CountdownThread reads and advances it, and
     * startCountdown resets it; the button shows 60 minus this value.
     */
    private int countdownSeconds = 0;
    /**
     * Null until the first code is sent; while it is alive, the phone watcher keeps the resend
     * button disabled.
     */
    private CountdownThread countdownThread;
    private UpdatePhoneActivityPresenter presenter;
    /**
     * Record whether each clear icon and its listener are set, so they are installed once per
     * stretch of non-empty text.
     */
    private boolean phoneClearShown;
    private boolean pwdClearShown;
    private boolean vcodeClearShown;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UpdatePhoneActivity.class));
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonState();
            String phone = mPhone.getText();
            if (!TextUtils.isEmpty(phone)) {
                showPhoneClearIcon();
                // Non-empty text re-enables resend only when no countdown is running, so editing
                // the number mid-countdown leaves the button disabled.
                setResendButtonEnabled(countdownThread == null || !countdownThread.isAlive());
                // A number whose length equals the phone_max_length integer resource triggers
                // presenter.checkRegister; a match comes back through checkRegisterSuccess.
                int phoneMaxLength = getResources().getInteger(R.integer.phone_max_length);
                if (phone.length() == phoneMaxLength) {
                    presenter.checkRegister(phone);
                }
            } else {
                hidePhoneClearIcon();
                // With no number there is nothing to send a code to, so resend is disabled.
                setResendButtonEnabled(false);
            }
            
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Shared by the password and code fields; it only recomputes their clear icons and the submit
     * button.
     */
    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.act_update_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resendHandler = new ResendHandler(this);
        initViews();
    }

    // 发送倒计时消息
    private void sendCountdownMessage(int seconds) {
        // msg.what carries the seconds left; ResendHandler turns it into the button label.
        resendHandler.sendEmptyMessage(seconds);
    }

    private void initViews() {
        setActionBarTitle(R.string.title_update_phone);
        // On the password field the input handle icon toggles visibility, and the clear button
        // uses the first handle icon. The phone and code fields use the input handle icon as their
        // clear button instead.
        mPwd.setInputHandleIconVisibility(View.VISIBLE);
        mPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePwdVisibility();
            }
        });
        mPhone.addInputTextChangedListener(phoneWatcher);
        mPwd.addInputTextChangedListener(inputWatcher);
        mInputVcode.addInputTextChangedListener(inputWatcher);
        // Both buttons start disabled because all fields start empty.
        Util.disableBtn(butnLogin);
        setResendButtonEnabled(false);
    }

    /**
     * When hidden, the password switches to plain text with icon_eye_off; when shown, it is masked
     * again with icon_eye_on. The caret then moves to the end.
     */
    private void togglePwdVisibility() {
        if (!pwdVisible) {
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        } else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
        }
        pwdVisible = !pwdVisible;
        mPwd.setSelectionToEnd();
    }

    /**
     * Called from both watchers, so it re-reads all three fields each time. The submit button
     * needs all three non-empty, while format rules wait for submitPhoneUpdate.
     */
    private void updateButtonState() {
        String phone = mPhone.getText();
        String pwd = mPwd.getText();
        String code = mInputVcode.getText();
        if (!TextUtils.isEmpty(pwd)) {
            showPwdClearIcon();
        } else {
            hidePwdClearIcon();
        }
        if (!TextUtils.isEmpty(code)) {
            showVcodeClearIcon();
        } else {
            hideVcodeClearIcon();
        }
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(code)) {
            Util.disableBtn(butnLogin);
        } else {
            Util.enableBtn(butnLogin, R.drawable.sel_btn_solid);
        }
    }

    private void showPhoneClearIcon() {
        if(phoneClearShown) {
            return;
        }
        mPhone.setInputHandleIconVisibility(View.VISIBLE);
        mPhone.setInputHandleIconSrc(R.drawable.icon_clear);
        mPhone.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires phoneWatcher, which hides this icon and disables resend.
                mPhone.setText("");
            }
        });
        phoneClearShown = true;
    }

    private void hidePhoneClearIcon() {
        mPhone.setInputHandleIconVisibility(View.GONE);
        phoneClearShown = false;
    }

    private void showPwdClearIcon() {
        if(pwdClearShown) {
            return;
        }
        mPwd.setFirstHandleIconVisibility(View.VISIBLE);
        mPwd.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwd.setText("");
            }
        });
        pwdClearShown = true;
    }

    private void hidePwdClearIcon() {
        mPwd.setFirstHandleIconVisibility(View.GONE);
        pwdClearShown = false;
    }

    private void showVcodeClearIcon() {
        if(vcodeClearShown) {
            return;
        }
        mInputVcode.setInputHandleIconVisibility(View.VISIBLE);
        mInputVcode.setInputHandleIconSrc(R.drawable.icon_clear);
        mInputVcode.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputVcode.setText("");
            }
        });
        vcodeClearShown = true;
    }

    private void hideVcodeClearIcon() {
        mInputVcode.setInputHandleIconVisibility(View.GONE);
        vcodeClearShown = false;
    }

    /**
     * Called by ResendHandler with the countdown or ready label.
     */
    public void updateResendBtn(String msg, boolean enable) {
        mBtnResendVcode.setText(msg);
        setResendButtonEnabled(enable);
    }

    /**
     * Both branches set the same text color and padding, so only the Util enable or disable call
     * differs; the padding is applied after that call.
     */
    private void setResendButtonEnabled(boolean enabled) {
        if (enabled) {
            mBtnResendVcode.setTextColor(getResources().getColor(R.color.rtoy_btn_confirm_text_color));
            Util.enableBtn(mBtnResendVcode, R.drawable.sel_btn_solid);
            mBtnResendVcode.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
                getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b),
                getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
                getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b));
        } else {
            mBtnResendVcode.setTextColor(getResources().getColor(R.color.rtoy_btn_confirm_text_color));
            Util.disableBtn(mBtnResendVcode);
            mBtnResendVcode.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
                getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b),
                getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
                getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b));
        }

    }

    @Override
    protected void attachPresenter() {
        presenter = new UpdatePhoneActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // The null check lets a detach without an attached presenter pass without a call.
        if (null != presenter) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * A code is requested only when the value from Util.getPhone has exactly 11 characters; the
     * raw field text is what gets sent.
     */
    private void requestVerificationCode() {
        String phone = mPhone.getText();
        if (TextUtils.isEmpty(phone) || (11 != Util.getPhone(phone).length())) {
            Toaster.show(R.string.login_check_phone_empty);
            return;
        }
        presenter.sendValidCode(phone, "");
    }

    /**
     * Checks stop at the first failure: password at least 6 characters, normalized number of 11
     * characters, number different from the stored one, code of exactly 4 characters after
     * trimming. For example, a code of " 1234 " trims to 4 characters and passes, and the
     * untrimmed text goes to the presenter along with the raw phone text.
     */
    private void submitPhoneUpdate() {
        String vcode = mInputVcode.getText().toString();
        String newPhone = mPhone.getText().toString();
        String pwdStr = mPwd.getText().toString();
        if (TextUtils.isEmpty(pwdStr) || pwdStr.length() < 6) {
            Toaster.show(R.string.login_check_pwd_empty);
            return;
        }
        // 手机号格式检查
        if (TextUtils.isEmpty(newPhone) || (11 != Util.getPhone(newPhone).length())) {
            Toaster.show(R.string.login_check_phone_empty);
            return;
        }
        // Rejects the number already on the account by comparing the normalized input with the
        // phone in the stored LoginData.
        if(Util.getPhone(newPhone).equals(AccountUtil.getLoginData().getPhone())) {
            Toaster.show(R.string.update_phone_is_last);
            return;
        }
        if (TextUtils.isEmpty(vcode) || (vcode.trim().length() != 4)) {
            Toaster.show(R.string.empty_vcode);
            return;
        }
        presenter.updatePhone(newPhone, vcode, pwdStr, "");
    }

    /**
     * Clears the old code and interrupts any running countdown, whose sleep then throws and ends
     * that thread. It then resets the shared counter before a fresh thread starts from 60.
     */
    private void startCountdown() {
        mInputVcode.setText("");
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        countdownSeconds = 0;//从60s开始倒计时，0为倒计时完成
        countdownThread = new CountdownThread();
        countdownThread.start();
    }

    @Override
    public void updatePhoneSucceed() {
        // Stores the raw field text, not the normalized form, and only when LoginData is present.
        String phone = mPhone.getText().toString();
        LoginData data = AccountUtil.getLoginData();
        if (null != data) {
            data.setPhone(phone);
            AccountUtil.setLoginData(data);
        }
        Toaster.show(getString(R.string.update_phone_succeed, phone));
        finish();
    }

    @Override
    public void updatePhoneError(int error) {
        String msg = ErrorCodeData.getErrorMsg(error);
        // Code -12 has its own message; any other code shows the looked-up text, or
        // update_phone_failed when that is empty.
        if (-12 == error) {
            Toaster.show(R.string.update_phone_params_error);
        } else if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        } else {
            Toaster.show(R.string.update_phone_failed);
        }
    }


    /**
     * Reports that the full-length number is already registered; it only shows a toast and does
     * not disable submitting.
     */
    @Override
    public void checkRegisterSuccess() {
        Toaster.show(R.string.register_phone_reged);
    }

    /**
     * A failed registration check gives no feedback.
     */
    @Override
    public void checkRegisterError(int error) {
    }

    /**
     * The countdown starts only after the request succeeds, so a failed send leaves the resend
     * button as it was.
     */
    @Override
    public void sendVCodeSuccess() {
        Toaster.show(R.string.send_verification_succeed);
        //开始倒计时
        startCountdown();
    }

    @Override
    public void sendVCodeError(int error) {
        // Code -31 has its own message and -110 shows nothing. Any other code shows the looked-up
        // message, or send_verification_failed when that is empty.
        if (-31 == error) {
            Toaster.show(R.string.get_vc_code_offen);
        } else if (-110 != error) {
            String errorMsg = ErrorCodeData.getErrorMsg(error);
            if (TextUtils.isEmpty(errorMsg)) {
                Toaster.show(R.string.send_verification_failed);
            } else {
                Toaster.show(errorMsg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.butn_login, R.id.btn_resend_vcode})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.butn_login:
                submitPhoneUpdate();
                break;
            case R.id.btn_resend_vcode:
                requestVerificationCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts the countdown and removes messages already queued for the handler.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        resendHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static with a WeakReference so queued messages do not keep the activity alive; messages that
     * arrive after the activity is collected are dropped.
     */
    static class ResendHandler extends Handler {
        private final WeakReference<UpdatePhoneActivity> activityRef;

        public ResendHandler(UpdatePhoneActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UpdatePhoneActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (null == activity) {
                return;
            }
            try {
                // A positive value gives a disabled button labelled from butn_resend_disable with
                // the seconds, e.g. 42. Zero gives the butn_resend_enable label and re-enables the
                // button.
                int seconds = msg.what;
                if (seconds > 0) {
                    activity.updateResendBtn(activity.getString(R.string.butn_resend_disable,
                            seconds), false);
                } else {
                    activity.updateResendBtn(activity.getString(R.string.butn_resend_enable), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 倒计时
     */
    class CountdownThread extends Thread {

        @Override
        public void run() {
            try {
                // Sends 60, 59, … 0 at one-second intervals as countdownSeconds runs from 0 to 60,
                // then one more 0 after the loop, about 61 seconds in all.
                while (countdownSeconds <= 60) {
                    sendCountdownMessage(60 - countdownSeconds);
                    sleep(1000);
                    countdownSeconds++;
                }
                sendCountdownMessage(0);// 0是倒计时完成
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
