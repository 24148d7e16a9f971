/*
 * A centered confirmation dialog with cancel and confirm buttons, which the user can leave only
 * through those buttons because back presses and outside touches are turned off. Each button calls
 * the matching method of the optional listener and then dismisses.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

public class LogoutConfirmDialog extends Dialog {

    public LogoutConfirmDialog(@NonNull Context context, onClickListener listener) {
        super(context, R.style.CustomDialogDim);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_logout_confirm, (ViewGroup) getWindow().getDecorView(), false);
        // The lambdas capture the listener passed to the constructor; the dialog keeps no field
        // for it.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(listener, v));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(listener, v));
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width less 30dp, leaving 15dp on each side once centered.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void onCancelClick(onClickListener listener, View v) {
        // The listener runs before dismissal, and with a null listener the button still closes the
        // dialog.
        if (listener != null)
            listener.onCancel();
        dismiss();
    }

    private void onConfirmClick(onClickListener listener, View v) {
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }

    public interface onClickListener {
        void onCancel();

        void onConfirm();
    }

}
