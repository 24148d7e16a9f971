/*
 * Wires the dialog's views and click handlers by view ID, and undoes that wiring in unbind(). The
 * constructor looks up the yes text, the checkbox and the no button in the given root. It stores
 * the yes and no views so their click listeners can be removed later.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MobileFlowNotifyDialog_ViewBinding implements Unbinder {
    public MobileFlowNotifyDialog target;

    public View viewYes;
    public View viewNo;

    @UiThread
    public MobileFlowNotifyDialog_ViewBinding(MobileFlowNotifyDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileFlowNotifyDialog_ViewBinding(final MobileFlowNotifyDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'yes'");
        target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
        viewYes = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so yes() is not called twice from
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.yes();
            }
        });
        target.ckEnable = Utils.findRequiredViewAsType(source, R.id.ck_enable, "field 'ckEnable'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'no'");
        viewNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.no();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileFlowNotifyDialog target = this.target;
        // A second unbind() call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYes = null;
        target.ckEnable = null;

        viewYes.setOnClickListener(null);
        viewYes = null;
        viewNo.setOnClickListener(null);
        viewNo = null;
    }
}
