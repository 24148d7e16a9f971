/*
 * ButterKnife binding for RecordFragment: the constructor finds each required view in the inflated
 * source, assigns it to the fragment field, and wires the error view, failure footer and camera
 * button to retry, loadMore and startPublic. unbind undoes all of it in one call.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the fragment
   * fields are nulled.
   */
  private View errorView;

  private View tvFailView;

  private View ivPublicView;

  @UiThread
  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type, naming the field in the message.
    target.rvTimeLine = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rvTimeLine'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls retry only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retry(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loadMore(clicked);
      }
    });
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    // The camera button has no field in the fragment; it is looked up only to attach startPublic.
    view = Utils.findRequiredView(source, R.id.iv_public, "method 'startPublic'");
    ivPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startPublic(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTimeLine = null;
    target.swipeRefreshLayout = null;
    target.empty = null;
    target.error = null;
    target.scrollView = null;
    target.tvLoading = null;
    target.tvFail = null;
    target.tvNoMoreData = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    errorView.setOnClickListener(null);
    errorView = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    ivPublicView.setOnClickListener(null);
    ivPublicView = null;
  }
}
