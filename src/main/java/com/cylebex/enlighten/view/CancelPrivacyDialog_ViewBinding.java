/*
 * Connects CancelPrivacyDialog to its inflated layout. The constructor looks up each required view
 * by id, stores it in the dialog's fields and routes taps on the two text buttons and the close
 * icon to onDialogClick through debouncing listeners. The three clickable views are kept here so
 * unbind can detach their listeners; unbind then clears every field it filled and may run only
 * once per binding.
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

public class CancelPrivacyDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    public CancelPrivacyDialog target;

    public View tvLeftView;
    public View tvRightView;
    public View ivCloseView;

    @UiThread
    public CancelPrivacyDialog_ViewBinding(CancelPrivacyDialog target, View source) {
        this.target = target;

        // The description string goes into the exception thrown when the id is missing from the
        // layout or the view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onDialogClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener filters out rapid repeated taps, so a quick double tap reaches
        // onDialogClick once.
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
        // The close icon has no field in the dialog, so it is kept only here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onDialogClick'");
        ivCloseView = view;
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
        CancelPrivacyDialog target = this.target;
        // A second unbind throws instead of failing on the views already released below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvLeft = null;
        target.mTvRight = null;

        // The anonymous listeners capture the dialog, so removing them stops the views from
        // keeping it reachable.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
