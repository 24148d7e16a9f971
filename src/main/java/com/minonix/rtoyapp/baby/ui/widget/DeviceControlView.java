/*
 * Builds a device control panel from a layout and sends each tap to a DeviceControlListener or a
 * separate click listener. The host pushes device state in through the setters, and those only
 * change icons and text. Clicks read the stored light and child-lock flags to choose which
 * listener method to call. Tapping power opens a BottomOptionDialog whose generated option views
 * get this view as their listener, so the dialog choices and the panel buttons share one switch in
 * onClick.
 */
package com.minonix.rtoyapp.baby.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.alarm.ui.activity.AlarmListActivity;
import com.minonix.rtoyapp.common.dialog.BottomOptionDialog;
import com.minonix.rtoyapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class DeviceControlView extends RelativeLayout implements View.OnClickListener {
    ImageView lightIcon;
    ImageView childLockIcon;
    TextView  timerText;
    ImageView powerIcon;
    ImageView alarmIcon;
    TextView tvVolume;

    /**
     * Mirrors of state set from outside. A click never flips them itself, so the icon and the next
     * toggle direction change only after the host calls setIsOpenOfLight or setChildLock.
     */
    private boolean lightOn = false;
    private boolean childLockOn = false;
    private DeviceControlListener deviceControlListener;

    /**
     * Holds the nested OnClickListener type, not View.OnClickListener. It is used only for the
     * volume tap.
     */
    private OnClickListener clickListener;

    public static final String TAG = "DeviceControlView";

    public DeviceControlView(Context context) {
        this(context, null);
    }

    public DeviceControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view makes the layout's children children of this RelativeLayout, so
        // the findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.view_device_control, this, true);
        lightIcon = (ImageView) findViewById(R.id.iv_light);
        childLockIcon = (ImageView) findViewById(R.id.iv_child_lock);
        timerText = (TextView) findViewById(R.id.timer_tv);
        powerIcon = (ImageView) findViewById(R.id.iv_power);

        // The power, child lock, light and volume containers get the listener, but for the alarm
        // the icon itself does. That is why onClick matches R.id.iv_alarm rather than a container
        // id.
        findViewById(R.id.power).setOnClickListener(this);
        findViewById(R.id.child_lock).setOnClickListener(this);
        findViewById(R.id.light).setOnClickListener(this);
        findViewById(R.id.volume).setOnClickListener(this);
        alarmIcon = (ImageView) findViewById(R.id.iv_alarm);
        alarmIcon.setOnClickListener(this);
        tvVolume =  (TextView) findViewById(R.id.tvVolume);
    }

    /**
     * Shows the value as a percentage, with no clamping. For example, 45 becomes "45%".
     */
    public void setVolume(int mVolume) {
        tvVolume.setText(mVolume + "%");
    }

    public static interface DeviceControlListener {
        void onTurnOnLight();

        void onTurnOffLight();

        void onTurnOnChildLock();

        void onTurnOffChildLock();

        /**
         * From onClick, timer is either the target shutdown time in seconds since midnight or 0
         * for an immediate shutdown.
         */
        void onShutdown(int timer);

        void onCancelShutdown();

        void onRestart();

        void onChangeVolume(int volume);
    }

    /**
     * Returns one and a half quarters of the screen width. For 1080 px, x = 270 and the result is
     * 270 + 135 = 405.
     */
    private int getMiddleX() {
        int x = (int) (DensityUtil.getWidthInPx(getContext()) / 4.0f);
        return x + (x / 2);
    }

    public void setDeviceControlListener(DeviceControlListener listener) {
        this.deviceControlListener = listener;
    }

    public void setIsOpenOfLight(boolean isOpen) {
        this.lightOn = isOpen;
        lightIcon.setSelected(lightOn);
    }

    /**
     * Takes a time in seconds and shows it as HH:MM, dropping the seconds. For example, 5430 gives
     * h = 1 and m = (5430 - 3600) / 60 = 30, so "01:30". Zero or a negative value clears the power
     * icon and shows the shutdown label. Nothing wraps at midnight, so 86400 or more shows 24
     * hours or above.
     */
    public void setTimeAlarm(int timer) {
        if (timer > 0) {
            int h = timer / 3600;
            int m = (timer - h * 3600) / 60;
            timerText.setText((h < 10 ? "0" : "") + h + ":" + (m < 10 ? "0" : "") + m);
            powerIcon.setSelected(true);
        } else {
            powerIcon.setSelected(false);
            timerText.setText(R.string.timer_shutdown);
        }
    }

    public void setChildLock(boolean isOpen) {
        this.childLockOn = isOpen;
        childLockIcon.setSelected(childLockOn);
    }

    public void setTimerSelected(boolean isTimer) {
        alarmIcon.setSelected(isTimer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.power:
                // The seven options are rebuilt on every power tap. Each one is a TextView with
                // its own option id and this view as its listener, so the choice comes back into
                // this switch.
                BottomOptionDialog dialog = new BottomOptionDialog(getContext());
                ArrayList<BottomOptionDialog.OptionItem> optionItems = new ArrayList<>();
                optionItems.add(new BottomOptionDialog.OptionItem(createOptionItem(getContext()
                    .getString(R.string.shutdown_min, 10), R.id.option_item_10min), this));
                optionItems.add(new BottomOptionDialog.OptionItem(createOptionItem(getContext()
                    .getString(R.string.shutdown_min, 20), R.id.option_item_20min), this));
                optionItems.add(new BottomOptionDialog.OptionItem(createOptionItem(getContext()
                    .getString(R.string.shutdown_min, 30), R.id.option_item_30min), this));
                optionItems.add(new BottomOptionDialog.OptionItem(createOptionItem(getContext()
                    .getString(R.string.shutdown_min, 60), R.id.option_item_60min), this));
                optionItems.add(new BottomOptionDialog.OptionItem(createOptionItem(getContext().getString(R.string.restart),
                    R.id.option_item_restart), this));
                optionItems.add(new BottomOptionDialog.OptionItem(createOptionItem(getContext().getString(R.string.shutdown_now),
                    R.id.option_item_shutdown), this));
                optionItems.add(new BottomOptionDialog.OptionItem(createOptionItem(getContext().getString(R.string.cancel_shutdwon_alarm),
                    R.id.option_item_cancel), this));
                dialog.addOptionItems(optionItems);
                dialog.setShowCancel(false);
                dialog.show();
                break;
            case R.id.option_item_cancel:
                if (this.deviceControlListener != null) {
                    this.deviceControlListener.onCancelShutdown();
                }
                break;
            case R.id.option_item_10min:
            case R.id.option_item_20min:
            case R.id.option_item_30min:
            case R.id.option_item_60min:
                // The target is the current wall-clock time plus the chosen delay, without
                // wrapping past midnight. For example, 23:55:10 with 10 minutes gives 86110 + 600
                // = 86710.
                Calendar calendar = Calendar.getInstance();
                int h = calendar.get(Calendar.HOUR_OF_DAY);
                int m = calendar.get(Calendar.MINUTE);
                int s = calendar.get(Calendar.SECOND);
                int seconds = 0;
                switch (v.getId()) {
                    case R.id.option_item_10min:
                        seconds = 10 * 60;
                        break;
                    case R.id.option_item_20min:
                        seconds = 20 * 60;
                        break;
                    case R.id.option_item_30min:
                        seconds = 30 * 60;
                        break;
                    case R.id.option_item_60min:
                        seconds = 60 * 60;
                        break;
                }

                // shutdown time as seconds since midnight
                int timer = h * 3600 + m * 60 + s + seconds;

                Log.d(TAG, h + ":" + m + ":" + s + " timer:" + timer);

                if (this.deviceControlListener != null) {
                    this.deviceControlListener.onShutdown(timer);
                }
                break;
            case R.id.option_item_shutdown:
                if (this.deviceControlListener != null) {
                    // Passing 0 asks for an immediate shutdown. This matches setTimeAlarm, which
                    // treats 0 as no timer.
                    this.deviceControlListener.onShutdown(0);
                }
                break;
            case R.id.option_item_restart:
                if (this.deviceControlListener != null) {
                    this.deviceControlListener.onRestart();
                }
                break;
            case R.id.light:
                if (this.deviceControlListener != null) {
                    // The stored flag decides the direction: if the light is recorded as on, the
                    // tap asks to turn it off.
                    if (lightOn) {
                        this.deviceControlListener.onTurnOffLight();
                    } else {
                        this.deviceControlListener.onTurnOnLight();
                    }
                }
                break;
            case R.id.child_lock:
                if (this.deviceControlListener != null) {
                    if (childLockOn) {
                        this.deviceControlListener.onTurnOffChildLock();
                    } else {
                        this.deviceControlListener.onTurnOnChildLock();
                    }
                }
                break;
            case R.id.iv_alarm:
                // Launching for a result needs an Activity. If the view was built with any other
                // Context, the alarm tap does nothing.
                if (getContext() instanceof Activity) {
                    AlarmListActivity.launch((Activity) getContext(), REQUEST_CODE_ALARM);
                }
                break;
            case R.id.volume:
                // Volume taps are only handed to clickListener. The DeviceControlListener's
                // onChangeVolume is not called here.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Builds one dialog row with centred text and equal padding on all sides.
     */
    private TextView createOptionItem(String text, int id) {
        TextView textView = new TextView(getContext());
        textView.setBackgroundColor(getResources().getColor(R.color.white));
        textView.setText(text);
        textView.setId(id);
        // getDimension already returns pixels, so the size is set in px units to avoid scaling it
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f17));
        textView.setTextColor(getResources().getColor(R.color.input_color));
        int padding = (int)getResources().getDimension(R.dimen.option_item_padding);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Request code used when launching the alarm list. The host activity's result handling must
     * match it.
     */
    public static final int REQUEST_CODE_ALARM = 25;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Since this nested type shares the name of View.OnClickListener, the unqualified
     * OnClickListener inside this class refers to it.
     */
    public interface OnClickListener {
        void onClick(View v);
    }
}
