/*
 * Binds the listen-book activity's RecyclerView field by id and nulls it again on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set. No
 * listeners are attached.
 */
package com.cylebex.enlighten.activity.search.sub;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class SearchListenBookActivity_ViewBinding implements Unbinder {
  private SearchListenBookActivity target;

  @UiThread
  public SearchListenBookActivity_ViewBinding(SearchListenBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListenBookActivity_ViewBinding(SearchListenBookActivity target, View source) {
    this.target = target;

    target.rvListenBook = Utils.findRequiredViewAsType(source, R.id.rv_listen_book, "field 'rvListenBook'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchListenBookActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListenBook = null;
  }
}
