/*
 * Sets the fragment's RecyclerView field to the R.id.recyclerview view inside the given root when
 * constructed; unbind clears that field and drops the fragment. Unbind works once only: a second
 * call finds no target and throws IllegalStateException.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ParentCollegeCategoryFragment_ViewBinding implements Unbinder {
    private ParentCollegeCategoryFragment target;

    @UiThread
    public ParentCollegeCategoryFragment_ViewBinding(ParentCollegeCategoryFragment target, View source) {
        this.target = target;

        target.mLessonRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mLessonRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentCollegeCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLessonRecycleView = null;
    }
}
