/*
 * Stores the search-suggestion RecyclerView from the given view into a SearchSuggestFragment and
 * clears that field in unbind; each binding can be unbound only once.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class SearchSuggestFragment_ViewBinding implements Unbinder {
  public SearchSuggestFragment target;

  @UiThread
  public SearchSuggestFragment_ViewBinding(SearchSuggestFragment target, View source) {
    this.target = target;

    target.rvSearchSuggest = Utils.findRequiredViewAsType(source, R.id.rv_search_suggest, "field 'rvSearchSuggest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSuggestFragment target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchSuggest = null;
  }
}
