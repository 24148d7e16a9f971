/*
 * Connects a SearchHistoryFragment to its layout. The constructor stores four views found by id in
 * the fragment's fields and sends clicks on the clear-history view to the fragment's
 * onClearHistory. unbind reverses both steps by dropping the field references and detaching the
 * click listener, and it throws if called a second time.
 */
package com.cylebex.enlighten.fragment.search;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.FloatLayout;
import com.cylebex.enlighten.R;

public final class SearchHistoryFragment_ViewBinding implements Unbinder {

	private SearchHistoryFragment target;

	/**
	 * Kept only so that unbind can remove the click listener set on it.
	 */
	private View clearHistoryView;

	@UiThread
	public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
		this.target = target;

		target.clSearchHistory = Utils.findRequiredViewAsType(source, R.id.cl_search_history, "field 'clSearchHistory'", ConstraintLayout.class);
		target.clSearchHot = Utils.findRequiredViewAsType(source, R.id.cl_search_hot, "field 'clSearchHot'", ConstraintLayout.class);
		target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FloatLayout.class);
		target.rvSearchHot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rvSearchHot'", RecyclerView.class);

		clearHistoryView = Utils.findRequiredView(source, R.id.itv_clear_history, "method 'onClearHistory'");
		// The debouncing listener filters rapid repeat taps before calling doClick, so one burst
		// of taps leads to one onClearHistory call.
		clearHistoryView.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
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

		clearHistoryView.setOnClickListener(null);
		clearHistoryView = null;
	}
}
