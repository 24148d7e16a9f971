/*
 * Wires AnimHintDialog's annotated field and its two click handlers to views found under a source
 * view. It also undoes that wiring. The constructors run once per binding. unbind() may then be
 * called once to clear the field and the listeners.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class AnimHintDialog_ViewBinding implements Unbinder {
    private AnimHintDialog target;

    private View viewIftClose;
    private View viewTvIKnow;

    @UiThread
    public AnimHintDialog_ViewBinding(AnimHintDialog target) {
        // Uses the dialog's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnimHintDialog_ViewBinding(final AnimHintDialog target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the field if the id is missing or the view
        // has the wrong type.
        target.rlAnimHint = Utils.findRequiredViewAsType(source, R.id.rl_anim_hint, "field 'rlAnimHint'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ift_close, "method 'close'");
        viewIftClose = view;
        // The debouncing listener ignores rapid repeat taps, so close() is not run twice from one
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        // A second view routes to the same close() handler.
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'close'");
        viewTvIKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnimHintDialog target = this.target;
        // A second unbind is rejected, because the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAnimHint = null;

        // Removing the listeners drops their references back to the dialog.
        viewIftClose.setOnClickListener(null);
        viewIftClose = null;
        viewTvIKnow.setOnClickListener(null);
        viewTvIKnow = null;
    }
}
