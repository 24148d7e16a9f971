// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A year / month / day picker kept inside the builder's date range. Changing the year or month
 * refills the wheels after it with the months and days that exist and lie in the range.
 */
public class TimePickerView extends BasePickerView {
    private final int startYear, startMonth, startDay, endYear, endMonth, endDay;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    private final WheelView wvYear, wvMonth, wvDay;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, 3);
        Calendar start = pickerOptions.startDate;
        Calendar end = pickerOptions.endDate;
        startYear = start == null ? 1900 : start.get(Calendar.YEAR);
        startMonth = start == null ? 1 : start.get(Calendar.MONTH) + 1;
        startDay = start == null ? 1 : start.get(Calendar.DAY_OF_MONTH);
        endYear = end == null ? 2100 : end.get(Calendar.YEAR);
        endMonth = end == null ? 12 : end.get(Calendar.MONTH) + 1;
        endDay = end == null ? 31 : end.get(Calendar.DAY_OF_MONTH);
        wvYear = wheels.get(0);
        wvMonth = wheels.get(1);
        wvDay = wheels.get(2);
        for (int y = startYear; y <= endYear; y++) years.add(y);
        wvYear.setAdapter(new ArrayWheelAdapter<>(labelled(years, "年")));
        wvYear.setOnItemSelectedListener(index -> refill(years.get(index), selected(months, wvMonth), selected(days, wvDay), true));
        wvMonth.setOnItemSelectedListener(index -> refill(selected(years, wvYear), months.get(index), selected(days, wvDay), true));
        wvDay.setOnItemSelectedListener(index -> dateChanged());
        Calendar now = Calendar.getInstance();
        refill(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), false);
    }

    private static List<String> labelled(List<Integer> values, String label) {
        List<String> out = new ArrayList<>(values.size());
        for (Integer v : values) out.add(v + label);
        return out;
    }

    private static int selected(List<Integer> values, WheelView wheel) {
        return values.get(Math.min(wheel.getCurrentItem(), values.size() - 1));
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Moves the wheels to the nearest date in range to year-month-day and refills months and days.
     * The change listener hears only of changes the user made (fromUser).
     */
    private void refill(int year, int month, int day, boolean fromUser) {
        year = Math.max(startYear, Math.min(endYear, year));
        int firstMonth = year == startYear ? startMonth : 1;
        int lastMonth = year == endYear ? endMonth : 12;
        month = Math.max(firstMonth, Math.min(lastMonth, month));
        int firstDay = year == startYear && month == startMonth ? startDay : 1;
        int lastDay = Math.min(daysIn(year, month), year == endYear && month == endMonth ? endDay : 31);
        day = Math.max(firstDay, Math.min(lastDay, day));
        months.clear();
        for (int m = firstMonth; m <= lastMonth; m++) months.add(m);
        days.clear();
        for (int d = firstDay; d <= lastDay; d++) days.add(d);
        wvMonth.setAdapter(new ArrayWheelAdapter<>(labelled(months, "月")));
        wvDay.setAdapter(new ArrayWheelAdapter<>(labelled(days, "日")));
        wvYear.setCurrentItem(years.indexOf(year));
        wvMonth.setCurrentItem(months.indexOf(month));
        wvDay.setCurrentItem(days.indexOf(day));
        if (fromUser) dateChanged();
    }

    private void dateChanged() {
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selected(years, wvYear), selected(months, wvMonth) - 1, selected(days, wvDay));
        return c.getTime();
    }

    /** Shows the date of the calendar on the wheels, moved into the range if it lies outside. */
    public void setDate(Calendar date) {
        Calendar c = date == null ? Calendar.getInstance() : date;
        refill(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), false);
    }

    /** Hands the wheels' date to the select listener. */
    public void returnData() {
        onSubmit(null);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView != null ? clickView : contentContainer);
        }
    }
}
