/*
 * Looks up the three views the fragment needs in the inflated layout and stores them in its
 * fields; unbind clears them again. A second unbind throws.
 */
package com.cylebex.enlighten.fragment.courses.sticko;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class StickoCourseSetListFragment_ViewBinding implements Unbinder {

    public StickoCourseSetListFragment target;

    @UiThread
    public StickoCourseSetListFragment_ViewBinding(StickoCourseSetListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if the view has the wrong type; the
        // message names the field.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scroll_bg, "field 'mScrollView'", ObservableScrollView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mContentLayoutBg = Utils.findRequiredViewAsType(source, R.id.ll_content_bg_layout, "field 'mContentLayoutBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickoCourseSetListFragment target = this.target;
        // Non-null target marks live bindings; nulling it below makes any later unbind fail here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the fragment's references to the destroyed views.
        target.mScrollView = null;
        target.mContentLayout = null;
        target.mContentLayoutBg = null;
    }

}
