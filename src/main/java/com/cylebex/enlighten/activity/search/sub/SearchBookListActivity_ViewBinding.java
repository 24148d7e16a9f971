/*
 * Binds the book-list activity's single RecyclerView field by id and clears it on unbind. The
 * constructor without a view argument searches the window's decor view. There are no click
 * handlers, so unbind only nulls the field.
 */
package com.cylebex.enlighten.activity.search.sub;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class SearchBookListActivity_ViewBinding implements Unbinder {
  private SearchBookListActivity target;

  @UiThread
  public SearchBookListActivity_ViewBinding(SearchBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBookListActivity_ViewBinding(SearchBookListActivity target, View source) {
    this.target = target;

    target.rvBookList = Utils.findRequiredViewAsType(source, R.id.rv_book_list, "field 'rvBookList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchBookListActivity target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBookList = null;
  }
}
