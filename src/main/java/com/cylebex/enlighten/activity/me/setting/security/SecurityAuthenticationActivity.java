/*
 * Asks the user to re-enter a six-digit PIN on an in-app keypad and sends it to a presenter for
 * checking. On success it stores the returned token and finishes with a success result. Keypad
 * taps feed the password box, whose watcher passes the current entry to checkPinCode. A full entry
 * that passes the local checks goes out through the presenter, which answers via verifyPinCode.
 * Views are bound in onCreate and unbound in onDestroy.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.mvp.contract.SecurityAuthContract;
import com.cylebex.enlighten.mvp.presenter.SecurityAuthPresenter;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.UIUtils;

import javax.inject.Inject;

/**
 * 功能说明：安全验证
 */
public class SecurityAuthenticationActivity extends BaseActivity implements SecurityAuthContract.View {
    /**
     * Result code handed back to the caller on success; its value 1 equals
     * Activity.RESULT_FIRST_USER.
     */
    public static final int REQUEST_CODE_SUCCESS = 1;

    @BindView(R.id.passwordBoxView)
    PasswordBoxView            mPasswordBoxView;
    @BindView(R.id.passwordKeyboardView)
    PasswordKeyboardView       mPasswordKeyboardView;
    @BindView(R.id.tv_error_hint)
    TextView                   mTvErrorHint;
    public    Unbinder         unbinder;
    @Inject
    public SecurityAuthPresenter presenter;

    /**
     * This name is also passed as the page argument of every eventUb call below.
     */
    @Override public String getPageName() {
        return "FingerprintCheckInputPassword";
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks up ids in the window's views.
        setContentView(R.layout.activity_security_authentication);
        unbinder = ButterKnife.bind(this);

        // Injection must come before attachView; otherwise presenter is still null here.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        initView();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // unbinder is set only once bind has run, so this guards a destroy that follows an early
        // failure in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public final void initView() {
        // Registering the box as the key listener makes keypad taps change its content, which in
        // turn fires the watcher.
        mPasswordKeyboardView.addOnKeyTouchListener(mPasswordBoxView);
        mPasswordBoxView.setPasswordWatcher(password -> {
            checkPinCode(password);
        });
    }

    private void checkPinCode(String code) {
        // Only a complete six-character entry is checked and submitted. A partial one such as
        // "1234" just hides the hint, and an empty entry leaves the hint as it was.
        if (code.length() == 6) {
            // A rejected entry shows its reason, clears the box so the user starts over, and sends
            // no request.
            if (NumberUtils.isOrderNumeric(code)) {
                mTvErrorHint.setVisibility(android.view.View.VISIBLE);
                mTvErrorHint.setText("密码不能是连续数字");
                mPasswordBoxView.clear();
                return;
            }
            if (NumberUtils.isSameNumeric(code)) {
                mTvErrorHint.setVisibility(android.view.View.VISIBLE);
                mTvErrorHint.setText("密码不能是重复数字");
                mPasswordBoxView.clear();
                return;
            }
            mTvErrorHint.setVisibility(android.view.View.GONE);
            // cancelRequest runs before the loading state is shown and the presenter's
            // verifyPinCode result is handed to addRequest.
            cancelRequest();
            showLoading();
            addRequest(presenter.verifyPinCode(code));
        } else if (code.length() != 0) {
            mTvErrorHint.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * signToken carries the token when verification passes and the error text shown to the user
     * when it fails.
     */
    @Override public void verifyPinCode(boolean isCodeVerified, String signToken) {
        if (isCodeVerified) {
            Preferences.saveFingerPrintToken(signToken);

            // setResult must precede finish for the caller to receive the success code.
            setResult(REQUEST_CODE_SUCCESS);
            finish();
        } else {
            mTvErrorHint.setVisibility(android.view.View.VISIBLE);
            mTvErrorHint.setText(signToken);
            mPasswordBoxView.clear();
            /**
             * 密码错误事件
             */
            BuryDataManager.getInstance().eventUb(getPageName(), "PasswordError");
        }
    }

    @OnClick(R.id.iv_back) public void backClick() {
        // isFastClick returning true makes the tap do nothing.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.tv_forget_pin) public void forgetPinClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        // The box is cleared before leaving, so returning to this screen shows an empty entry.
        mPasswordBoxView.clear();
        SecuritySMSCodeActivity.openSecuritySMSCodeActivity(this, 2);
        /**
         * 忘记密码点击
         */
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickForgetPassword");
    }

}
