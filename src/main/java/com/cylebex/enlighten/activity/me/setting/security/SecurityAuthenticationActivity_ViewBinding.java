/*
 * Binds SecurityAuthenticationActivity's PIN box, keypad and error hint into its fields. Clicks on
 * the back icon and the forgot-PIN text are routed to backClick and forgetPinClick through
 * debouncing listeners. The two clickable views are kept here so unbind() can detach them.
 * unbind() nulls the activity's fields and throws if called a second time.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.common.view.keyboard.PasswordKeyboardView;
import com.cylebex.enlighten.R;

public class SecurityAuthenticationActivity_ViewBinding implements Unbinder {

    public SecurityAuthenticationActivity target;

    public View                                backView;
    public View                                forgetPinView;

    @UiThread
    public SecurityAuthenticationActivity_ViewBinding(SecurityAuthenticationActivity target) {
        // The decor view is the lookup root, so the activity's content view must already be set.
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public SecurityAuthenticationActivity_ViewBinding(final SecurityAuthenticationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class.
        target.mPasswordBoxView = Utils.findRequiredViewAsType(source, R.id.passwordBoxView, "field 'mPasswordBoxView'",
                PasswordBoxView.class);
        target.mPasswordKeyboardView = Utils.findRequiredViewAsType(source, R.id.passwordKeyboardView, "field 'mPasswordKeyboardView'",
                PasswordKeyboardView.class);
        target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        backView = view;
        // This debounce sits in front of the activity's own isFastClick check, so a tap must pass
        // both before backClick acts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pin, "method 'forgetPinClick'");
        forgetPinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPinClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityAuthenticationActivity target = this.target;
        // Reached on a repeated unbind(), which throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPasswordBoxView = null;
        target.mPasswordKeyboardView = null;
        target.mTvErrorHint = null;

        // Removing the listeners drops their captured reference to the activity before the fields
        // are nulled.
        backView.setOnClickListener(null);
        backView = null;
        forgetPinView.setOnClickListener(null);
        forgetPinView = null;
    }
}
