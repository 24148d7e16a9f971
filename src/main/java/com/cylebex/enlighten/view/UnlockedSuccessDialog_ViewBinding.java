/*
 * Assigns UnlockedSuccessDialog's tvHint and llContent and routes tv_i_know clicks to close(),
 * then reverses this in unbind. ButterKnife.bind(this, contentView) reaches the two-argument
 * constructor. The single-argument one searches the decor view. A spent binding throws if it is
 * unbound again.
 */
package com.cylebex.enlighten.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class UnlockedSuccessDialog_ViewBinding implements Unbinder {
    private UnlockedSuccessDialog target;

    /**
     * Retained so unbind can clear its click listener.
     */
    private View closeView;

    @UiThread
    public UnlockedSuccessDialog_ViewBinding(UnlockedSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnlockedSuccessDialog_ViewBinding(final UnlockedSuccessDialog target, View source) {
        this.target = target;

        // A missing id or wrong view class throws IllegalStateException with the field named in
        // the message.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'close'");
        closeView = view;
        // Debounced, so quick repeat taps call close() once until clicks are re-enabled.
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
        UnlockedSuccessDialog target = this.target;
        // A second unbind is rejected with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint = null;
        target.llContent = null;

        // Removing the listener releases the anonymous class's hold on the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
