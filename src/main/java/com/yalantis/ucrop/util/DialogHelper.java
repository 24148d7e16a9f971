/*
 * Keeps one shared loading dialog through a lazily created singleton. showDimDialog builds the
 * dialog on first use and then reuses it, and dismissDialog closes it. The dismiss listener clears
 * the field, so the next show builds a new dialog.
 */
package com.yalantis.ucrop.util;

import android.app.Dialog;
import android.content.Context;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.view.CustomDialog;

/**
 * 弹框管理工具类
 */
public class DialogHelper {
    private Dialog customDimDialog;
    private static DialogHelper sInstance;

    public static DialogHelper getInstance() {
        if (sInstance == null) {
            synchronized (DialogHelper.class) {
                if (sInstance == null) {
                    sInstance = new DialogHelper();
                }
            }
        }
        return sInstance;
    }



    /**
     * 关闭弹框
     */
    public void dismissDialog() {
        if (customDimDialog != null) {
            customDimDialog.dismiss();
        }
    }

    /**
     * 显示自定义样式的加载中弹框
     */
    public void showDimDialog(Context context) {
        // An existing dialog is reused as it is, so a different context passed later has no effect
        // until the current dialog is dismissed.
        if (customDimDialog == null) {
            customDimDialog = new CustomDialog(context, R.style.CustomDialogDim);
            customDimDialog.setCancelable(true);
            customDimDialog.setCanceledOnTouchOutside(true);
            customDimDialog.setOnDismissListener(dialog -> customDimDialog = null);
        }
        if (!customDimDialog.isShowing())
            customDimDialog.show();
    }

    public void showDimDialog(Context context, String title) {
        // If a dialog already exists, the title is ignored, and show() is called without the
        // isShowing check used in the other overload.
        if (customDimDialog == null) {
            customDimDialog = new CustomDialog(context, R.style.CustomDialogDim, title);
            customDimDialog.setCancelable(true);
            customDimDialog.setCanceledOnTouchOutside(true);
            customDimDialog.setOnDismissListener(dialog -> customDimDialog = null);
        }
        customDimDialog.show();
    }

    private DialogHelper() {
    }
}
