/*
 * Screen where the user changes their password by typing the old and the new one. A single
 * TextWatcher is attached to both CustomEditText fields. On each change it shows or hides each
 * field's clear icon and enables the finish button only while both fields hold text. Each field's
 * handle icon switches that field between masked and plain text. A tap on finish runs local checks
 * and, if they pass, hands both strings to the presenter, which answers through updatePwdSucceed
 * or updatePwdError; the presenter exists between attachPresenter and detachPresenter.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.minonix.rtoyapp.account.presenter.UpdatePasswordActivityPresenter;
import com.minonix.rtoyapp.account.presenter.UpdatePasswordActivityPresenterImpl;
import com.minonix.rtoyapp.account.ui.view.UpdatePasswordActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CustomEditText;

/**
 * 修改密码
 *
 */

public class UpdatePasswordActivity extends PlusBaseActivity implements UpdatePasswordActivityView {
    public static final String TAG = SettingUserActivity.class.getSimpleName();

    @BindView(R.id.old_pwd)
    CustomEditText oldPwd;

    @BindView(R.id.new_password)
    CustomEditText newPassword;

    @BindView(R.id.btn_finish)
    TextView btnFinish;

    /**
     * The visible flags record whether each field currently shows plain text, and drive which
     * transformation and icon the next tap applies.
     */
    private boolean oldPwdVisible;
    private boolean newPwdVisible;
    /**
     * The clear-shown flags record whether a field's clear icon and its listener are already set
     * up, so they are not set again on every keystroke.
     */
    private boolean oldPwdClearShown;
    private boolean newPwdClearShown;

    private UpdatePasswordActivityPresenter presenter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UpdatePasswordActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_update_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.user_update_pwd);
        initListeners();
    }

    private void initListeners() {
        oldPwd.addInputTextChangedListener(textWatcher);
        oldPwd.setInputHandleIconVisibility(View.VISIBLE);
        oldPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOldPwdVisibility();
            }
        });

        newPassword.addInputTextChangedListener(textWatcher);
        newPassword.setInputHandleIconVisibility(View.VISIBLE);
        newPassword.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleNewPwdVisibility();
            }
        });

        // The button starts disabled because both fields start empty; the text watcher enables it
        // later.
        Util.disableBtn(btnFinish, R.drawable.bg_radius_solid_btn_disable);
    }

    @Override
    protected void attachPresenter() {
        presenter = new UpdatePasswordActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    /**
     * The button is enabled as soon as both fields are non-empty, so the length and content rules
     * are checked here. Checks run in this order and stop at the first failure: old password at
     * least 6 characters, new password at least 6, new differs from old, then
     * Util.isValidPassword. For example, an old password of "abc12" (5 characters) shows
     * empty_oldpassword and nothing is sent.
     */
    @OnClick(R.id.btn_finish)
    public void onClick() {
        String oldPwdText = oldPwd.getText();
        String newPwdText = newPassword.getText();
        if (TextUtils.isEmpty(oldPwdText) || oldPwdText.length() < 6) {
            Toaster.show(R.string.empty_oldpassword);
            return;
        }
        if (TextUtils.isEmpty(newPwdText) || newPwdText.length() < 6) {
            Toaster.show(R.string.empty_newpassword);
            return;
        }

        if (oldPwdText.equals(newPwdText)) {
            Toaster.show(R.string.empty_same_pwd);
            return;
        }
        if (!Util.isValidPassword(newPwdText)) {
            Toaster.show(getString(R.string.invalid_pwd_tips));
            return;
        }
        presenter.updatePwd(oldPwdText, newPwdText);
    }

    /**
     * While oldPwdVisible is false, a tap switches the field to plain text and the icon to
     * icon_eye_off, then sets the flag; the next tap masks the text again with icon_eye_on.
     * Afterwards the caret is put back after the last character.
     */
    private void toggleOldPwdVisibility() {
        oldPwd.setTransformationMethod(oldPwdVisible ? PasswordTransformationMethod
                .getInstance() : HideReturnsTransformationMethod.getInstance());
        oldPwd.setInputHandleIconSrc(oldPwdVisible ? R.drawable.icon_eye_on : R.drawable.icon_eye_off);
        oldPwdVisible = !oldPwdVisible;
        oldPwd.setSelectionToEnd();
    }

    /**
     * Same toggle as for the old password, driven by newPwdVisible.
     */
    private void toggleNewPwdVisibility() {
        newPassword.setTransformationMethod(newPwdVisible ? PasswordTransformationMethod
                .getInstance() : HideReturnsTransformationMethod.getInstance());
        newPassword.setInputHandleIconSrc(newPwdVisible ? R.drawable.icon_eye_on : R.drawable
                .icon_eye_off);
        newPwdVisible = !newPwdVisible;
        newPassword.setSelectionToEnd();
    }

    /**
     * Shared by both fields, so every change re-reads both texts no matter which field fired.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String oldPwdText = oldPwd.getText();
            String newPwdText = newPassword.getText();
            if (TextUtils.isEmpty(oldPwdText)) {
                hideOldPwdClearIcon();
            } else {
                showOldPwdClearIcon();
            }
            if (TextUtils.isEmpty(newPwdText)) {
                hideNewPwdClearIcon();
            } else {
                showNewPwdClearIcon();
            }
            // Only non-emptiness gates the button here; minimum lengths are checked on click.
            if (!TextUtils.isEmpty(oldPwdText) && !TextUtils.isEmpty(newPwdText)) {
                Util.enableBtn(btnFinish, R.drawable.sel_btn_solid);
            } else {
                Util.disableBtn(btnFinish, R.drawable.bg_radius_solid_btn_disable);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The oldPwdClearShown guard sets the icon and its listener once per stretch of non-empty
     * text. Hiding resets the flag, so the next show sets them again.
     */
    private void showOldPwdClearIcon() {
        if(oldPwdClearShown) {
            return;
        }
        oldPwd.setFirstHandleIconVisibility(View.VISIBLE);
        oldPwd.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which then hides this icon and disables the
                // finish button.
                oldPwd.setText("");
            }
        });
        oldPwdClearShown = true;
    }

    private void hideOldPwdClearIcon() {
        oldPwd.setFirstHandleIconVisibility(View.GONE);
        oldPwdClearShown = false;
    }

    /**
     * Same once-per-stretch pattern as the old-password clear icon, using newPwdClearShown.
     */
    private void showNewPwdClearIcon() {
        if(newPwdClearShown) {
            return;
        }
        newPassword.setFirstHandleIconVisibility(View.VISIBLE);
        newPassword.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPassword.setText("");
            }
        });
        newPwdClearShown = true;
    }

    private void hideNewPwdClearIcon() {
        newPassword.setFirstHandleIconVisibility(View.GONE);
        newPwdClearShown = false;
    }

    /**
     * Called by the presenter once the change is accepted; it closes the screen.
     */
    @Override
    public void updatePwdSucceed() {
        Toaster.show(R.string.update_pwd_succeed);
        finish();
    }

    /**
     * The message is looked up first, but code -111 returns with its own string before the lookup
     * is used. Any other code shows the looked-up message, or update_pwd_failed when the lookup
     * gives null or an empty string.
     */
    @Override
    public void updatePwdError(int errorCode) {
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (errorCode == -111) {
            Toaster.show(R.string.old_pwd_error);
            return;
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            Toaster.show(errorMsg);
        } else {
            Toaster.show(R.string.update_pwd_failed);
        }
    }
}
