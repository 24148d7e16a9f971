/*
 * Connects SecuritySMSCodeActivity's five view fields and three click handlers to views under a
 * root view, and reverses this on unbind. The get-code and confirm buttons each fill a field and
 * get a click listener from a single lookup, with castView checking the type. The listeners are
 * DebouncingOnClickListener instances whose doClick calls the matching activity method. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.cylebex.enlighten.activity.security;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class SecuritySMSCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private SecuritySMSCodeActivity target;

    private View viewGetCode;
    private View viewConfirm;
    private View viewBack;

    @UiThread
    public SecuritySMSCodeActivity_ViewBinding(SecuritySMSCodeActivity target) {
        // The decor view is the root, so ids are looked up across the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecuritySMSCodeActivity_ViewBinding(final SecuritySMSCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", ZhTextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // The combined description names both the field and the method in the error raised if the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'getCodeClick'");
        // castView checks that the same view is a Button before it is stored in the field.
        target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'confirmClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the target before cleanup makes any second call hit the guard and throw.
        SecuritySMSCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields are cleared so they no longer reference views after
        // unbinding.
        target.mTvTitle = null;
        target.mTvPhone = null;
        target.mEtCode = null;
        target.mBtnGetCode = null;
        target.mBtnConfirm = null;

        // Listeners are removed so the views stop holding handlers that reach the activity.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
