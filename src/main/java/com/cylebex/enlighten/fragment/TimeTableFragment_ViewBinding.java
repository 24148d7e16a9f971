/*
 * Connects a timetable fragment to its inflated layout. The constructor finds eight views by id
 * and stores them on the fragment, and attaches debounced click listeners on four views that
 * forward to the fragment's navigation methods. unbind reverses both: it clears the fragment
 * fields and removes each listener, keeping the listener views in its own fields so it can reach
 * them after the fragment's fields are gone.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TimeTableFragment_ViewBinding implements Unbinder {
    private TimeTableFragment target;

    /**
     * Held here only so unbind can detach their click listeners; three of them are never stored on
     * the fragment.
     */
    private View contractView;
    private View calenderView;
    private View historyView;
    private View commentView;

    @UiThread
    public TimeTableFragment_ViewBinding(final TimeTableFragment target, View source) {
        this.target = target;

        // A "required" lookup fails with the quoted field description if the id is missing from
        // the layout, so the layout and these ids must change together.
        target.rvCalender = Utils.findRequiredViewAsType(source, R.id.rv_calender, "field 'rvCalender'", RecyclerView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // The contract icon is both a field and a click target, so one lookup serves both and the
        // description names the field and the method.
        contractView = Utils.findRequiredView(source, R.id.iv_contract, "field 'ivContract' and method 'goContract'");
        target.ivContract = contractView;
        // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks
        // before doClick forwards them to the fragment.
        contractView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goContract(view);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'tvNotice'", ImageView.class);
        target.ivNewInclassFeedback = Utils.findRequiredViewAsType(source, R.id.iv_new_inclass_feedback, "field 'ivNewInclassFeedback'", ImageView.class);

        // The calendar, history and comment views are click targets only; the fragment keeps no
        // field for them.
        calenderView = Utils.findRequiredView(source, R.id.ll_calender, "method 'goCalender'");
        calenderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goCalender(view);
            }
        });
        historyView = Utils.findRequiredView(source, R.id.iv_history, "method 'goHistoryCourse'");
        historyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goHistoryCourse(view);
            }
        });
        commentView = Utils.findRequiredView(source, R.id.iv_comment, "method 'goToComment'");
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // goToComment takes no argument, unlike the other three handlers, which receive
                // the clicked view.
                target.goToComment();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeTableFragment target = this.target;
        // unbind may run only once; the target is cleared first so a repeated call fails instead
        // of touching stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCalender = null;
        target.tvMonth = null;
        target.llTitle = null;
        target.ivContract = null;
        target.mViewPager = null;
        target.magicIndicator = null;
        target.tvNotice = null;
        target.ivNewInclassFeedback = null;

        // Removing each listener stops it from keeping the fragment reachable through the view;
        // the view references are dropped after that.
        contractView.setOnClickListener(null);
        contractView = null;
        calenderView.setOnClickListener(null);
        calenderView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
