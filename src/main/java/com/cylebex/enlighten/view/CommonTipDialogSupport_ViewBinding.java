/*
 * Connects a CommonTipDialogSupport to its inflated layout. The constructor looks up the four text
 * views by id, stores them in the dialog's fields, and gives the cancel and confirm views
 * debouncing click listeners that call onDialogClick. The two clickable views are kept so unbind
 * can detach their listeners. unbind then clears everything and may run only once.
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

public class CommonTipDialogSupport_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to detect a second call.
     */
    public CommonTipDialogSupport target;

    public View sureView;
    public View cancelView;

    @UiThread
    public CommonTipDialogSupport_ViewBinding(final CommonTipDialogSupport target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or has the wrong type, so
        // a changed layout fails right here.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mCancel' and method 'onDialogClick'");
        target.mCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops clicks that come too fast after another, so a double tap
        // calls onDialogClick once.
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
        CommonTipDialogSupport target = this.target;
        // A second unbind throws instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mCancel = null;
        target.mSure = null;

        // Removing the listeners stops the views from keeping the dialog reachable after unbind.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
