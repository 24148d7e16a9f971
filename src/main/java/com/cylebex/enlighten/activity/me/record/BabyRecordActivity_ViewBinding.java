/*
 * Binds BabyRecordActivity's views and click handlers through ButterKnife's Utils helpers, and
 * undoes the binding in unbind. The two-argument constructor finds each required view under the
 * source view, casts it where the activity field has a concrete type, and assigns it to the
 * activity. It also keeps every clickable view in its own field so that unbind can detach the
 * listeners after the activity's fields have been nulled. unbind works once per binding, because
 * it clears target and a second call then throws.
 */
package com.cylebex.enlighten.activity.me.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class BabyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound fields. unbind sets it to null, and a repeated unbind is
   * detected through that null.
   */
  public BabyRecordActivity target;

  /**
   * These five fields hold the views that carry click listeners. They stay here rather than on the
   * activity so unbind can remove each listener.
   */
  public View guideLayoutView;

  public View errorView;

  public View loadMoreView;

  public View publicView;

  public View guideTextView;

  @UiThread
  public BabyRecordActivity_ViewBinding(BabyRecordActivity target) {
    // Searches from the window's decor view, so every id bound below must be inside the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyRecordActivity_ViewBinding(final BabyRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class. The
    // quoted description names the field in that error message.
    target.rvTimeLine = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rvTimeLine'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // A single lookup serves both the guideLayout field and its click handler, and castView then
    // checks the type before the assignment.
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'guideLayout' and method 'hideBabyRecordGuide'");
    target.guideLayout = Utils.castView(view, R.id.ll_guide, "field 'guideLayout'", LinearLayout.class);
    guideLayoutView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling doClick,
    // which forwards the clicked view to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBabyRecordGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
    loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore(p0);
      }
    });
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_public, "field 'mCameraView' and method 'startPublic'");
    target.mCameraView = Utils.castView(view, R.id.iv_public, "field 'mCameraView'", IconFontTextView.class);
    publicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPublic(p0);
      }
    });
    // tv_guide has no field on the activity. It is bound only for its click, sharing
    // hideBabyRecordGuide with ll_guide, so tapping either view runs the same handler.
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'hideBabyRecordGuide'");
    guideTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBabyRecordGuide(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyRecordActivity target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so any later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTimeLine = null;
    target.swipeRefreshLayout = null;
    target.empty = null;
    target.guideLayout = null;
    target.error = null;
    target.scrollView = null;
    target.tvLoading = null;
    target.tvFail = null;
    target.tvNoMoreData = null;
    target.mCameraView = null;

    // Removing each listener drops the anonymous listener objects, which reference the activity,
    // from views that may outlive this binding.
    guideLayoutView.setOnClickListener(null);
    guideLayoutView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    guideTextView.setOnClickListener(null);
    guideTextView = null;
  }
}
