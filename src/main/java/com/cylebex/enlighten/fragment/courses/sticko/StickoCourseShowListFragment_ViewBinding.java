/*
 * Looks up the fragment's RecyclerView in the inflated layout and stores it in the fragment's
 * field; unbind clears it, and a second unbind throws.
 */
package com.cylebex.enlighten.fragment.courses.sticko;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class StickoCourseShowListFragment_ViewBinding implements Unbinder {

    public StickoCourseShowListFragment target;

    @UiThread
    public StickoCourseShowListFragment_ViewBinding(StickoCourseShowListFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a RecyclerView.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickoCourseShowListFragment target = this.target;
        // A repeated unbind fails here instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycleView = null;
    }

}
