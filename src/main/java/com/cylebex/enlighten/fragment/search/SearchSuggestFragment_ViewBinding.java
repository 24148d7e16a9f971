/*
 * Binds the single suggestion RecyclerView of a SearchSuggestFragment from its layout and clears
 * it on unbind. The constructor must run first. unbind nulls its own target reference before
 * clearing the field, so a second unbind throws IllegalStateException.
 */
package com.cylebex.enlighten.fragment.search;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class SearchSuggestFragment_ViewBinding implements Unbinder {

	private SearchSuggestFragment target;

	@UiThread
	public SearchSuggestFragment_ViewBinding(SearchSuggestFragment target, View source) {
		this.target = target;

		target.rvSearchSuggest = Utils.findRequiredViewAsType(source, R.id.rv_search_suggest, "field 'rvSearchSuggest'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SearchSuggestFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvSearchSuggest = null;
	}
}
