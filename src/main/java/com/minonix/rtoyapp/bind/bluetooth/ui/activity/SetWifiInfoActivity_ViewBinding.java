/*
 * Connects the Wi-Fi form's two input fields and its helper and connect views to the activity, and
 * releases them in unbind. Both click views go to the one onViewClick, which branches on the view
 * id. The fields are written straight into the activity, so etSSID and etPwd are set only once
 * this constructor has run.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.view.CustomEditText;

public class SetWifiInfoActivity_ViewBinding implements Unbinder {

    private SetWifiInfoActivity target;

    private View helperView;
    private View connectView;

    @UiThread
    public SetWifiInfoActivity_ViewBinding(SetWifiInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SetWifiInfoActivity_ViewBinding(final SetWifiInfoActivity activity, View source) {
        this.target = activity;

        // findRequiredViewAsType throws if the id is missing or the view is not a CustomEditText.
        activity.etSSID = Utils
                .findRequiredViewAsType(source, R.id.et_ssid, "field 'etSSID'", CustomEditText.class);
        activity.etPwd = Utils
                .findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", CustomEditText.class);

        helperView = Utils.findRequiredView(source, R.id.tv_helper, "method 'onViewClick'");
        helperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClick(clicked);
            }
        });

        connectView = Utils.findRequiredView(source, R.id.bt_connect, "method 'onViewClick'");
        // The debouncing listener drops a tap that follows too closely on another, which helps
        // keep a double tap on connect from launching the send screen twice.
        connectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first. A second unbind finds null and
        // throws.
        SetWifiInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSSID = null;
        target.etPwd = null;

        helperView.setOnClickListener(null);
        helperView = null;

        connectView.setOnClickListener(null);
        connectView = null;
    }
}
