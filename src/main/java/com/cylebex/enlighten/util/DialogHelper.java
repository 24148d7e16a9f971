/*
 * Keeps a single process-wide dim dialog. Each show method builds it only when the field is null
 * and shows it only when it is not already showing, and every variant attaches a dismiss listener
 * that clears the field. While a dialog exists, later show calls reuse it, so a different text,
 * context or cancel flag passed then is ignored until the current one is dismissed. dismissDialog
 * hides the dialog, or just drops the reference when its Activity is finishing or destroyed.
 */
package com.cylebex.enlighten.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cylebex.enlighten.R;
import com.yalantis.ucrop.view.CustomDialog;

public class DialogHelper {
    /**
     * Null means no dialog has been built yet or the last one was dismissed; the next show call
     * then rebuilds it.
     */
    public Dialog dialog;

    public static DialogHelper instance;

    /**
     * The second null check, made while holding the class lock, keeps two threads that both saw
     * null from each building a helper.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    private DialogHelper() {

    }

    public void showDimDialog(Context context) {
        if (dialog == null) {
            dialog = new CustomDialog(context, R.style.CustomDialogDim);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(this::onDimDialogDismissed);
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only touches outside the dialog are disabled here, and setCancelable is not called. A
     * finishing Activity is checked both before building and again right before show.
     */
    public void showDimDialogBlockScreen(Context context) {
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (mActivity.isFinishing()) {
                return;
            }
        }

        if (dialog == null) {
            dialog = new CustomDialog(context, R.style.CustomDialogDim);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(this::onBlockScreenDialogDismissed);
        }

        if (!dialog.isShowing()) {
            if (context instanceof Activity) {
                Activity mActivity = (Activity) context;
                if (!mActivity.isFinishing()) {
                    dialog.show();
                }
            } else {
                dialog.show();
            }
        }
    }

    public void showDimDialog(Context context, String text) {
        if (dialog == null) {
            dialog = new CustomDialog(context, R.style.CustomDialogDim, text);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(this::onTextDialogDismissed);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * cancel sets both back-key cancelling and outside-touch cancelling, but only when this call
     * is the one that builds the dialog.
     */
    public void showDimDialog(Context context, String text, boolean cancel) {
        if (dialog == null) {
            dialog = new CustomDialog(context, R.style.CustomDialogDim, text);
            dialog.setCancelable(cancel);
            dialog.setCanceledOnTouchOutside(cancel);
            dialog.setOnDismissListener(this::onCancelableTextDialogDismissed);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            // When the owning Activity is finishing or destroyed, the dialog is not dismissed. The
            // field is only cleared, so the next show builds a new dialog instead of reusing one
            // tied to that Activity. No dismiss listener runs on this path.
            if (dialog.getContext() instanceof Activity) {
                Activity mActivity = (Activity) dialog.getContext();
                if (mActivity.isFinishing()) {
                    dialog = null;
                    return;
                }
                if (mActivity.isDestroyed()) {
                    dialog = null;
                    return;
                }
            }
            dialog.dismiss();
        }
    }

    /**
     * Each of the four dismiss callbacks does the same thing: clearing the field is what lets the
     * next show call build a new dialog.
     */
    private void onDimDialogDismissed(DialogInterface dialog) {
        this.dialog = null;
    }

    private void onTextDialogDismissed(DialogInterface dialog) {
        this.dialog = null;
    }

    private void onCancelableTextDialogDismissed(DialogInterface dialog) {
        this.dialog = null;
    }

    private void onBlockScreenDialogDismissed(DialogInterface dialog) {
        this.dialog = null;
    }
}
