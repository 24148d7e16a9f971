/*
 * Binds CenterTimeTableFragment's view fields to views found by id under the given root, and wires
 * the error and center-name views to retry and switchCenter. The constructor throws if any
 * required id is missing. unbind undoes all of this exactly once by nulling the fields and
 * detaching both click listeners.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CenterTimeTableFragment_ViewBinding implements Unbinder {
    private CenterTimeTableFragment target;

    /**
     * Kept so unbind can detach their listeners after the fragment's fields are nulled.
     */
    private View errorView;
    private View centerNameView;

    @UiThread
    public CenterTimeTableFragment_ViewBinding(final CenterTimeTableFragment target, View source) {
        this.target = target;

        View view;
        target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
        target.ivDropDown = Utils.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown'");
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
        target.error = view;
        errorView = view;
        // The debouncing listener ignores taps that follow too quickly after one already handled,
        // so retry is not fired twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retry(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_center_name, "field 'llCenterName' and method 'switchCenter'");
        target.llCenterName = view;
        centerNameView = view;
        // Same debouncing for the picker, so a double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCenter(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CenterTimeTableFragment target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCenterName = null;
        target.ivDropDown = null;
        target.rvCourse = null;
        target.swipeRefreshLayout = null;
        target.empty = null;
        target.tvEmpty = null;
        target.error = null;
        target.llCenterName = null;

        // Uses the references kept here, since the fragment's fields were already cleared above.
        errorView.setOnClickListener(null);
        errorView = null;
        centerNameView.setOnClickListener(null);
        centerNameView = null;
    }
}
