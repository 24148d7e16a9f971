/*
 * Binds the recyclerview from an inflated layout into CourseBuyerShowFragment.mRecycleView and
 * clears it again on unbind. The binding holds the fragment only between those two calls.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CourseBuyerShowFragment_ViewBinding implements Unbinder {
  public CourseBuyerShowFragment target;

  @UiThread
  public CourseBuyerShowFragment_ViewBinding(CourseBuyerShowFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyerShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a second unbind hits the check above and throws.
    this.target = null;

    target.mRecycleView = null;
  }
}
