/*
 * Looks up the fragment's recycler view by id in the inflated layout and stores it on the
 * fragment; unbind later drops the fragment reference and that field again, so the two calls must
 * come as a pair in that order.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class StickoCourseShowListFragment_ViewBinding implements Unbinder {
    private StickoCourseShowListFragment target;

    @UiThread
    public StickoCourseShowListFragment_ViewBinding(StickoCourseShowListFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickoCourseShowListFragment target = this.target;
        // A second unbind call fails here, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
    }
}
