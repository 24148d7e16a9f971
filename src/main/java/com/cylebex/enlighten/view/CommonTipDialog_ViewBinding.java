/*
 * Connects a CommonTipDialog to its inflated layout. The four text views are looked up by id into
 * the dialog's fields, and cancel and confirm get debouncing click listeners that route to
 * onDialogClick. The clickable views are remembered so unbind can remove their listeners. unbind
 * then clears the fields and may run only once.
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

public class CommonTipDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks bindings as already released.
     */
    public CommonTipDialog target;

    public View sureView;
    public View cancelView;

    @UiThread
    public CommonTipDialog_ViewBinding(final CommonTipDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent or not a TextView, so a missing layout view
        // fails at bind time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mContent'", TextView.class);
        // The cancel view is both a field and a click target, so it is found once, cast, and then
        // kept.
        view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mCancel' and method 'onDialogClick'");
        target.mCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mCancel'", TextView.class);
        cancelView = view;
        // Rapid repeat taps are ignored by the debouncing listener, so onDialogClick runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDialogClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_sure, "field 'mSure' and method 'onDialogClick'");
        target.mSure = Utils.castView(view, R.id.tv_dialog_sure, "field 'mSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDialogClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonTipDialog target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mCancel = null;
        target.mSure = null;

        // The listeners are detached before the view references are dropped.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
