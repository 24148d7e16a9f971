/*
 * Connects the search activity's views to its fields and click handlers. It binds the content,
 * network-failure and searching containers, the search field and the clear icon. The clear icon
 * and the cancel text get debounced listeners that call onClearText and onCancel. Both clickable
 * views are held here, so unbind can detach those listeners after it clears the target's fields.
 */
package com.cylebex.enlighten.activity.search;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class SearchBookActivity_ViewBinding implements Unbinder {
  private SearchBookActivity target;

  /**
   * The same view as target.itvClearText, kept so its listener can still be removed after that
   * field is nulled.
   */
  private View clearTextView;

  private View searchCancelView;

  @UiThread
  public SearchBookActivity_ViewBinding(SearchBookActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated before
    // binding.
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
    view = Utils.findRequiredView(source, R.id.itv_clear_text, "field 'itvClearText' and method 'onClearText'");
    // The view is fetched once as a plain View for the listener, then cast to IconFontTextView for
    // the field; a wrong widget type in the layout fails at this cast.
    target.itvClearText = Utils.castView(view, R.id.itv_clear_text, "field 'itvClearText'", IconFontTextView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearText();
      }
    });
    // The cancel view has no field on the target and is reachable here only through
    // searchCancelView.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onCancel'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchBookActivity target = this.target;
    // Guards against a double unbind; this.target is nulled right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSearchContent = null;
    target.clNetFail = null;
    target.tvNetHint = null;
    target.clSearching = null;
    target.etSearch = null;
    target.itvClearText = null;

    // Detaching the listeners keeps the views from holding on to the target through the click
    // callbacks.
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
