/*
 * Binds the settings screen's views and click handlers onto a SettingActivity. The constructor
 * looks up each required view by id in the source hierarchy and writes seven ListTile rows into
 * the activity's fields. It attaches a debouncing click listener to thirteen views, each
 * forwarding to a handler method on the activity, and keeps each clickable view in a field here.
 * unbind() undoes this once: it clears the activity's fields and detaches every listener.
 * Construction needs the layout already set, and unbind() may run only once.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.component.ListTile;

public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(); unbind() sets it to null to mark the bindings as
     * cleared, so a second call fails.
     */
    public SettingActivity target;

    /**
     * The clickable views are held only so unbind() can remove their listeners; the activity
     * receives no copy of these fields.
     */
    public View mobileView;

    public View clearCacheView;

    public View securityCodeView;

    public View fingerView;

    public View wechatView;

    public View feedbackView;

    public View contactPrivacyView;

    public View exitView;

    public View helpView;

    public View aboutUsView;

    public View checkUpdateView;

    public View addressView;

    public View logoutAccountView;


    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or every required lookup below throws.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // ltSwitch is bound as a field only; it gets no click listener, so unbind() just nulls it.
        target.ltSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'ltSwitch'", ListTile.class);
        // findRequiredView throws IllegalStateException when the id is absent, and the description
        // string serves only to name the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'ltMobile' and method 'enterMobilePage'");
        // castView checks that the found view is a ListTile, so the same view can both fill the
        // field and receive the listener below.
        target.ltMobile = Utils.castView(view, R.id.ll_mobile, "field 'ltMobile'", ListTile.class);
        mobileView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
        // itself. The anonymous class captures target, which is why unbind() must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterMobilePage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'ltCacheSize' and method 'clearCache'");
        target.ltCacheSize = Utils.castView(view, R.id.ll_clear_cache, "field 'ltCacheSize'", ListTile.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache(p0);
            }
        });

        // This handler takes no argument, so the clicked view is discarded; handlers such as
        // enterMobilePage and clearCache receive it.
        view = Utils.findRequiredView(source, R.id.ll_security_code, "field 'mLlSecurityCode' and method 'toSecurityCode'");
        target.mLlSecurityCode = Utils.castView(view, R.id.ll_security_code, "field 'mLlSecurityCode'", ListTile.class);
        securityCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSecurityCode();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_finger, "field 'mLlFinger' and method 'toFinger'");
        target.mLlFinger = Utils.castView(view, R.id.ll_finger, "field 'mLlFinger'", ListTile.class);
        fingerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinger();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'toWechat'");
        target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", ListTile.class);
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toWechat(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'feedback'");
        target.mLlFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mLlFeedback'", ListTile.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback(p0);
            }
        });

        // From here on the views are bound for clicks only, with no activity field, so unbind()
        // touches only the listener and the local field for them.
        view = Utils.findRequiredView(source, R.id.ll_contact_privacy, "method 'contactAndPrivacy'");
        contactPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactAndPrivacy();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exit'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_message, "method 'toHelp'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHelp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'toAboutUs'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAboutUs(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'checkUpdate'");
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkUpdate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'toAddress'");
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAddress();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_logout_account, "method 'toLogoutAccount'");
        logoutAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogoutAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the activity's fields can still be cleared after this.target is
        // nulled.
        SettingActivity target = this.target;
        // A second unbind() call lands here and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ltSwitch = null;
        target.ltMobile = null;
        target.ltCacheSize = null;
        target.mLlSecurityCode = null;
        target.mLlFinger = null;
        target.mLlWechat = null;
        target.mLlFeedback = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // handle this object keeps on the view; afterwards the view no longer references the
        // activity.
        mobileView.setOnClickListener(null);
        mobileView = null;

        clearCacheView.setOnClickListener(null);
        clearCacheView = null;

        securityCodeView.setOnClickListener(null);
        securityCodeView = null;

        fingerView.setOnClickListener(null);
        fingerView = null;

        wechatView.setOnClickListener(null);
        wechatView = null;

        feedbackView.setOnClickListener(null);
        feedbackView = null;

        contactPrivacyView.setOnClickListener(null);
        contactPrivacyView = null;

        exitView.setOnClickListener(null);
        exitView = null;

        helpView.setOnClickListener(null);
        helpView = null;

        aboutUsView.setOnClickListener(null);
        aboutUsView = null;

        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;

        addressView.setOnClickListener(null);
        addressView = null;

        logoutAccountView.setOnClickListener(null);
        logoutAccountView = null;

    }
}
