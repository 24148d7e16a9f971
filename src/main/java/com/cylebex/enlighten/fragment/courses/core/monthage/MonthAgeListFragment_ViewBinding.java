/*
 * Connects a MonthAgeListFragment's view fields to the views inside its inflated layout, and later
 * detaches them. The constructor looks up six ids in the source view, checks each against its
 * expected class and stores it on the fragment. unbind drops the fragment reference and nulls
 * those same six fields. The constructor must run before unbind, and unbind is meant to be called
 * only once per binding.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class MonthAgeListFragment_ViewBinding implements Unbinder {

    public MonthAgeListFragment target;

    @UiThread
    public MonthAgeListFragment_ViewBinding(MonthAgeListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // source or the view has a different class, so a layout lacking any of these six views
        // fails at bind time.
        target.tvMonthAge = Utils.findRequiredViewAsType(source, R.id.tv_month_age, "field 'tvMonthAge'", TextView.class);
        target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        target.lottieSwitchMode = Utils.findRequiredViewAsType(source, R.id.lottie_anim_switch_mode, "field 'lottieSwitchMode'", LottieAnimationView.class);
        target.tvLottieDesc = Utils.findRequiredViewAsType(source, R.id.tv_lottie_desc, "field 'tvLottieDesc'", TextView.class);
        target.llSwitchLoading = Utils.findRequiredViewAsType(source, R.id.ll_switch_loading, "field 'llSwitchLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MonthAgeListFragment target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so target is already null for
        // any later unbind call.
        this.target = null;
        target.tvMonthAge = null;
        target.itvBack = null;
        target.clTop = null;
        target.lottieSwitchMode = null;
        target.tvLottieDesc = null;
        target.llSwitchLoading = null;
    }
}
