/*
 * Builds a centered confirmation dialog from the dialog_delete layout, showing one message and a
 * confirm button whose text the caller supplies. The first constructor dismisses the dialog itself
 * when cancel is pressed. The second hands both buttons to caller listeners, so in that form
 * nothing closes the dialog unless a listener calls dismiss. The message view is kept as a public
 * field so setGravity, or callers directly, can adjust it after construction.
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
public class DeleteDialog extends Dialog {
    /**
     * Both constructors assign this, so it is non-null once construction finishes, and setGravity
     * relies on that.
     */
    public TextView contentView;

    /**
     * Confirm clicks go only to the given listener, while cancel clicks dismiss the dialog via
     * onNoClick.
     */
    public DeleteDialog(@NonNull Context context, String content, String dialogConfirmText,
                        View.OnClickListener dialogOnClickListener) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Window window = getWindow();
        View dialogView = inflater.inflate(R.layout.dialog_delete,
                (ViewGroup) window.getDecorView(), false);
        TextView yesBtn = dialogView.findViewById(R.id.tv_yes);
        View noBtn = dialogView.findViewById(R.id.tv_no);
        contentView = dialogView.findViewById(R.id.tv_content);
        TextView confirmTextView = dialogView.findViewById(R.id.tv_yes);
        yesBtn.setOnClickListener(dialogOnClickListener);
        noBtn.setOnClickListener(this::onNoClick);
        contentView.setText(content);
        confirmTextView.setText(dialogConfirmText);
        setContentView(dialogView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Screen width less 30dp, for example 720px at density 2 gives 660px, with equal gaps on
        // each side because of center gravity.
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30.0F);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Uses the same layout and sizing as the other constructor, but the cancel button calls
     * dialogNoOnClickListener instead of dismissing, so that listener is responsible for closing
     * the dialog.
     */
    public DeleteDialog(@NonNull Context context, String content, String dialogConfirmText,
                        View.OnClickListener dialogYesOnClickListener, View.OnClickListener dialogNoOnClickListener) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Window window = getWindow();
        View dialogView = inflater.inflate(R.layout.dialog_delete,
                (ViewGroup) window.getDecorView(), false);
        TextView yesBtn = dialogView.findViewById(R.id.tv_yes);
        View noBtn = dialogView.findViewById(R.id.tv_no);
        contentView = dialogView.findViewById(R.id.tv_content);
        TextView confirmTextView = dialogView.findViewById(R.id.tv_yes);
        yesBtn.setOnClickListener(dialogYesOnClickListener);
        noBtn.setOnClickListener(dialogNoOnClickListener);
        contentView.setText(content);
        confirmTextView.setText(dialogConfirmText);
        setContentView(dialogView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30.0F);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void onNoClick(View view) {
        this.dismiss();
    }

    /**
     * Changes the alignment of the message text only, for example Gravity.START for long
     * multi-line content; the buttons are untouched.
     */
    public void setGravity(int gravity) {
        contentView.setGravity(gravity);
    }
}
