/*
 * Builds a centered confirmation dialog from the dialog_delete2 layout, with a title, a message
 * and two buttons, all filled in once by the constructor. The confirm button runs only the
 * caller's listener, so the dialog stays open unless that listener dismisses it. The cancel button
 * dismisses the dialog through onNoClick.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

// 自定义Dialog样式
public class Delete2Dialog extends Dialog {
    public Delete2Dialog(@NonNull Context context, String title, String content, String dialogConfirmText,
                         View.OnClickListener dialogOnClickListener) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Window window = getWindow();
        // The layout is inflated against the window's decor view without attaching it, so the
        // layout's root parameters resolve against a parent; setContentView below attaches it.
        View dialogView = inflater.inflate(R.layout.dialog_delete2,
                (ViewGroup) window.getDecorView(), false);
        TextView yesBtn = dialogView.findViewById(R.id.tv_yes);
        View noBtn = dialogView.findViewById(R.id.tv_no);
        TextView titleView = dialogView.findViewById(R.id.tv_title);
        TextView contentView = dialogView.findViewById(R.id.tv_content);
        // This looks up the same tv_yes view as yesBtn, so the confirm text lands on the button
        // that carries the caller's listener.
        TextView confirmTextView = dialogView.findViewById(R.id.tv_yes);
        yesBtn.setOnClickListener(dialogOnClickListener);
        noBtn.setOnClickListener(this::onNoClick);
        titleView.setText(title);
        contentView.setText(content);
        confirmTextView.setText(dialogConfirmText);
        setContentView(dialogView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width minus 30dp, leaving equal gaps once centered; for example
        // 1080px at density 3 gives 990px.
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30.0F);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void onNoClick(View view) {
        this.dismiss();
    }
}
