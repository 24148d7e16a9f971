/*
 * ButterKnife binding for the fragment. The constructor looks up the required RecyclerView by id
 * and stores it in the fragment's field. unbind clears that field and the target reference, so a
 * second unbind throws IllegalStateException.
 */
package com.cylebex.enlighten.fragment.courses.parentcollege;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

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
