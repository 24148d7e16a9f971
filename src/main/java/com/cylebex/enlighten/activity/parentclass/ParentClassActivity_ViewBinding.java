/*
 * Binds ParentClassActivity's annotated fields to views found under a root view and routes three
 * clicks to its methods: error to retry, tv_fail to loadMore and ll_category_whole to
 * wholeCategory. The constructor performs every lookup and listener registration. unbind later
 * nulls the fields and detaches the listeners. The three clickable views are kept in private
 * fields so that unbind can reach them after the activity's fields are cleared.
 */
package com.cylebex.enlighten.activity.parentclass;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class ParentClassActivity_ViewBinding implements Unbinder {
  private ParentClassActivity target;

  private View errorView;

  private View tvFailView;

  private View categoryWholeView;

  @UiThread
  public ParentClassActivity_ViewBinding(ParentClassActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentClassActivity_ViewBinding(final ParentClassActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the id is absent or the view has
    // the wrong type.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.flScrollTop = Utils.findRequiredViewAsType(source, R.id.fl_scroll_top, "field 'flScrollTop'", FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rvParentClass = Utils.findRequiredViewAsType(source, R.id.rv_parent_class, "field 'rvParentClass'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // The error view serves as both a field and a click target. DebouncingOnClickListener drops
    // repeated taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
    // tv_fail is looked up once as a plain View for the listener, then cast for the TextView
    // field.
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadMore(v);
      }
    });
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.tvCategoryWhole = Utils.findRequiredViewAsType(source, R.id.tv_category_whole, "field 'tvCategoryWhole'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // This view backs only the wholeCategory click and has no activity field.
    view = Utils.findRequiredView(source, R.id.ll_category_whole, "method 'wholeCategory'");
    categoryWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wholeCategory(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentClassActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvName = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.topView = null;
    target.flTop = null;
    target.flScrollTop = null;
    target.flContent = null;
    target.rvParentClass = null;
    target.empty = null;
    target.error = null;
    target.tvLoading = null;
    target.tvFail = null;
    target.tvNoMoreData = null;
    target.rvCategory = null;
    target.tvCategoryWhole = null;
    target.bottomLine = null;

    // Detaching the listeners releases the lambdas that hold the activity.
    errorView.setOnClickListener(null);
    errorView = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    categoryWholeView.setOnClickListener(null);
    categoryWholeView = null;
  }
}
