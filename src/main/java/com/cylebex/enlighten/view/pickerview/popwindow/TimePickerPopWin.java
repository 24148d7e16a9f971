/*
 * A PopupWindow created only through Builder.build. The constructor builds a title bar with
 * cancel, title and confirm, plus three NumberPickers set to the current time. Confirm calls
 * confirm() and then dismisses. confirm() turns the 12-hour choice into the next matching moment
 * and hands it to the listener. showPopWin anchors the popup at the bottom of the activity's decor
 * view.
 */
package com.cylebex.enlighten.view.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Bottom popup for picking a time of day: half of the day (上午/下午), hour 1-12 and minute,
 * starting at the current time. Confirming hands the choice to the listener; millis is the next
 * moment with that time, as a decimal string.
 */
public class TimePickerPopWin extends PopupWindow {

    public interface OnTimePickListener {
        /**
         * hour is 1 to 12 as shown, minute is 0 to 59, amOrPm is the picked MERIDIANS label, and
         * millis is epoch milliseconds.
         */
        void onTimePickCompleted(int hour, int minute, String amOrPm, String millis);
    }

    /**
     * Each index equals a meridianPicker value: 0 is AM and 1 is PM.
     */
    private static final String[] MERIDIANS = {"上午", "下午"};

    private final NumberPicker meridianPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final OnTimePickListener listener;

    private TimePickerPopWin(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp scaled by density; a density of 3 gives 48 px.
        int padding = Math.round(16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnCancel = createButton(context, builder.textCancel, padding);
        TextView btnTitle = new TextView(context);
        btnTitle.setText(builder.textTitle);
        btnTitle.setGravity(Gravity.CENTER);
        btnTitle.setTextColor(Color.parseColor("#333333"));
        TextView btnConfirm = createButton(context, builder.textConfirm, padding);
        btnConfirm.setTextColor(Color.parseColor("#FB8E33"));
        titleBar.addView(btnCancel);
        titleBar.addView(btnTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(btnConfirm);
        root.addView(titleBar);

        LinearLayout containerPicker = new LinearLayout(context);
        containerPicker.setOrientation(LinearLayout.HORIZONTAL);
        containerPicker.setPadding(padding, 0, padding, padding);
        meridianPicker = createPicker(context, 0, 1);
        // The picker still holds 0 or 1 but shows these labels instead.
        meridianPicker.setDisplayedValues(MERIDIANS);
        hourPicker = createPicker(context, 1, 12);
        minutePicker = createPicker(context, 0, 59);
        // Minutes are zero-padded: 5 shows as "05".
        minutePicker.setFormatter(value -> value < 10 ? "0" + value : String.valueOf(value));
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        containerPicker.addView(meridianPicker, pickerParams);
        // Each picker gets its own copy of the params, so the three never share one LayoutParams
        // object.
        containerPicker.addView(hourPicker, new LinearLayout.LayoutParams(pickerParams));
        containerPicker.addView(minutePicker, new LinearLayout.LayoutParams(pickerParams));
        root.addView(containerPicker);

        Calendar now = Calendar.getInstance();
        // Calendar.HOUR runs 0 to 11, so 0 is shown as 12. For example, 12:30 PM reads HOUR 0 with
        // PM and appears as 下午 12:30.
        meridianPicker.setValue(now.get(Calendar.AM_PM) == Calendar.AM ? 0 : 1);
        int hour = now.get(Calendar.HOUR);
        hourPicker.setValue(hour == 0 ? 12 : hour);
        minutePicker.setValue(now.get(Calendar.MINUTE));

        btnCancel.setOnClickListener(v -> dismiss());
        // The choice is reported before the popup closes.
        btnConfirm.setOnClickListener(v -> {
            confirm();
            dismiss();
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView createButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor("#999999"));
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private static NumberPicker createPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocking descendant focus keeps the pickers' text fields from taking focus.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private void confirm() {
        // Without a listener, confirming only dismisses.
        if (listener == null) {
            return;
        }
        int hour = hourPicker.getValue();
        int minute = minutePicker.getValue();
        String amOrPm = MERIDIANS[meridianPicker.getValue()];
        Calendar target = Calendar.getInstance();
        // 12 becomes 0 to fit Calendar.HOUR's 0 to 11 range, so 12 with 下午 is noon.
        target.set(Calendar.HOUR, hour % 12);
        target.set(Calendar.AM_PM, meridianPicker.getValue() == 0 ? Calendar.AM : Calendar.PM);
        target.set(Calendar.MINUTE, minute);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        // A time already past today moves to tomorrow. At 15:00, picking 上午 9:00 yields 09:00 the
        // next day.
        if (target.getTimeInMillis() < System.currentTimeMillis()) {
            target.add(Calendar.DAY_OF_YEAR, 1);
        }
        listener.onTimePickCompleted(hour, minute, amOrPm, String.valueOf(target.getTimeInMillis()));
    }

    /**
     * Shows the popup at the bottom of activity's window.
     */
    public void showPopWin(Activity activity) {
        // Nothing is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View parent = activity.getWindow().getDecorView();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnTimePickListener listener;
        /**
         * The default labels are 取消 for cancel and 确定 for confirm. The title defaults to empty.
         */
        private String textCancel = "取消";
        private String textConfirm = "确定";
        private String textTitle = "";

        public Builder(Context context, OnTimePickListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public TimePickerPopWin build() {
            return new TimePickerPopWin(this);
        }
    }
}
