/*
 * Wires SearchBookActivity's layout to its fields and click handlers. The constructor looks up
 * seven required views by id and assigns six of them to the activity's fields. It keeps the
 * clear-text and cancel views so unbind can reach them, and routes their debounced clicks to
 * onClearText and onCancel. unbind reverses this: it nulls the activity's view fields and detaches
 * both listeners, and it may run only once per binding.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class SearchBookActivity_ViewBinding implements Unbinder {
  public SearchBookActivity target;

  public View clearTextView;

  public View searchCancelView;

  @UiThread
  public SearchBookActivity_ViewBinding(SearchBookActivity target) {
    // The window's decor view is the search root, so lookups cover the whole activity layout; the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBookActivity_ViewBinding(final SearchBookActivity target, View source) {
    this.target = target;

    View view;
    target.flSearchContent = Utils.findRequiredViewAsType(source, R.id.fl_search_content, "field 'flSearchContent'", FrameLayout.class);
    target.clNetFail = Utils.findRequiredViewAsType(source, R.id.cl_net_fail, "field 'clNetFail'", ConstraintLayout.class);
    target.tvNetHint = Utils.findRequiredViewAsType(source, R.id.tv_net_hint, "field 'tvNetHint'", TextView.class);
    target.clSearching = Utils.findRequiredViewAsType(source, R.id.cl_searching, "field 'clSearching'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // itv_clear_text is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept in clearTextView for unbind.
    view = Utils.findRequiredView(source, R.id.itv_clear_text, "field 'itvClearText' and method 'onClearText'");
    target.itvClearText = Utils.castView(view, R.id.itv_clear_text, "field 'itvClearText'", IconFontTextView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearText();
      }
    });
    // tv_search_cancel has a click handler but no field on the activity; only searchCancelView
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onCancel'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of nulling everything again.
    this.target = null;

    target.flSearchContent = null;
    target.clNetFail = null;
    target.tvNetHint = null;
    target.clSearching = null;
    target.etSearch = null;
    target.itvClearText = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding a reference to it.
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
