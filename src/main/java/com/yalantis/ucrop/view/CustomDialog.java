/*
 * Builds a centered loading dialog from the dialog_loading layout in a square window of 145 dp per
 * side, with an optional title written into tv_title.
 */
package com.yalantis.ucrop.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.util.ScreenUtils;

/**
 * Desc：自定义弹框
 */

public class CustomDialog extends Dialog {
    public CustomDialog(@NonNull Context context, int style) {
        super(context, style);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The decor view is given as parent only so that the root's layout parameters are
        // resolved. attachToRoot is false, and setContentView attaches the view.
        View layoutView = layoutInflater.inflate(R.layout.dialog_loading, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(layoutView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // ScreenUtils.dp2px converts the 145 dp size to pixels for the current screen density.
        lp.width = ScreenUtils.dp2px(145.0F);
        lp.height = ScreenUtils.dp2px(145.0F);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        // The window is shown while FLAG_NOT_FOCUSABLE is set, and the flag is cleared right
        // after. This keeps the window from taking focus at the moment it is added but lets it
        // take focus afterwards.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public CustomDialog(@NonNull Context context, int themeResId, String title) {
        super(context, themeResId);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = layoutInflater.inflate(R.layout.dialog_loading, (ViewGroup) getWindow().getDecorView(), false);
        TextView tvTitle = layoutView.findViewById(R.id.tv_title);
        // An empty or null title leaves the layout's own text in tv_title.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        setContentView(layoutView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtils.dp2px(145.0F);
        lp.height = ScreenUtils.dp2px(145.0F);

        dialogWindow.setAttributes(lp);
    }
}
