/*
 * A full-screen, title-less DialogFragment that shows fingerprint status text plus cancel or
 * use-password buttons for the fingerprint back ends. Callers create it with newInstance, attach
 * an action callback, show it and then drive setState as scan results arrive. Button clicks report
 * to the callback and close the dialog, and every dismissal ends in onDialogDismiss. The
 * usePassword flag is static, so all instances share it and the latest newInstance(boolean) call
 * sets it.
 */
package com.cylebex.lib_biometric.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.lib_biometric.R;

public class BiometricPromptDialog extends DialogFragment {

    /**
     * State codes accepted by setState; any other value is ignored.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_SUCCEED = 4;
    public static final int STATE_LOCKED = 5;

    public TextView statusText;
    public LinearLayout rootLayout;
    public LinearLayout buttonLayout;
    public TextView lockedCancelButton;
    public TextView usePasswordButton;
    public TextView cancelButton;

    public OnBiometricPromptDialogActionCallback callback;
    /**
     * Decides, in the failed and error states, whether the button row or the single cancel button
     * is shown.
     */
    public static boolean usePassword = false;

    /**
     * Leaves usePassword at whatever an earlier newInstance(boolean) set, or false if none ran.
     */
    public static BiometricPromptDialog newInstance() {
        return new BiometricPromptDialog();
    }

    public static BiometricPromptDialog newInstance(boolean usePassword) {
        BiometricPromptDialog dialog = new BiometricPromptDialog();
        BiometricPromptDialog.usePassword = usePassword;
        return dialog;
    }

    public void setOnBiometricPromptDialogActionCallback(OnBiometricPromptDialogActionCallback callback) {
        this.callback = callback;
    }

    public final void applyWindowStyle(Window window){
        if(window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Dimming is enabled but at zero strength, so content behind stays undimmed while the
            // window fills the screen with the background color.
            layoutParams.dimAmount = 0.0f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.color.bg_biometric_prompt_dialog);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateDialog has already run at this point, so getDialog() returns the dialog whose
        // window gets the centered, full-screen layout.
        applyWindowStyle(getDialog().getWindow());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before any content is set, which is why it happens
        // while the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.bg_biometric_prompt_dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_biometric_prompt_dialog, container);


        rootLayout              = view.findViewById(R.id.ll_root);
        buttonLayout            = view.findViewById(R.id.ll_btn);
        lockedCancelButton      = view.findViewById(R.id.btn_ll_cancel);
        usePasswordButton       = view.findViewById(R.id.btn_use_pass);
        rootLayout.setClickable(false);

        statusText = view.findViewById(R.id.tv_status);

        cancelButton            = view.findViewById(R.id.btn_cancel);

        // Both the locked cancel button and the normal cancel button report onCancel; the password
        // button reports onUsePassword.
        usePasswordButton.setOnClickListener(this::onUsePasswordClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        lockedCancelButton.setOnClickListener(this::onLockedCancelClicked);

        return view;
    }

    private void onUsePasswordClicked(View view) {
        // The callback is told first and the dialog then closes, so the caller sees onUsePassword
        // before onDialogDismiss.
        if (callback != null)
            callback.onUsePassword();
        dismissAllowingStateLoss();
    }

    private void onCancelClicked(View view) {
        if (callback != null)
            callback.onCancel();
        dismissAllowingStateLoss();
    }

    private void onLockedCancelClicked(View view) {
        if (callback != null)
            callback.onCancel();
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every close reaches here and reports onDialogDismiss: a button, dismiss() in the back
        // ends, or the delayed close after success.
        super.onDismiss(dialog);

        if (callback != null) {
            callback.onDialogDismiss();
        }
    }

    /**
     * Writes to views looked up in onCreateView, so the view must already exist.
     */
    public void setState(int state){
        switch (state) {
            case STATE_NORMAL:
                statusText.setText("请验证已有指纹");
                break;
            case STATE_FAILED:
                statusText.setText("验证失败,请重试");
                // With usePassword, the button row replaces the single cancel button; without it,
                // only the cancel button is shown.
                if(usePassword) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                }
                else {
                    buttonLayout.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_ERROR:
                statusText.setText("验证失败,请输入密码");
                if(usePassword) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                }
                else {
                    buttonLayout.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_LOCKED:
                // The locked state always uses the single, relabelled cancel button whatever
                // usePassword says, and the new label stays for later states of this dialog.
                statusText.setText("指纹验证失败多次已被锁定,请稍后再试");
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("我知道了");
                buttonLayout.setVisibility(View.GONE);
                break;
            case STATE_SUCCEED:
                statusText.setText("验证成功");
                // The success text stays visible for 500 ms before the dialog closes itself, which
                // then triggers onDialogDismiss.
                statusText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissAllowingStateLoss();
                        }
                    }, 500);
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the fingerprint back ends, which use onDialogDismiss to cancel the running
     * scan.
     */
    public interface OnBiometricPromptDialogActionCallback {

        void onCancel();

        void onUsePassword();

        void onDialogDismiss();
    }
}
