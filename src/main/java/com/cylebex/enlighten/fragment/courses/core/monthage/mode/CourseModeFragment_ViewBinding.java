/*
 * Binds six CourseModeFragment fields to views found by id in an inflated layout: a RecyclerView,
 * a MonthAgeNavigationView, three ImageViews and a ConstraintLayout. The constructor resolves and
 * type-checks each view and stores it on the fragment. unbind releases the fragment and nulls the
 * same six fields, throwing if it runs a second time.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage.mode;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MonthAgeNavigationView;

public final class CourseModeFragment_ViewBinding implements Unbinder {

    public CourseModeFragment target;

    @UiThread
    public CourseModeFragment_ViewBinding(CourseModeFragment target, View source) {
        this.target = target;
        // Any id missing from source, or present with a different class, makes
        // findRequiredViewAsType throw here, naming the field in the message.
        target.rvMonthAgeList = Utils.findRequiredViewAsType(source, R.id.rv_month_age_list, "field 'rvMonthAgeList'", RecyclerView.class);
        target.viewNavi = Utils.findRequiredViewAsType(source, R.id.view_navi, "field 'viewNavi'", MonthAgeNavigationView.class);
        target.ivMonthGuide = Utils.findRequiredViewAsType(source, R.id.iv_month_guide, "field 'ivMonthGuide'", ImageView.class);
        target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
        target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CourseModeFragment target = this.target;
        // target is nulled on the first unbind, so a repeated call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvMonthAgeList = null;
        target.viewNavi = null;
        target.ivMonthGuide = null;
        target.ivMode = null;
        target.ivBackTop = null;
        target.clTop = null;
    }
}
