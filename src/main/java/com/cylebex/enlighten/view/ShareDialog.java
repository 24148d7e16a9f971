/*
 * Wraps a share sheet pinned to the bottom of the screen at full screen width, with two tappable
 * rows that run the click listeners the caller passes in. The constructor builds and sizes the
 * dialog once. show() uses the showing flag so a second call while visible does nothing. The
 * dismiss listener resets that flag and drops the dialog reference, so after a dismissal the
 * wrapper no longer holds a dialog.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cylebex.enlighten.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShareDialog {
    public Dialog dialog;
    public boolean showing;

    public ShareDialog(Context context, View.OnClickListener circleClickListener, View.OnClickListener sessionClickListener) {
        showing = false;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.ll_circle).setOnClickListener(circleClickListener);
        view.findViewById(R.id.ll_session).setOnClickListener(sessionClickListener);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // Cancel, back press, outside touch and dismiss() all end in this listener, so the flag
        // and the reference are reset in one place.
        dialog.setOnDismissListener(di -> onDismiss(di));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UIUtil.getScreenWidth(context);
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    private void onDismiss(DialogInterface di) {
        showing = false;
        dialog = null;
    }

    public void show() {
        if (!showing) {
            showing = true;
            dialog.show();
        }
    }

    public void dismiss() {
        // Once onDismiss has cleared the reference, this does nothing, so calling dismiss twice is
        // harmless.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
