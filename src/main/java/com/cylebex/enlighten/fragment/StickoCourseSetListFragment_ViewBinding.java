/*
 * Looks up the three views StickoCourseSetListFragment marks with @BindView and assigns them to
 * its fields, then clears those fields again when unbind is called.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class StickoCourseSetListFragment_ViewBinding implements Unbinder {
    private StickoCourseSetListFragment target;

    @UiThread
    public StickoCourseSetListFragment_ViewBinding(StickoCourseSetListFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scroll_bg, "field 'mScrollView'", ObservableScrollView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mContentLayoutBg = Utils.findRequiredViewAsType(source, R.id.ll_content_bg_layout, "field 'mContentLayoutBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickoCourseSetListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.mScrollView = null;
        target.mContentLayout = null;
        target.mContentLayoutBg = null;
    }
}
