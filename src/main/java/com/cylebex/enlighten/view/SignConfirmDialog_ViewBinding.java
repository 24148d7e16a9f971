/*
 * Connects a SignConfirmDialog's view fields and its four click targets to views found by id under
 * a source view, and undoes all of it on unbind. Each clickable view gets a debouncing listener
 * that calls one dialog method: the sign button calls onSignClicked, the confirm container calls
 * onSignConfirm, and both the close icon and root layout call close. The clickable views are kept
 * in fields so unbind can detach every listener; unbind may run only once.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class SignConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is what marks the binding as cleared.
     */
    private SignConfirmDialog target;

    private View signView;
    private View closeView;
    private View rootView;
    private View signConfirmView;

    @UiThread
    public SignConfirmDialog_ViewBinding(SignConfirmDialog target) {
        // With no source, the window decor view is searched, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignConfirmDialog_ViewBinding(final SignConfirmDialog target, View source) {
        this.target = target;

        View view;
        // tv_yes is both a field and a click target, so it is found once, cast to TextView for the
        // field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvSign' and method 'onSignClicked'");
        target.tvSign = Utils.castView(view, R.id.tv_yes, "field 'tvSign'", TextView.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignClicked();
            }
        });
        // Each lookup throws naming the field if the id is missing or the type does not match.
        target.sdvBabyAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
        target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCourseCode = Utils.findRequiredViewAsType(source, R.id.tv_course_code, "field 'tvCourseCode'", TextView.class);
        target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tvDirector'", TextView.class);
        target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvCenterName'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sign_confirm, "method 'onSignConfirm'");
        signConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // The root layout shares close with the close icon, so a tap anywhere on it not handled by
        // a child dismisses the dialog.
        view = Utils.findRequiredView(source, R.id.rl_root, "method 'close'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignConfirmDialog target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSign = null;
        target.sdvBabyAvatar = null;
        target.tvBabyName = null;
        target.tvTime = null;
        target.tvCourseCode = null;
        target.tvDirector = null;
        target.tvCenterName = null;
        target.tvConfirm = null;

        // Removing listeners drops the anonymous classes that hold the dialog, so the views no
        // longer reference it.
        signView.setOnClickListener(null);
        signView = null;
        signConfirmView.setOnClickListener(null);
        signConfirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
