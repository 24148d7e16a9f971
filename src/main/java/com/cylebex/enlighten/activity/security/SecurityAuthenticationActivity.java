/*
 * Shows a six-digit PIN pad and sends a completed PIN to the presenter for checking, then hands
 * the outcome back to whoever started the screen. onCreate binds the views, injects and attaches
 * the presenter, and only then installs the watcher, because the watcher's lambda uses both the
 * views and the presenter. The flow runs from a keypad touch to the box view, then to the watcher,
 * then to presenter.verifyPinCode, and back into verifyPinCode(boolean, String). On success the
 * returned token is stored and the activity finishes with a result. On failure the error is shown
 * and the box is cleared for another try.
 */
package com.cylebex.enlighten.activity.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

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
 * 指纹解锁，校验密码接口
 */

public class SecurityAuthenticationActivity extends BaseActivity implements SecurityAuthContract.View {

    /**
     * Used both as the request code in startActivityForResult and as the result code set on
     * success, so a caller checks for 1 in both places.
     */
    public static final int REQUEST_CODE_SUCCESS = 1;

    @Inject
    SecurityAuthPresenter presenter;

    @BindView(R.id.passwordBoxView)
    PasswordBoxView mPasswordBoxView;

    @BindView(R.id.passwordKeyboardView)
    PasswordKeyboardView mPasswordKeyboardView;

    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_authentication);
        // Binding must come first: the watcher set up below dereferences mPasswordBoxView,
        // mPasswordKeyboardView and mTvErrorHint.
        unbinder = ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        setupPasswordWatcher();
    }

    private void setupPasswordWatcher() {
        // Routes key touches from the keyboard into the box view, which builds the string passed
        // to the watcher.
        mPasswordKeyboardView.addOnKeyTouchListener(mPasswordBoxView);
        mPasswordBoxView.setPasswordWatcher(passString -> {
            // Work starts only at six characters. Lengths 1 to 5 hide the error hint. Length 0 is
            // left out, so a message shown just before a clear() stays on screen.
            if (passString.length() == 6) {
                // A PIN rejected by either NumberUtils check is cleared locally and never reaches
                // the presenter.
                if (NumberUtils.isOrderNumeric(passString)) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText("密码不能是连续数字");
                    mPasswordBoxView.clear();
                    return;
                }
                if (NumberUtils.isSameNumeric(passString)) {
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    mTvErrorHint.setText("密码不能是重复数字");
                    mPasswordBoxView.clear();
                    return;
                }
                mTvErrorHint.setVisibility(View.GONE);
                // Any earlier pending request is cancelled before a loading state is shown and the
                // new verification request is registered.
                cancelRequest();
                showLoading();
                addRequest(presenter.verifyPinCode(passString));
            } else if (passString.length() != 0) {
                mTvErrorHint.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public static void openSecurityAuthenticationActivity(Activity context) {
        // A null context returns silently and nothing is started.
        if (context == null) return;
        Intent intent = new Intent(context, SecurityAuthenticationActivity.class);
        // The screen is started for a result so that the caller's onActivityResult can see
        // REQUEST_CODE_SUCCESS.
        context.startActivityForResult(intent, REQUEST_CODE_SUCCESS);
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // Taps that UIUtils.isFastClick flags as too quick are ignored.
        if (UIUtils.isFastClick()) return;
        finish();
    }

    @OnClick(R.id.tv_forget_pin)
    public void forgetPinClick() {
        if (UIUtils.isFastClick()) return;
        // The partly typed PIN is cleared before the SMS screen opens, so no digits remain if the
        // user comes back.
        mPasswordBoxView.clear();
        SecuritySMSCodeActivity.openSecuritySMSCodeActivity(this, 2);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickForgetPassword");
    }

    @Override
    protected String getPageName() {
        return "FingerprintCheckInputPassword";
    }

    /**
     * Presenter callback in which data has two meanings: on success it is the token saved by
     * Preferences.saveFingerPrintToken, on failure it is the message shown in mTvErrorHint. A
     * failure also clears the box and logs a PasswordError event.
     */
    @Override
    public void verifyPinCode(boolean success, String data) {
        if (success) {
            Preferences.saveFingerPrintToken(data);
            setResult(REQUEST_CODE_SUCCESS);
            finish();
        } else {
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText(data);
            mPasswordBoxView.clear();
            BuryDataManager.getInstance().eventUb(getPageName(), "PasswordError");
        }

    }
}
