/*
 * Wires a SearchHistoryFragment's views. Four layout views are looked up by id and stored in its
 * fields, and the clear-history view gets a debounced click listener that calls onClearHistory;
 * unbind reverses both steps.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.FloatLayout;
import com.cylebex.enlighten.R;

public final class SearchHistoryFragment_ViewBinding implements Unbinder {
  public SearchHistoryFragment target;

  /**
   * Held only so unbind can detach the click listener; the fragment itself has no field for this
   * view.
   */
  public View viewClearHistory;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.clSearchHistory = Utils.findRequiredViewAsType(source, R.id.cl_search_history, "field 'clSearchHistory'", ConstraintLayout.class);
    target.clSearchHot = Utils.findRequiredViewAsType(source, R.id.cl_search_hot, "field 'clSearchHot'", ConstraintLayout.class);
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FloatLayout.class);
    target.rvSearchHot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rvSearchHot'", RecyclerView.class);
    // Throws if the id is missing from source; the description string is what appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.itv_clear_history, "method 'onClearHistory'");
    viewClearHistory = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so quick repeated taps do not run onClearHistory back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSearchHistory = null;
    target.clSearchHot = null;
    target.flSearchHistory = null;
    target.rvSearchHot = null;

    // Removing the listener drops the reference that the anonymous listener holds to the fragment.
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}
