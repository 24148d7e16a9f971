/*
 * Builds a titleless dialog as a vertical column: an optional title, a message, a slot for extra
 * views, and a row with cancel and confirm. Each button stays hidden until it is given text. A tap
 * calls the button's listener with the matching BUTTON_ constant and then closes the dialog. The
 * dismiss override can turn a close into a one-time cancel, so cancel listeners fire too.
 */
package com.minonix.rtoyapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.minonix.rtoyapp.utils.Util;

/**
 * A message dialog with a title, a message and up to two buttons.
 */
public class CustomDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView confirmView;
    private final TextView cancelView;
    private boolean cannotClose;
    /**
     * A one-shot switch read by dismiss; it is cleared after it is used once.
     */
    private boolean dismissIsCancel;
    private final LinearLayout root;

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Util.dip2px(context, 16);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = new TextView(context);
        confirmView = new TextView(context);
        // Width 0 with weight 1 splits the row evenly between the two buttons, with cancel on the
        // left.
        for (TextView button : new TextView[]{cancelView, confirmView}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(pad, pad / 2, pad, pad / 2);
            button.setVisibility(View.GONE);
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // An empty or null title hides the view, so no blank gap is left above the message.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setMessage(int messageId) {
        messageView.setText(messageId);
    }

    /**
     * Puts a view of the subclass's own between the message and the buttons.
     */
    protected void setExtraView(View view) {
        // Each view is inserted right after the message, so when this is called several times, the
        // newest view sits above the older ones.
        root.addView(view, root.indexOfChild(messageView) + 1);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setMessageLeftGravity() {
        setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void setConfirm(int textId, DialogInterface.OnClickListener listener) {
        setConfirm(getContext().getString(textId), listener);
    }

    public void setConfirm(String text, DialogInterface.OnClickListener listener) {
        setButton(confirmView, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setCancel(int textId, DialogInterface.OnClickListener listener) {
        setCancel(getContext().getString(textId), listener);
    }

    /**
     * A null text leaves the cancel button hidden.
     */
    public void setCancel(String text, DialogInterface.OnClickListener listener) {
        setButton(cancelView, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    private void setButton(TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
        button.setText(text);
        // A null text hides the button but still installs the click listener.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and gets this dialog together with which.
                if (listener != null) {
                    listener.onClick(CustomDialog.this, which);
                }
                dismiss();
            }
        });
    }

    /**
     * When set, neither the back key nor a touch outside closes the dialog.
     */
    public void setCannotClose(boolean cannotClose) {
        this.cannotClose = cannotClose;
        setCancelable(!cannotClose);
        setCanceledOnTouchOutside(!cannotClose);
    }

    public void setDismissIsCancel(boolean dismissIsCancel) {
        this.dismissIsCancel = dismissIsCancel;
    }

    @Override
    public void dismiss() {
        // Dialog.cancel calls dismiss itself, so the flag is cleared first to make that inner call
        // a plain dismiss rather than a loop. A dialog that is not showing is dismissed normally.
        if (dismissIsCancel && isShowing()) {
            dismissIsCancel = false;
            cancel();
            return;
        }
        super.dismiss();
    }
}
