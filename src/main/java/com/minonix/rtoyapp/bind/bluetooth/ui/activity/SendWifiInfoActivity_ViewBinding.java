/*
 * Wires the send screen's tips text to the activity's onViewClick and removes that wiring in
 * unbind. The one-argument constructor searches the activity's whole window. unbind may run only
 * once and throws if it is called again.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class SendWifiInfoActivity_ViewBinding implements Unbinder {

    private SendWifiInfoActivity target;

    private View tipsView;

    @UiThread
    public SendWifiInfoActivity_ViewBinding(SendWifiInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SendWifiInfoActivity_ViewBinding(final SendWifiInfoActivity activity, View view) {
        target = activity;
        // findRequiredView throws if the layout lacks tv_tips, and its message names the method
        // that needed the view.
        tipsView = Utils.findRequiredView(view, R.id.tv_tips, "method 'onViewClick'");
        // The debouncing listener drops a click that follows too closely on another.
        tipsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
    }
}
