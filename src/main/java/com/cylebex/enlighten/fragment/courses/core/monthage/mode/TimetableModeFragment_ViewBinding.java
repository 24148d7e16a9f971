/*
 * Binds five TimetableModeFragment fields to views located by id in an inflated layout: a
 * RecyclerView, a MonthAgeWeekNavigationView and three ImageViews. The constructor finds and
 * type-checks each one and stores it on the fragment. unbind releases the fragment and clears
 * those five fields, and may run only once.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage.mode;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MonthAgeWeekNavigationView;

public final class TimetableModeFragment_ViewBinding implements Unbinder {

    public TimetableModeFragment target;

    @UiThread
    public TimetableModeFragment_ViewBinding(TimetableModeFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if source lacks the id or the view is
        // not of the requested class.
        target.rvMonthAgeList = Utils.findRequiredViewAsType(source, R.id.rv_month_age_list, "field 'rvMonthAgeList'", RecyclerView.class);
        target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        target.navigationTop = Utils.findRequiredViewAsType(source, R.id.navigation_top, "field 'navigationTop'", MonthAgeWeekNavigationView.class);
        target.ivMonthGuide = Utils.findRequiredViewAsType(source, R.id.iv_month_guide, "field 'ivMonthGuide'", ImageView.class);
        target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    }

    @Override
    public void unbind() {
        TimetableModeFragment target = this.target;
        // A binding already unbound has a null target, so a second unbind throws rather than
        // clearing anything.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvMonthAgeList = null;
        target.ivBackTop = null;
        target.navigationTop = null;
        target.ivMonthGuide = null;
        target.ivMode = null;
    }
}
