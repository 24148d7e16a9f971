/*
 * Registration screen where the user enters a phone number, an SMS verification code and a
 * password, then submits them to a RegisterActivityPresenter. Text watchers keep the clear icons
 * and the finish and resend buttons in step with which fields are filled. A resend click asks the
 * presenter for a code; on success, a CountdownThread posts the remaining seconds to a
 * ResendHandler on the main thread, which relabels the resend button and later re-enables it. An
 * SMS content observer can fill the code field automatically, and the presenter reports results
 * through the RegisterActivityView callbacks.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.observer.AutoGetCaptchaObserver;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.RToyApplication;
import com.minonix.rtoyapp.account.presenter.RegisterActivityPresenter;
import com.minonix.rtoyapp.account.presenter.RegisterActivityPresenterImpl;
import com.minonix.rtoyapp.account.ui.view.RegisterActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CustomEditText;
import com.minonix.rtoyapp.web.MinonixWebViewActivity;

import java.lang.ref.WeakReference;

public class RegisterInputVCodeActivity extends PlusBaseActivity
        implements AutoGetCaptchaObserver.AutoCaptchaCallback, RegisterActivityView {
    private static final String TAG = RegisterInputVCodeActivity.class.getSimpleName();



    /**
     * Error code from sendVCodeError that selects the too-often message.
     */
    public final static int ERROR_CODE_GET_VC_CODE_OFFEN = -31;
    /**
     * Seconds elapsed in the current countdown. startResendCountdown resets it to zero and
     * CountdownThread increments it, sending 60 minus this value each time.
     */
    private int countdownSeconds = 0;
    private String phone;
    private AutoGetCaptchaObserver captchaObserver;
    @BindView(R.id.btn_resend_vcode)
    TextView mBtnResend;
    @BindView(R.id.btn_finish)
    TextView mBtnRegister;
    @BindView(R.id.user_secure)
    TextView userSecure;
    @BindView(R.id.input_vcode)
    CustomEditText mInputVcode;
    @BindView(R.id.pwd)
    CustomEditText mPwd;
    @BindView(R.id.phone)
    CustomEditText mPhone;
    @BindView(R.id.root_contenter)
    LinearLayout rootContenter;
    /**
     * The three *ClearShown flags record whether a clear listener is installed, so each show
     * method returns early instead of re-registering on every keystroke.
     */
    private boolean vcodeClearShown;
    private boolean pwdClearShown;
    private boolean phoneClearShown;
    private boolean passwordVisible;
    private ResendHandler resendHandler;
    private CountdownThread countdownThread;
    private RegisterActivityPresenter presenter;
    /**
     * Any phone edit resets this to false. While it is true, pressing finish opens the go-to-login
     * dialog instead of registering.
     */
    private boolean needLoginRedirect;

    @Override
    protected void attachPresenter() {
        // The presenter receives this activity both as its constructor argument and, through
        // attachView, as the view it reports to. detachPresenter drops it again.
        presenter = new RegisterActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter= null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The phone comes from the EXTRA_PHONE extra set by launch and is put into the field at
        // the end of initInputViews.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("EXTRA_PHONE");
        }

        initViews();

        initInputViews();

        if (captchaObserver == null) {
            // Watches the SMS provider, including its descendant URIs, for messages containing the
            // keyword string. The regex captures a four-digit group, and each match comes back
            // through onReturnCaptcha. The null check keeps a second registration from replacing
            // the first; onDestroy unregisters it.
            captchaObserver = new AutoGetCaptchaObserver(RToyApplication.mApp, "布丁", "(\\d{4})", this);
            getContentResolver().registerContentObserver(Uri.parse("content://sms/"),
                    true,
                    captchaObserver);
        }
        // Created here on the main thread, so its messages are handled on the main thread's looper
        // even when CountdownThread sends them.
        resendHandler = new ResendHandler(this);
    }

    private void initViews() {
        setActionBarTitle(R.string.title_register);
    }


    private void initInputViews() {
        Util.textUnderLine(userSecure);
        // On the password field, the input handle icon is the visibility toggle, so the password's
        // clear button uses the separate first handle icon.
        mPwd.setInputHandleIconVisibility(View.VISIBLE);
        mPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility();
            }
        });

        // Phone edits go through onPhoneChanged, which also updates the resend button. Password
        // and code edits only refresh the icons and the finish button.
        mPhone.addInputTextChangedListener(phoneWatcher);
        mPwd.addInputTextChangedListener(inputWatcher);
        mInputVcode.addInputTextChangedListener(inputWatcher);

        //默认禁用完成按钮
        Util.disableBtn(mBtnRegister, R.drawable.bg_radius_solid_btn_disable);
        setResendButtonEnabled(false);


        // Set last, after the watchers and the disabled defaults, so any change callback it fires
        // computes the button states from the prefilled number.
        mPhone.setText(phone);
    }

    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        } else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
        }
        // The flag flips after the transformation is applied. The first toggle shows the text and
        // switches to the eye-off icon.
        passwordVisible = !passwordVisible;
        // Changing the transformation method can move the cursor, so it is put back at the end.
        mPwd.setSelectionToEnd();
    }

    private void setResendButtonEnabled(boolean enable) {
        // Both branches apply the same text color and padding after Util swaps the background.
        // Only the Util call and its drawable differ between the two states.
        if (enable) {
            mBtnResend.setTextColor(getResources().getColor(R.color.rtoy_btn_confirm_text_color));
            Util.enableBtn(mBtnResend, R.drawable.rtoy_btn_confirm_bg);
            mBtnResend.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
                    getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b),
                    getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
                    getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b));
        } else {
            mBtnResend.setTextColor(getResources().getColor(R.color.rtoy_btn_confirm_text_color));
            Util.disableBtn(mBtnResend, R.drawable.bg_radius_solid_btn_disable);
            mBtnResend.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
                    getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b),
                    getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_l_r),
                    getResources().getDimensionPixelSize(R.dimen.btn_auth_code_padding_t_b));
        }
    }

    private TextWatcher phoneWatcher = new TextWatcher() {


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onPhoneChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher inputWatcher = new TextWatcher() {


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshInputState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Any phone edit cancels the login redirect and ties the resend button to whether the field is
     * empty; a running countdown keeps it disabled.
     */
    private void onPhoneChanged() {
        needLoginRedirect = false;
        refreshInputState();
        if (!TextUtils.isEmpty(mPhone.getText())) {
            showPhoneClearIcon();
            // isAlive turns false once run returns, so after a finished countdown a non-empty
            // phone re-enables resend at once.
            setResendButtonEnabled(countdownThread == null || !countdownThread.isAlive());
        } else {
            hidePhoneClearIcon();
            setResendButtonEnabled(false);
        }
    }


    private void refreshInputState() {
        String phoneText = mPhone.getText();

        String pwd = mPwd.getText();
        String vcode = mInputVcode.getText();

        if (!TextUtils.isEmpty(pwd)) {
            showPwdClearIcon();
        } else {
            hidePwdClearIcon();
        }

        if (!TextUtils.isEmpty(vcode)) {
            showVCodeClearIcon();
        } else {
            hideVCodeClearIcon();
        }

        // Finish is enabled only when all three fields are non-empty. Length and format rules are
        // checked later, in submitRegister.
        if ((!TextUtils.isEmpty(phoneText))
                && (!TextUtils.isEmpty(pwd))
                && (!TextUtils.isEmpty(vcode))) {
            Util.enableBtn(mBtnRegister, R.drawable.sel_btn_solid);
        } else {
            Util.disableBtn(mBtnRegister, R.drawable.bg_radius_solid_btn_disable);
        }
    }

    private void showPhoneClearIcon() {
        if (phoneClearShown) {
            return;
        }
        mPhone.setInputHandleIconVisibility(View.VISIBLE);
        mPhone.setInputHandleIconSrc(R.drawable.icon_clear);
        mPhone.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhone.setText("");
            }
        });
        phoneClearShown = true;

    }

    /**
     * Hiding resets the flag, so the next show reinstalls the icon source and the click listener.
     */
    private void hidePhoneClearIcon() {
        mPhone.setInputHandleIconVisibility(View.GONE);
        phoneClearShown = false;
    }

    private void showPwdClearIcon() {
        if (pwdClearShown) {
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


    private void showVCodeClearIcon() {
        if (vcodeClearShown) {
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

    private void hideVCodeClearIcon() {
        mInputVcode.setInputHandleIconVisibility(View.GONE);
        vcodeClearShown = false;
    }

    private void submitRegister() {
        try {
            // The redirect check comes before any validation, so the dialog appears whatever the
            // fields contain.
            if (needLoginRedirect) {
                showForwardToLoginDialog();
                return;
            }
            String vcode = mInputVcode.getText().toString();
            String pwd = mPwd.getText().toString();
            String phoneText = mPhone.getText();

            // An invalid phone returns without a toast from this method.
            if (!Util.checkPhoneValid(phoneText)) {
                return;
            }
            // Example: a three-digit code such as 123 stops here with the empty-code toast, while
            // four or more characters pass. Passwords then need at least six characters and must
            // pass Util.isValidPassword.
            if (TextUtils.isEmpty(vcode) || vcode.length() < 4) {
                Toaster.show(R.string.login_check_vcode_empty);
                return;
            }

            if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                Toaster.show(R.string.login_check_pwd_empty);
                return;
            }

            if (!Util.isValidPassword(pwd)) {
                Toaster.show(getString(R.string.invalid_pwd_tips));
                return;
            }
            // The fourth argument is passed as an empty string. Any exception in the checks or the
            // call is printed and swallowed, so the screen stays as it was.
            presenter.register(phoneText, pwd, vcode, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showForwardToLoginDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.title_notify);
        dialog.setMessage(R.string.register_forward_to_login_msg);
        dialog.setCancel(R.string.butn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
            }
        });
        dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Login opens on top of this screen, which is not finished, so backing out of
                // login returns here.
                LoginActivity.launch(RegisterInputVCodeActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void requestValidCode(String phoneText) {
        try {
            // Uses the same phone check as submitRegister. The countdown starts only when the
            // presenter later calls sendVCodeSuccess.
            if (!Util.checkPhoneValid(phoneText)) {
                return;
            }
            presenter.sendValidCode(phoneText, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReturnCaptcha(String captcha) {
        // An empty capture leaves whatever the user already typed.
        if (!TextUtils.isEmpty(captcha)) {
            mInputVcode.setText(captcha);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_register_input;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (captchaObserver != null) {
            getContentResolver().unregisterContentObserver(captchaObserver);
        }
        // Pending countdown messages are dropped and a running CountdownThread is interrupted;
        // sendCountdownMessage sends nothing afterwards.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        resendHandler.removeCallbacksAndMessages(null);
        resendHandler = null;
    }


    @Override
    public void showRegisterSuccessActivity() {
        Toaster.show(R.string.register_success);
        // finish removes this screen, so pressing back from the next screen does not return to the
        // registration form.
        IdentityInFamilyActivity.launch(this);
        finish();
    }

    @Override
    public void registerError(int errorCode) {
        final String content = ErrorCodeData.getErrorMsg(errorCode);
        if (!TextUtils.isEmpty(content)) {
            Toaster.show(content);
        } else {
            // When no message is mapped for the code, this falls back to the generic send-failed
            // string.
            Toaster.show(R.string.send_verification_failed);
        }
    }

    @Override
    public void sendVCodeSuccess() {
        Toaster.show(R.string.send_verification_succeed);
        startResendCountdown();
    }

    @Override
    public void sendVCodeError(int errorCode) {
        if (ERROR_CODE_GET_VC_CODE_OFFEN == errorCode) {
            Toaster.show(R.string.get_vc_code_offen);
        } else if (-40 == errorCode) {
            Toaster.show(getString(R.string.success_three_times));
        } else {
            final String content = ErrorCodeData.getErrorMsg(errorCode);
            if (TextUtils.isEmpty(content)) {
                Toaster.show(R.string.send_verification_failed);
            } else {
                Toaster.show(content);
            }
        }
    }

    @OnClick({R.id.btn_resend_vcode, R.id.btn_finish, R.id.user_secure})
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_resend_vcode) {
            requestValidCode(mPhone.getText());
        } else if (i == R.id.btn_finish) {
            submitRegister();
        } else if (i == R.id.user_secure) {
            // The base URL comes from the api.base.url system property when set, otherwise from a
            // built-in default, and eula.html is appended to it.
            MinonixWebViewActivity.launch(this, System.getProperty("api.base.url", "http://share.docs.example/") + "eula.html");
        }
    }

    private void startResendCountdown() {
        // Clears any earlier code and interrupts a previous thread, so its sleep ends by
        // exception. The count then restarts from zero.
        mInputVcode.setText("");
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        countdownSeconds = 0;
        countdownThread = new CountdownThread();
        countdownThread.start();
    }

    /**
     * Static, with a weak reference, so queued messages do not keep a destroyed activity alive.
     * msg.what carries the seconds left.
     */
    static class ResendHandler extends Handler {
        private final WeakReference<RegisterInputVCodeActivity> activityRef;

        public ResendHandler(RegisterInputVCodeActivity activity) {
            activityRef = new WeakReference<RegisterInputVCodeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterInputVCodeActivity activity = activityRef.get();
            super.handleMessage(msg);

            if (activity != null) {
                try {
                    // Any positive count shows the disabled label with that number. Zero shows the
                    // enable label and turns the button back on.
                    if (msg.what > 0) {
                        activity.updateResendBtn(activity.getString(R.string.butn_resend_disable, msg.what),
                                false);
                    } else {
                        activity.updateResendBtn(activity.getString(R.string.butn_resend_enable),
                                true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Touches views, so it must run on the main thread; ResendHandler is its caller for countdown
     * updates.
     */
    public void updateResendBtn(String textVal, boolean enabled) {
        mBtnResend.setText(textVal);
        setResendButtonEnabled(enabled);
    }

    private void sendCountdownMessage(int countdownSeconds) {
        if (resendHandler != null) {
            resendHandler.sendEmptyMessage(countdownSeconds);
        }
    }

    class CountdownThread extends Thread {

        private CountdownThread() {
        }

        @Override
        public void run() {
            try {
                // Sends 60, 59, down to 0, one second apart. At countdownSeconds 60 it sends 0,
                // sleeps and increments to 61, which ends the loop, and then 0 is sent once more.
                // An interrupt during sleep lands in the catch and ends the thread without that
                // final message.
                while (countdownSeconds <= 60) {
                    sendCountdownMessage(60 - countdownSeconds);
                    Thread.sleep(1000);
                    countdownSeconds++;
                }
                sendCountdownMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * phone may be null, as PreLoginActivity passes it; it is stored as EXTRA_PHONE for onCreate
     * to read.
     */
    public static void launch(final Context ctx, String phone) {
        Intent intent = new Intent(ctx, RegisterInputVCodeActivity.class);
        intent.putExtra("EXTRA_PHONE", phone);
        ctx.startActivity(intent);
    }
}
