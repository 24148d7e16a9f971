/*
 * Connects a ReserveCourseDialog's view fields and close handler to views found by id under a
 * source view, and undoes that on unbind. The constructor assigns each TextView field and routes
 * the close icon's clicks to onClose through a debouncing listener; unbind nulls those fields and
 * detaches the listener. The binding may be unbound only once.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ReserveCourseDialog_ViewBinding implements Unbinder {
    private ReserveCourseDialog target;

    /**
     * Kept so unbind can remove the click listener it set on the close icon.
     */
    private View closeView;

    @UiThread
    public ReserveCourseDialog_ViewBinding(ReserveCourseDialog target) {
        // With no source given, the dialog's window decor view is searched, so the content view
        // must already be attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveCourseDialog_ViewBinding(final ReserveCourseDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or the view is
        // not a TextView.
        target.tvCourseCode = Utils.findRequiredViewAsType(source, R.id.tv_course_code, "field 'tvCourseCode'", TextView.class);
        target.tvCourseTheme = Utils.findRequiredViewAsType(source, R.id.tv_course_theme, "field 'tvCourseTheme'", TextView.class);
        target.tvSubTitleAge = Utils.findRequiredViewAsType(source, R.id.tv_subtilte_age, "field 'tvSubTitleAge'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tvDirector'", TextView.class);
        target.tvCourseThemeContent = Utils.findRequiredViewAsType(source, R.id.tv_course_theme_content, "field 'tvCourseThemeContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        closeView = view;
        // The debouncing listener ignores quick repeat taps, so one press dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveCourseDialog target = this.target;
        // Clearing target first makes any second unbind hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseCode = null;
        target.tvCourseTheme = null;
        target.tvSubTitleAge = null;
        target.tvTime = null;
        target.tvDirector = null;
        target.tvCourseThemeContent = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
