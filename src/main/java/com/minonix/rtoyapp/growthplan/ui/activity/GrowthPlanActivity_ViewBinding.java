/*
 * Connects GrowthPlanActivity's view fields and click handler to the layout. The constructor finds
 * each required view by id under the source view, casts it to the field's type and stores it on
 * the activity. The profile image and the top container both forward clicks to onViewClick through
 * DebouncingOnClickListener. unbind undoes this, nulling the activity's fields and detaching both
 * listeners. It may run once; a second call throws.
 */
package com.minonix.rtoyapp.growthplan.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.view.Triangle;
import com.minonix.rtoyapp.view.CircleImageView;

public class GrowthPlanActivity_ViewBinding implements Unbinder {
    private GrowthPlanActivity target;

    /**
     * Kept so unbind can detach the click listeners it attached.
     */
    private View profileImageView;
    private View topContainerView;

    @UiThread
    public GrowthPlanActivity_ViewBinding(GrowthPlanActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowthPlanActivity_ViewBinding(final GrowthPlanActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field if the id is missing or its view is of another
        // type; the quoted text only feeds that message.
        target.barChartLayout = Utils.findRequiredViewAsType(source, R.id.bar_chart_item_layout, "field 'barChartLayout'", LinearLayout.class);
        target.mLlRadar = Utils.findRequiredViewAsType(source, R.id.ll_radar, "field 'mLlRadar'", LinearLayout.class);
        target.mRadarChart = Utils.findRequiredViewAsType(source, R.id.radarchart, "field 'mRadarChart'", RadarChart.class);
        target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", Triangle.class);
        target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", ScrollView.class);
        target.mLlResource = Utils.findRequiredViewAsType(source, R.id.ll_resource, "field 'mLlResource'", LinearLayout.class);
        target.mTvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_growth_special, "field 'mTvSpecial'", TextView.class);
        target.mTvEarlyEdu = Utils.findRequiredViewAsType(source, R.id.tv_earyly_edu, "field 'mTvEarlyEdu'", TextView.class);
        target.mTvRadarDes = Utils.findRequiredViewAsType(source, R.id.tv_radar_tes, "field 'mTvRadarDes'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        // The profile image is both a field and a click source, so it is found once, then cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.profile_image, "field 'mCircleImageAvatar' and method 'onViewClick'");
        target.mCircleImageAvatar = Utils.castView(view, R.id.profile_image, "field 'mCircleImageAvatar'", CircleImageView.class);
        profileImageView = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession, so rapid taps
        // reach onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mLlGrowthPlan = Utils.findRequiredViewAsType(source, R.id.ll_growth_plan, "field 'mLlGrowthPlan'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
        // The top container has only a click handler and no field, so just this class keeps a
        // reference to it.
        topContainerView = Utils.findRequiredView(source, R.id.top_container, "method 'onViewClick'");
        topContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthPlanActivity target = this.target;
        // Clearing target first makes a second unbind fail at once with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barChartLayout = null;
        target.mLlRadar = null;
        target.mRadarChart = null;
        target.triangle = null;
        target.myScroll = null;
        target.mLlResource = null;
        target.mTvSpecial = null;
        target.mTvEarlyEdu = null;
        target.mTvRadarDes = null;
        target.mTvName = null;
        target.mTvAge = null;
        target.mCircleImageAvatar = null;
        target.mLlGrowthPlan = null;
        target.emptyLayout = null;
        target.errorMsg = null;

        // Detaching the listeners stops the views from holding this binding's anonymous listeners,
        // which reference the activity.
        profileImageView.setOnClickListener(null);
        profileImageView = null;
        topContainerView.setOnClickListener(null);
        topContainerView = null;
    }
}
