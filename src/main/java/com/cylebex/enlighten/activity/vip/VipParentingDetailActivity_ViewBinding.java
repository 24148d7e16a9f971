/*
 * Binds the views of the VIP parenting detail screen to fields of a VipParentingDetailActivity and
 * wires several views to its click handlers: retry, loadMore, the two filter backgrounds, the
 * month filter, the whole-category entry and the category grid toggle. The constructor finds each
 * view by id under a root view and stores it in the activity. For a clickable view it also keeps
 * its own reference and attaches a debouncing listener that calls the matching activity method.
 * unbind nulls every bound field and then clears each kept listener, and a second call throws.
 */
package com.cylebex.enlighten.activity.vip;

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

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class VipParentingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VipParentingDetailActivity target;

  /**
   * These seven fields hold the clickable views only so that unbind can detach their listeners;
   * two of those views have no field in the activity.
   */
  private View viewError;

  private View viewFail;

  private View viewBgFilter;

  private View viewBgMonthFilter;

  private View viewMonthFilter;

  private View viewCategoryWhole;

  private View viewCategoryMore;

  @UiThread
  public VipParentingDetailActivity_ViewBinding(VipParentingDetailActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipParentingDetailActivity_ViewBinding(final VipParentingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // llContent is filled from the ll_title id, so it tracks that layout element rather than one
    // named after the field.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llContent'", LinearLayout.class);
    target.rvGameCategory = Utils.findRequiredViewAsType(source, R.id.rv_game_category, "field 'rvGameCategory'", RecyclerView.class);
    target.rvRadioRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'rvRadioRecycleView'", RecyclerView.class);
    target.tvCategoryWhole = Utils.findRequiredViewAsType(source, R.id.tv_category_whole, "field 'tvCategoryWhole'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // The error view is both a field of the activity and the target that calls retry, so the same
    // object is stored in both places.
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    viewError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    // The view is found untyped first so that it can act as the click target. castView then checks
    // that it is a TextView and throws if not, before it is assigned to tvFail.
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
    viewFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadMore(v);
      }
    });
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.flCategoryGrid = Utils.findRequiredViewAsType(source, R.id.fl_category_grid, "field 'flCategoryGrid'", FrameLayout.class);
    // Tapping this background view calls bgFilterClick, and the view is also exposed as bgFilter
    // so the activity can work with it directly.
    view = Utils.findRequiredView(source, R.id.bg_filter, "field 'bgFilter' and method 'bgFilterClick'");
    target.bgFilter = view;
    viewBgFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgFilterClick(v);
      }
    });
    target.rvGameCategoryGrid = Utils.findRequiredViewAsType(source, R.id.rv_game_category_grid, "field 'rvGameCategoryGrid'", RecyclerView.class);
    target.tvMonthFilter = Utils.findRequiredViewAsType(source, R.id.tv_month_filter, "field 'tvMonthFilter'", TextView.class);
    target.tvBabyLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_label, "field 'tvBabyLabel'", TextView.class);
    target.flMonthFilter = Utils.findRequiredViewAsType(source, R.id.fl_month_filter, "field 'flMonthFilter'", FrameLayout.class);
    // Both the field and the handler are named bgMonthFilter; the field holds the View, and the
    // click goes to the method of the same name.
    view = Utils.findRequiredView(source, R.id.bg_month_filter, "field 'bgMonthFilter' and method 'bgMonthFilter'");
    target.bgMonthFilter = view;
    viewBgMonthFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgMonthFilter(v);
      }
    });
    target.rvGameMonthFilter = Utils.findRequiredViewAsType(source, R.id.rv_game_month_filter, "field 'rvGameMonthFilter'", RecyclerView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.ztv_page_title, "field 'mPageTitle'", ZhTextView.class);
    target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyContent'", TextView.class);
    // castView makes sure the month filter container is a LinearLayout before it is stored, and
    // the same view also receives the monthFilter click.
    view = Utils.findRequiredView(source, R.id.ll_month_filter, "field 'mMonthFilterLayout' and method 'monthFilter'");
    target.mMonthFilterLayout = Utils.castView(view, R.id.ll_month_filter, "field 'mMonthFilterLayout'", LinearLayout.class);
    viewMonthFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monthFilter(v);
      }
    });
    // ll_category_whole is bound only as a click target and differs from tv_category_whole, the id
    // behind the tvCategoryWhole field.
    view = Utils.findRequiredView(source, R.id.ll_category_whole, "method 'wholeCategory'");
    viewCategoryWhole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wholeCategory(v);
      }
    });
    // rl_category_more has no field either; its click calls toggleCategoryGrid, and
    // viewCategoryMore is the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_category_more, "method 'toggleCategoryGrid'");
    viewCategoryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCategoryGrid(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipParentingDetailActivity target = this.target;
    // Fails on a second call before any field is touched, because the kept click views would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and any later use of them
    // in the activity meets null.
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

    // Each listener is removed so that none of the views keeps the anonymous listener, and with it
    // the activity, reachable after unbinding.
    viewError.setOnClickListener(null);
    viewError = null;
    viewFail.setOnClickListener(null);
    viewFail = null;
    viewBgFilter.setOnClickListener(null);
    viewBgFilter = null;
    viewBgMonthFilter.setOnClickListener(null);
    viewBgMonthFilter = null;
    viewMonthFilter.setOnClickListener(null);
    viewMonthFilter = null;
    viewCategoryWhole.setOnClickListener(null);
    viewCategoryWhole = null;
    viewCategoryMore.setOnClickListener(null);
    viewCategoryMore = null;
  }
}
