/*
 * Shows a full-screen password entry dialog built from a password box, a custom keypad, a tips
 * line and close and forgot-password buttons. Keypad touches are passed straight to the password
 * box, and callers watch the entered password through setPasswordWatcher. showTips and dismissTips
 * toggle an error or hint line, and dismiss always clears both the password and the tips so the
 * next showing starts empty.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity;

public class PasswordInputDialog extends Dialog {

    private PasswordKeyboardView keyboardView;
    private TextView tipsView;
    private PasswordBoxView passwordBoxView;

    public PasswordInputDialog(@NonNull Context context) {
        // Uses the passwordDialog style when no theme is given.
        this(context, R.style.passwordDialog);
    }

    public PasswordInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initLayout();
    }

    public void setPasswordWatcher(PasswordBoxView.PasswordWatcher watcher){
        passwordBoxView.setPasswordWatcher(watcher);
    }

    public void clearPassword(boolean showSoftware){
        passwordBoxView.clear(showSoftware);
    }

    private void initLayout() {
        // The content view must be set before the window is resized and before bindViews can find
        // any child view.
        setContentView(R.layout.dialog_input_password);
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews();
    }

    private void bindViews() {
        this.passwordBoxView = findViewById(R.id.passwordBoxView);
        this.keyboardView = findViewById(R.id.passwordKeyboardView);

        // Default forgot-password action; setOnForgotPasswordListener replaces it since a view
        // holds one click listener.
        findViewById(R.id.txtForgetPwd).setOnClickListener(this::onForgetPasswordClick);
        findViewById(R.id.closeBtn).setOnClickListener(this::onCloseClick);

        tipsView = findViewById(R.id.txtTips);
        // Makes the password box receive every key touch from the custom keypad.
        keyboardView.addOnKeyTouchListener(passwordBoxView);
    }
    public void setOnForgotPasswordListener(View.OnClickListener onClickListener){
        findViewById(R.id.txtForgetPwd).setOnClickListener(onClickListener);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onForgetPasswordClick(View view) {
        Intent intent = new Intent(getContext(), SecuritySMSCodeActivity.class);
        // Starts the SMS-code security screen with status 1.
        intent.putExtra("status",1);
        getContext().startActivity(intent);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss resets the entered digits and hides tips for the next time
        // the dialog is shown.
        passwordBoxView.clear();
        dismissTips();
    }

    public void dismissTips(){
        if (tipsView.getVisibility() == View.VISIBLE){
            // INVISIBLE keeps the tips line's space so the layout does not shift when it
            // reappears.
            tipsView.setVisibility(View.INVISIBLE);
        }
    }

    public void showTips(String tips){
        tipsView.setText(tips);
        tipsView.setVisibility(View.VISIBLE);
    }

}
