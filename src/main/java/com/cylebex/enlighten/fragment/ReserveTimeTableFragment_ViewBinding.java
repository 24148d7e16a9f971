/*
 * Binds the course list, refresh layout, empty view and error view of ReserveTimeTableFragment,
 * and wires the error view to the fragment's retry method. The constructor keeps its own reference
 * to the error view so that unbind can remove the click listener after the fragment's fields are
 * nulled. unbind may run only once.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ReserveTimeTableFragment_ViewBinding implements Unbinder {
  private ReserveTimeTableFragment target;

  /**
   * Kept apart from target.error because unbind nulls that field before it removes the listener.
   */
  private View errorView;

  @UiThread
  public ReserveTimeTableFragment_ViewBinding(final ReserveTimeTableFragment target,
      View source) {
    this.target = target;

    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    // The debouncing listener drops repeated taps in quick succession, so a burst of taps calls
    // retry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retry(clicked);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveTimeTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.swipeRefreshLayout = null;
    target.empty = null;
    target.tvEmpty = null;
    target.error = null;
    target.tvError = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class
    // after unbind.
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
