/*
 * Connects SecurityFingerPrintActivity's two panel fields and four click handlers to views under a
 * root view, and undoes this on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each clickable view is kept in a field so unbind can remove its
 * listener. Clicks reach the activity through DebouncingOnClickListener.doClick. The bindings can
 * be cleared only once; a second unbind throws IllegalStateException.
 */
package com.cylebex.enlighten.activity.security;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class SecurityFingerPrintActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private SecurityFingerPrintActivity target;

    private View viewBack;
    private View viewAgreement;
    private View viewConfirm;
    private View viewClose;

    @UiThread
    public SecurityFingerPrintActivity_ViewBinding(SecurityFingerPrintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityFingerPrintActivity_ViewBinding(final SecurityFingerPrintActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error that Utils raises when the id is
        // missing or has the wrong type.
        target.mLlSetFinger = Utils.findRequiredViewAsType(source, R.id.ll_set_finger, "field 'mLlSetFinger'", LinearLayout.class);
        target.mLlCloseFinger = Utils.findRequiredViewAsType(source, R.id.ll_close_finger, "field 'mLlCloseFinger'", LinearLayout.class);
        // Here the back view is looked up only to attach the click handler; no field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'agreementClick'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreementClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before any cleanup, so any later
        // call hits the guard and throws.
        SecurityFingerPrintActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's fields stops them from pointing at views after unbinding.
        target.mLlSetFinger = null;
        target.mLlCloseFinger = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the anonymous listeners that reach the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
