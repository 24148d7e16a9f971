/*
 * Binds the book-list RecyclerView and the back icon of SubjectBookListActivity by id, and nulls
 * both in unbind.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class SubjectBookListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  public SubjectBookListActivity target;

  @UiThread
  public SubjectBookListActivity_ViewBinding(SubjectBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectBookListActivity_ViewBinding(SubjectBookListActivity target, View source) {
    this.target = target;

    // Throws at bind time if rv_book_list is missing or is not a RecyclerView.
    target.rvBookList = Utils.findRequiredViewAsType(source, R.id.rv_book_list, "field 'rvBookList'", RecyclerView.class);
    // The view at itv_back must be an IconFontTextView, or the lookup throws.
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    SubjectBookListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind throws above instead of repeating the work.
    this.target = null;

    target.rvBookList = null;
    target.itvBack = null;
  }
}
