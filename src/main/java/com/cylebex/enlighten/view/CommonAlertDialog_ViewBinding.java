/*
 * Connects CommonAlertDialog to its inflated layout. The constructor fills the four text views by
 * id and routes taps on the left and right buttons to onDialogClick through debouncing listeners.
 * Both clickable views are kept so unbind can detach their listeners; unbind also clears the
 * dialog's fields and may run only once.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CommonAlertDialog_ViewBinding implements Unbinder {
    public CommonAlertDialog target;

    public View tvLeftView;
    public View tvRightView;

    @UiThread
    public CommonAlertDialog_ViewBinding(CommonAlertDialog target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, with the given description in the
        // message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onDialogClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        tvLeftView = view;
        // Debouncing filters out rapid repeated taps, so a quick double tap produces one
        // onDialogClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onDialogClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonAlertDialog target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvLeft = null;
        target.mTvRight = null;

        // The listeners hold the dialog, so removing them stops the views from keeping it
        // reachable.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
