/*
 * Binds the book list RecyclerView and the back icon of a SubjectBookListActivity from a root view
 * into the activity's fields. unbind() clears both, and because no click listeners are set,
 * releasing the fields is all unbinding does.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class SubjectBookListActivity_ViewBinding implements Unbinder {
	private SubjectBookListActivity target;

	@UiThread
	public SubjectBookListActivity_ViewBinding(SubjectBookListActivity target) {
		// With no explicit root, the window's decor view is searched for both ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SubjectBookListActivity_ViewBinding(SubjectBookListActivity target, View source) {
		this.target = target;

		target.rvBookList = Utils
				.findRequiredViewAsType(source, R.id.rv_book_list, "field 'rvBookList'", RecyclerView.class);
		target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
	}

	@Override
	public void unbind() {
		SubjectBookListActivity target = this.target;
		// A second unbind() call fails here because target was already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvBookList = null;
		target.itvBack = null;
	}
}
