/*
 * Wires the views of a VipGameDetailActivity layout into the activity's fields with ButterKnife
 * and routes clicks on six views to its handler methods. The constructor finds each view by id
 * under a root view, stores it on the target, and attaches debouncing click listeners. unbind
 * later clears those fields and detaches the listeners. The order is one construction followed by
 * at most one unbind call.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class VipGameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. Once unbind sets it to null, that null is how a second
   * unbind is detected.
   */
  private VipGameDetailActivity target;

  /**
   * Each of these private fields holds a clickable view so unbind can remove its listener. Three
   * of them (ll_month_filter, iv_warning, sdv_game_banner) are never stored on the target, so this
   * is the only reference kept to them.
   */
  private View bgMonthFilterView;

  private View tvFailView;

  private View errorView;

  private View llMonthFilterView;

  private View ivWarningView;

  private View sdvGameBannerView;

  @UiThread
  public VipGameDetailActivity_ViewBinding(VipGameDetailActivity target) {
    // Searches from the window's decor view, so every view in the activity window is reachable.
    // The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipGameDetailActivity_ViewBinding(final VipGameDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvGameMonthFilter = Utils.findRequiredViewAsType(source, R.id.rv_game_month_filter, "field 'rvGameMonthFilter'", RecyclerView.class);
    target.tvBabyLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_label, "field 'tvBabyLabel'", TextView.class);
    target.tvMonthFilter = Utils.findRequiredViewAsType(source, R.id.tv_month_filter, "field 'tvMonthFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bg_month_filter, "field 'bgMonthFilter' and method 'bgMonthFilter'");
    target.bgMonthFilter = view;
    bgMonthFilterView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls bgMonthFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgMonthFilter(v);
      }
    });
    target.ivArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.flMonthFilter = Utils.findRequiredViewAsType(source, R.id.fl_month_filter, "field 'flMonthFilter'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.rvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'rvGames'", RecyclerView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
    // The raw view is kept for the listener and the unbind step, while castView separately checks
    // that it is a TextView for the field.
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadMore(v);
      }
    });
    target.mAbnormalLayout = Utils.findRequiredViewAsType(source, R.id.fl_abnormal_layout, "field 'mAbnormalLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // Only a click handler is bound here, with no target field, so this view is reachable only
    // through llMonthFilterView.
    view = Utils.findRequiredView(source, R.id.ll_month_filter, "method 'monthFilter'");
    llMonthFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monthFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warning, "method 'warning'");
    ivWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.warning(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_game_banner, "method 'gameBanner'");
    sdvGameBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameBanner(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipGameDetailActivity target = this.target;
    // Calling unbind twice fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so this binding drops its activity reference even though the
    // fields are cleared afterwards.
    this.target = null;

    target.llTitle = null;
    target.rvGameMonthFilter = null;
    target.tvBabyLabel = null;
    target.tvMonthFilter = null;
    target.bgMonthFilter = null;
    target.ivArrow = null;
    target.flMonthFilter = null;
    target.scrollView = null;
    target.rvGames = null;
    target.tvLoading = null;
    target.tvNoMoreData = null;
    target.tvFail = null;
    target.mAbnormalLayout = null;
    target.error = null;
    target.empty = null;

    // Each anonymous listener captures the final target, so leaving it on the view would keep the
    // activity reachable after unbinding.
    bgMonthFilterView.setOnClickListener(null);
    bgMonthFilterView = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    llMonthFilterView.setOnClickListener(null);
    llMonthFilterView = null;
    ivWarningView.setOnClickListener(null);
    ivWarningView = null;
    // This is the last listener removed, so after this line no view bound here still calls back
    // into the activity.
    sdvGameBannerView.setOnClickListener(null);
    sdvGameBannerView = null;
  }
}
