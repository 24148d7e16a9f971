/*
 * Connects ThemeShareActivity to its layout. The constructor finds three views and stores them in
 * the activity's fields, then finds five clickable views and routes their clicks to the matching
 * activity methods. Each clickable view is kept in a field so that unbind can later detach its
 * listener. Lookups use the required variants, so a missing id or a wrong view type fails at bind
 * time instead of leaving a null field.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ThemeShareActivity_ViewBinding implements Unbinder {
    public ThemeShareActivity target;

    public View sessionView;
    public View circleView;
    public View backView;
    public View touchView;
    public View previewView;

    @UiThread
    public ThemeShareActivity_ViewBinding(ThemeShareActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeShareActivity_ViewBinding(final ThemeShareActivity target, View source) {
        this.target = target;

        View view;
        target.sdvPreview = Utils.findRequiredViewAsType(source, R.id.sdv_prev, "field 'sdvPreview'", ImageView.class);
        target.mInviteShare = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip, "field 'mInviteShare'", TextView.class);
        target.mInviteShare1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_tip1, "field 'mInviteShare1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_session, "method 'shareToSession'");
        sessionView = view;
        // Debouncing listeners drop rapid repeated clicks, so a double tap does not start two
        // shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareToSession();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_circle, "method 'shareToTimeline'");
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareToTimeline();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'exit'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_touch, "method 'touch'");
        touchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // touch and preview receive the clicked view, while the other handlers take no
                // argument.
                target.touch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_prev, "method 'preview'");
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.preview(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeShareActivity target = this.target;
        // A second unbind throws instead of silently doing nothing; target is cleared first so
        // that a repeat call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvPreview = null;
        target.mInviteShare = null;
        target.mInviteShare1 = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        sessionView.setOnClickListener(null);
        sessionView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        backView.setOnClickListener(null);
        backView = null;
        touchView.setOnClickListener(null);
        touchView = null;
        previewView.setOnClickListener(null);
        previewView = null;
    }
}
