/*
 * Connects ChangeMobileActivity's two text fields and two buttons to its layout, and forwards
 * debounced button clicks to login and getPhoneCode. The button views are kept here so that
 * unbind, which may run only once, can remove their listeners after clearing the activity's
 * fields.
 */
package com.cylebex.enlighten.activity.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
    private ChangeMobileActivity target;
    /**
     * These fields hold the two button views only so that unbind can remove their click listeners.
     */
    private View okButtonView;
    private View getCodeButtonView;

    @UiThread
    public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
        // The lookup root is the decor view, so the ids are searched across the activity's whole
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Each button is found once, cast into its field, and then given a listener, so the field
        // and the click target are the same view.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'login'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'getPhoneCode'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        getCodeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getPhoneCode(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeMobileActivity target = this.target;
        // Because target is nulled right after this check, a repeated unbind throws instead of
        // clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.btnOk = null;
        target.btnGetCode = null;

        // Removing the listeners drops their captured reference to the activity.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        getCodeButtonView.setOnClickListener(null);
        getCodeButtonView = null;
    }
}
