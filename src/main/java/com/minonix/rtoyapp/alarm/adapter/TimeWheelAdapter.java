/*
 * Draws the rows of one hour or minute picker wheel, with 24 or 60 items depending on the mode
 * given to setMode. setMode must be called before the wheel uses the adapter, because mode 0
 * yields no items and sets no text. The owning screen calls notifyDataChangedEventStart when
 * scrolling begins and notifyDataChangedEventFilish when it ends. The scrolling flag set by those
 * calls makes getItem draw every row grey and small during a scroll, and highlight only the
 * wheel's current item once it stops.
 */
package com.minonix.rtoyapp.alarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.spinnerwheel.AbstractWheel;
import com.minonix.rtoyapp.spinnerwheel.adapters.AbstractWheelTextAdapter;
import com.minonix.rtoyapp.utils.Util;

public class TimeWheelAdapter extends AbstractWheelTextAdapter {
    public static final int MODE_HOUR = 1;
    public static final int MODE_MIN = 2;
    private Context context;
    private AbstractWheel wheel;
    private int mode;
    /**
     * True between the start and finish calls. While it is set, no row is highlighted.
     */
    private boolean scrolling = false;

    public TimeWheelAdapter(Context context, AbstractWheel wheel) {
        super(context, R.layout.item_time_picker, 0);
        this.wheel = wheel;
        this.context = context;
    }

    public void notifyDataChangedEventFilish() {
        scrolling = false;
        super.notifyDataChangedEvent();
    }

    public void notifyDataChangedEventStart() {
        scrolling = true;
        super.notifyDataChangedEvent();
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        TextView textView = (TextView) view.findViewById(R.id.text);
        TextView descTV = (TextView) view.findViewById(R.id.desc);

        // The row text is set here directly, which is why getItemText returns an empty string.
        if (mode == MODE_HOUR) {
            textView.setText(Util.processTimeNumer(index));
            descTV.setText(R.string.format_hour);
        } else if (mode == MODE_MIN) {
            textView.setText(Util.processMinNumer(index));
            descTV.setText(R.string.format_minute);
        }
        // The wheel's current item is read only when a row is drawn, so the highlight moves only
        // when a notify call forces a redraw.
        if (!scrolling && index == wheel.getCurrentItem()) {
            textView.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
            textView.setTextSize(18);
            descTV.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
            descTV.setTextSize(18);
            descTV.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.input_hint_color));
            textView.setTextSize(14);
            descTV.setTextColor(context.getResources().getColor(R.color.input_hint_color));
            descTV.setTextSize(14);
            descTV.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public int getItemsCount() {
        if (mode == MODE_HOUR) {
            return 24;
        } else if (mode == MODE_MIN) {
            return 60;
        }
        return 0;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return "";
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
