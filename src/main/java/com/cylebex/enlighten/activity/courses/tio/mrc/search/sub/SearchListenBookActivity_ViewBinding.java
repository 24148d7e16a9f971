/*
 * Binds SearchListenBookActivity's rv_listen_book RecyclerView to its rvListenBook field on
 * construction. unbind clears that field and throws if the binding was already cleared.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc.search.sub;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public final class SearchListenBookActivity_ViewBinding implements Unbinder {
  public SearchListenBookActivity target;

  @UiThread
  public SearchListenBookActivity_ViewBinding(SearchListenBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListenBookActivity_ViewBinding(SearchListenBookActivity target, View source) {
    this.target = target;

    // This is a required lookup: if the layout has no rv_listen_book view, construction fails with
    // an exception instead of leaving the field null.
    target.rvListenBook = Utils.findRequiredViewAsType(source, R.id.rv_listen_book, "field 'rvListenBook'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchListenBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListenBook = null;
  }
}
