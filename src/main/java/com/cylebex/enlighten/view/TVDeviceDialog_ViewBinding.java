/*
 * Connects TVDeviceDialog's two annotated fields and its help-link click to views under a root
 * view, and undoes this in unbind. ButterKnife.bind(this, contentView) in the dialog reaches the
 * two-argument constructor with the inflated content as source. The one-argument form searches the
 * window's decor view instead. After unbind the instance cannot be used again.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class TVDeviceDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks a binding that is already
     * spent.
     */
    private TVDeviceDialog target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View tvQuestionView;

    @UiThread
    public TVDeviceDialog_ViewBinding(TVDeviceDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TVDeviceDialog_ViewBinding(final TVDeviceDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is absent from source or the view has the wrong
        // class. The quoted description names the field in that message.
        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
        target.tvNoDevice = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'tvNoDevice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onTvQuestionClick'");
        tvQuestionView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable step runs,
        // so a quick double tap reaches onTvQuestionClick once.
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
        TVDeviceDialog target = this.target;
        // A second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDevice = null;
        target.tvNoDevice = null;

        // Removing the listener drops the anonymous class's reference to the dialog.
        tvQuestionView.setOnClickListener(null);
        tvQuestionView = null;
    }
}
