/*
 * Shows seven weekday checkboxes inside a CustomDialog. Confirm collects the 1-based numbers of
 * the checked boxes as strings, passes them to the listener, and closes the dialog. Cancel only
 * closes.
 */
package com.minonix.rtoyapp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cylebex.enlighten.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the weekdays an alarm repeats on; the listener gets the picked days' numbers, 1 to 7.
 */
public class DaysPickerDialog extends CustomDialog {

    public interface OnSelectCompleteListener {
        void onSelectComplete(String[] days);
    }

    private final CheckBox[] boxes = new CheckBox[7];
    private OnSelectCompleteListener listener;

    public DaysPickerDialog(Context context, boolean[] days) {
        super(context);
        setTitle(R.string.repeat);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] names = context.getResources().getStringArray(R.array.week_days);
        for (int i = 0; i < 7; i++) {
            boxes[i] = new CheckBox(context);
            // Labels come from the week_days array, and any missing label falls back to the day
            // number.
            boxes[i].setText(i < names.length ? names[i] : String.valueOf(i + 1));
            // A null or short days array leaves the days it does not cover unchecked.
            boxes[i].setChecked(days != null && i < days.length && days[i]);
            list.addView(boxes[i]);
        }
        setExtraView(list);
        setCancel(R.string.butn_cancel, null);
        setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<String> picked = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    if (boxes[i].isChecked()) {
                        // For example, with the first and third boxes checked, the listener gets
                        // {"1","3"}; with none checked it gets an empty array.
                        picked.add(String.valueOf(i + 1));
                    }
                }
                if (listener != null) {
                    listener.onSelectComplete(picked.toArray(new String[0]));
                }
                dismiss();
            }
        });
    }

    public void setOnSelectCompleteListener(OnSelectCompleteListener listener) {
        this.listener = listener;
    }
}
