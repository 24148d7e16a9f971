/*
 * Builds a centred update prompt from a custom layout: the title after a fixed prefix, the
 * message, and a confirm button wired to the caller's listener. A forced update hides the dismiss
 * button and its divider and makes the dialog non-cancelable; otherwise the user can close it by
 * button, back or a touch outside. Once shown, a dialog that is too tall is capped in height, and
 * the caller can reveal and update the embedded progress bar.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

public class AppUpdateDialog extends Dialog {

    public ProgressBar progressBar;

    public AppUpdateDialog(@NonNull Context context, String title, String message,
            boolean isForcedUpdate, View.OnClickListener onClickYesListener) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The decor view is passed only so the root's layout params are resolved; attachToRoot
        // false leaves the view detached until setContentView.
        View view = inflater.inflate(R.layout.dialog_app_update,
                (ViewGroup) this.getWindow().getDecorView(), false);
        progressBar = view.findViewById(R.id.progressBar);
        TextView titleTv = view.findViewById(R.id.tv_title);
        String titleMessage = "发现新版本" + title;
        titleTv.setText(titleMessage);
        view.findViewById(R.id.tv_yes).setOnClickListener(onClickYesListener);
        TextView view_no = view.findViewById(R.id.tv_no);
        view_no.setOnClickListener(this::dismissDialog);
        View line = view.findViewById(R.id.line);
        if (isForcedUpdate) {
            view_no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
        } else {
            view_no.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);
        }
        TextView messageTv = view.findViewById(R.id.tv_content);
        messageTv.setText(message);
        this.setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width less 30 dp, leaving a margin at the sides.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Height is checked in the show listener because the view has no measured height before
        // the dialog is shown.
        this.setOnShowListener(
                dialogInterface -> adjustDialogHeight(view, lp, window, dialogInterface));
    }

    public static void adjustDialogHeight(View view, WindowManager.LayoutParams lp, Window window,
            DialogInterface dialogInterface) {
        // Content taller than half the screen fixes the window at half the screen height plus 100
        // dp; shorter content keeps its natural height.
        if (view.getHeight() > (ScreenUtils.getScreenHeight()) / 2) {
            lp.height = (ScreenUtils.getScreenHeight()) / 2 + ScreenUtils.dp2px(100);
            window.setAttributes(lp);
        }
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void updateProgressBar(int progress) {
        progressBar.setProgress(progress);
    }
}
