/*
 * Builds a titleless dialog docked to the bottom of the screen and stretched to full width. It
 * holds a column of caller-supplied option views above a cancel row. addOptionItems appends rows
 * and replaces each view's click listener with one that closes the dialog and then runs that
 * item's listener.
 */
package com.minonix.rtoyapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A sheet of option rows at the bottom of the screen, with an optional cancel row; a tap on a row
 * runs its listener and closes the sheet.
 */
public class BottomOptionDialog extends Dialog {

    /**
     * Pairs a row view with its action. The view's own click listener is overwritten when the item
     * is added.
     */
    public static class OptionItem {
        final View view;
        final View.OnClickListener listener;

        public OptionItem(View view, View.OnClickListener listener) {
            this.view = view;
            this.listener = listener;
        }
    }

    private final LinearLayout options;
    private final TextView cancel;

    public BottomOptionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        // 14 dp converted to pixels with the screen density.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(options);
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        // Full width and bottom gravity make the dialog read as a bottom sheet.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void addOptionItems(List<OptionItem> items) {
        // Each call appends rows below any added earlier. A view can have only one parent, so the
        // same view cannot be added twice.
        for (final OptionItem item : items) {
            options.addView(item.view);
            item.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the action runs, and a null listener just closes
                    // it.
                    dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(v);
                    }
                }
            });
        }
    }

    public void setShowCancel(boolean show) {
        // GONE removes the cancel row from the layout, not just from sight.
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
