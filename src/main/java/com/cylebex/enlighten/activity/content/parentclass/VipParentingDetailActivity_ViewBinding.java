/*
 * Connects a VipParentingDetailActivity's view fields to the views in its layout and routes seven
 * clickable views to the retry, loadMore, bgFilterClick, bgMonthFilter, monthFilter, wholeCategory
 * and toggleCategoryGrid handlers. The constructor resolves every id under one root view and
 * throws if any is missing; the seven clickable views are also kept in this object's own fields.
 * unbind clears the activity's fields, then uses those kept views to detach the listeners, and it
 * can run only once per binding.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class VipParentingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null here means the bindings are
   * already gone.
   */
  public VipParentingDetailActivity target;

  public View errorView;

  public View failView;

  public View bgFilterView;

  public View bgMonthFilterView;

  public View monthFilterLayoutView;

  /**
   * This and categoryMoreView have no matching activity field, so these fields are the only
   * handles for removing their listeners.
   */
  public View wholeCategoryView;

  public View categoryMoreView;

  @UiThread
  public VipParentingDetailActivity_ViewBinding(VipParentingDetailActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipParentingDetailActivity_ViewBinding(final VipParentingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Field names do not always follow the ids: llContent comes from ll_title, rvRadioRecycleView
    // from rv_games, mEmptyContent from tv_empty and mPageTitle from ztv_page_title.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llContent'", LinearLayout.class);
    target.rvGameCategory = Utils.findRequiredViewAsType(source, R.id.rv_game_category, "field 'rvGameCategory'", RecyclerView.class);
    target.rvRadioRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'rvRadioRecycleView'", RecyclerView.class);
    target.tvCategoryWhole = Utils.findRequiredViewAsType(source, R.id.tv_category_whole, "field 'tvCategoryWhole'", TextView.class);
    // Bound as a plain View with no type check, as are empty, error, ivBack, ivArrow, bgFilter and
    // bgMonthFilter.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // The description names both the field and the click handler, so the exception for a missing
    // error view mentions both.
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    // Each listener captures the final target parameter rather than the field, so it keeps calling
    // the activity after unbind nulls this.target; detaching the listeners in unbind is what stops
    // those calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry(p0);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
    // castView checks the found view against TextView and throws IllegalStateException naming the
    // field if the layout has another type at that id.
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
    failView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore(p0);
      }
    });
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.flCategoryGrid = Utils.findRequiredViewAsType(source, R.id.fl_category_grid, "field 'flCategoryGrid'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bg_filter, "field 'bgFilter' and method 'bgFilterClick'");
    target.bgFilter = view;
    bgFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgFilterClick(p0);
      }
    });
    target.rvGameCategoryGrid = Utils.findRequiredViewAsType(source, R.id.rv_game_category_grid, "field 'rvGameCategoryGrid'", RecyclerView.class);
    target.tvMonthFilter = Utils.findRequiredViewAsType(source, R.id.tv_month_filter, "field 'tvMonthFilter'", TextView.class);
    target.tvBabyLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_label, "field 'tvBabyLabel'", TextView.class);
    target.flMonthFilter = Utils.findRequiredViewAsType(source, R.id.fl_month_filter, "field 'flMonthFilter'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bg_month_filter, "field 'bgMonthFilter' and method 'bgMonthFilter'");
    target.bgMonthFilter = view;
    bgMonthFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgMonthFilter(p0);
      }
    });
    target.rvGameMonthFilter = Utils.findRequiredViewAsType(source, R.id.rv_game_month_filter, "field 'rvGameMonthFilter'", RecyclerView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.ztv_page_title, "field 'mPageTitle'", ZhTextView.class);
    target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_month_filter, "field 'mMonthFilterLayout' and method 'monthFilter'");
    target.mMonthFilterLayout = Utils.castView(view, R.id.ll_month_filter, "field 'mMonthFilterLayout'", LinearLayout.class);
    monthFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthFilter(p0);
      }
    });
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_category_whole, "method 'wholeCategory'");
    wholeCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wholeCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category_more, "method 'toggleCategoryGrid'");
    categoryMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCategoryGrid(p0);
      }
    });
  }

  /**
   * An overriding subclass must call this so the activity fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    VipParentingDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first makes any second unbind throw above.
    this.target = null;

    target.llContent = null;
    target.rvGameCategory = null;
    target.rvRadioRecycleView = null;
    target.tvCategoryWhole = null;
    target.bottomLine = null;
    target.scrollView = null;
    target.empty = null;
    target.error = null;
    target.tvLoading = null;
    target.tvFail = null;
    target.tvNoMoreData = null;
    target.ivBack = null;
    target.ivArrow = null;
    target.flCategoryGrid = null;
    target.bgFilter = null;
    target.rvGameCategoryGrid = null;
    target.tvMonthFilter = null;
    target.tvBabyLabel = null;
    target.flMonthFilter = null;
    target.bgMonthFilter = null;
    target.rvGameMonthFilter = null;
    target.mPageTitle = null;
    target.mEmptyContent = null;
    target.mMonthFilterLayout = null;

    // Listeners are detached through the kept views, because the activity fields pointing at them
    // were cleared above and two of them never had a field.
    errorView.setOnClickListener(null);
    errorView = null;
    failView.setOnClickListener(null);
    failView = null;
    bgFilterView.setOnClickListener(null);
    bgFilterView = null;
    bgMonthFilterView.setOnClickListener(null);
    bgMonthFilterView = null;
    monthFilterLayoutView.setOnClickListener(null);
    monthFilterLayoutView = null;
    wholeCategoryView.setOnClickListener(null);
    wholeCategoryView = null;
    categoryMoreView.setOnClickListener(null);
    categoryMoreView = null;
  }
}
