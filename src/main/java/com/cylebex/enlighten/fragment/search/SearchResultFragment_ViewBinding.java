/*
 * Binds the single result RecyclerView of a SearchResultFragment from its layout and clears it on
 * unbind. The constructor must run first. unbind nulls its own target reference before clearing
 * the field, so a second unbind throws IllegalStateException.
 */
package com.cylebex.enlighten.fragment.search;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class SearchResultFragment_ViewBinding implements Unbinder {

	private SearchResultFragment target;

	@UiThread
	public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
		this.target = target;

		target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SearchResultFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvSearchResult = null;
	}
}
