/*
 * Builds a titleless dialog with a DatePicker capped at the current time, above a confirm button.
 * setDefault parses a dashed date into the picker. getYear and getMonth read it back with 1-based
 * months, and getSectionTime formats the same values as zero-padded text. The confirm button only
 * closes the dialog until setConfirm replaces its listener with one that reports BUTTON_POSITIVE
 * first.
 */
package com.minonix.rtoyapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a baby's birthday (no later than today); setDefault takes and getSectionTime gives
 * "yyyy-MM-dd".
 */
public class BirthdayPickerDialog extends Dialog {
    private final DatePicker datePicker;
    private final Button confirm;

    public BirthdayPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        // The max date is taken at construction, so dates after that moment cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        confirm = new Button(context);
        confirm.setText("确定");
        // the picker gives up height first, so the button stays on a short screen
        root.addView(datePicker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(confirm);
        setContentView(root);
        // This default listener is replaced whenever setConfirm is called.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Starts the picker on a "yyyy-MM-dd" date; other text leaves it on today.
     */
    public void setDefault(String date) {
        if (date == null) {
            return;
        }
        // For example, "2015-03-09" splits into three parts and becomes updateDate(2015, 2, 9),
        // because DatePicker months start at 0.
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            return;
        }
        try {
            datePicker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        } catch (IllegalArgumentException e) {
            Calendar now = Calendar.getInstance();
            datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void setConfirm(final DialogInterface.OnClickListener listener) {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(BirthdayPickerDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                // The listener runs before dismiss, so it can still read getSectionTime.
                dismiss();
            }
        });
    }

    public String getSectionTime() {
        // Locale.US keeps the digits ASCII. For example, year 2015, month 3 and day 9 give
        // "2015-03-09".
        return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth(), datePicker.getDayOfMonth());
    }

    public int getYear() {
        return datePicker.getYear();
    }

    /**
     * The month, 1 to 12.
     */
    public int getMonth() {
        return datePicker.getMonth() + 1;
    }
}
