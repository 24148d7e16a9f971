/*
 * Binds SearchBookListActivity's single RecyclerView, rv_book_list, into rvBookList when
 * constructed. The lookup runs under the activity's decor view unless another root is passed, and
 * unbind nulls that field.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc.search.sub;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class SearchBookListActivity_ViewBinding implements Unbinder {
  public SearchBookListActivity target;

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
    // A binding can be undone only once; the second call throws because the first one already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBookList = null;
  }
}
