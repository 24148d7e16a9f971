/*
 * ButterKnife binding for CourseBuyerShowFragment. The constructor finds the view with id
 * recyclerview and stores it in mRecycleView, and unbind clears that field again.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CourseBuyerShowFragment_ViewBinding implements Unbinder {
  private CourseBuyerShowFragment target;

  @UiThread
  public CourseBuyerShowFragment_ViewBinding(CourseBuyerShowFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyerShowFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
