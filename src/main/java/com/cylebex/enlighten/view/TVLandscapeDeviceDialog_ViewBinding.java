/*
 * Binds the three annotated views of TVLandscapeDeviceDialog and its help-link click under a given
 * root, and clears them in unbind. ButterKnife.bind(this, contentView) uses the two-argument
 * constructor. The one-argument form searches the decor view. The binding cannot be used after
 * unbind.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class TVLandscapeDeviceDialog_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    private TVLandscapeDeviceDialog target;

    /**
     * Held only so unbind can remove its listener.
     */
    private View tvQuestionView;

    @UiThread
    public TVLandscapeDeviceDialog_ViewBinding(TVLandscapeDeviceDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TVLandscapeDeviceDialog_ViewBinding(final TVLandscapeDeviceDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing from
        // source or the view has another class.
        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
        target.tvNoDevice = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'tvNoDevice'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onTvQuestionClick'");
        tvQuestionView = view;
        // Repeat clicks are dropped until the debouncer re-enables, so one burst of taps calls
        // onTvQuestionClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvQuestionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TVLandscapeDeviceDialog target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDevice = null;
        target.tvNoDevice = null;
        target.llTitle = null;

        // Detaching the listener stops the view from holding the dialog through the anonymous
        // class.
        tvQuestionView.setOnClickListener(null);
        tvQuestionView = null;
    }
}
