/*
 * Binds the views of GameTipsActivity's layout into the activity's fields by resource id, and
 * attaches click listeners that forward to the activity's bgMonthFilter, loadMore, retry and
 * monthFilter methods. The constructor does all lookups at once, and any required id that is
 * missing makes it throw. unbind reverses the work: it nulls every bound field, detaches the four
 * listeners and drops the target. A second unbind throws, so each binding can be cleared only
 * once.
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

public class GameTipsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and a null value marks the bindings as
   * already cleared.
   */
  private GameTipsActivity target;

  /**
   * Holds the clickable views so unbind can remove their listeners later; the anonymous listeners
   * capture the activity.
   */
  private View bgMonthFilterView;

  private View tvFailView;

  private View errorView;

  /**
   * ll_month_filter is bound only for its click method, so this reference is the only handle
   * unbind has on it.
   */
  private View monthFilterView;

  @UiThread
  public GameTipsActivity_ViewBinding(GameTipsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTipsActivity_ViewBinding(final GameTipsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it; the quoted description goes into
    // the exception message when the view is missing or has the wrong type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvGameMonthFilter = Utils.findRequiredViewAsType(source, R.id.rv_game_month_filter, "field 'rvGameMonthFilter'", RecyclerView.class);
    target.tvBabyLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_label, "field 'tvBabyLabel'", TextView.class);
    target.tvMonthFilter = Utils.findRequiredViewAsType(source, R.id.tv_month_filter, "field 'tvMonthFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bg_month_filter, "field 'bgMonthFilter' and method 'bgMonthFilter'");
    target.bgMonthFilter = view;
    bgMonthFilterView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on the filter
    // background runs bgMonthFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgMonthFilter(p0);
      }
    });
    target.ivArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.flMonthFilter = Utils.findRequiredViewAsType(source, R.id.fl_month_filter, "field 'flMonthFilter'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.rvGames = Utils.findRequiredViewAsType(source, R.id.rv_game_tips, "field 'rvGames'", RecyclerView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
    // A single lookup serves both the listener and the field, and castView checks that the view is
    // a TextView.
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore(p0);
      }
    });
    target.mAbnormalLayout = Utils.findRequiredViewAsType(source, R.id.fl_abnormal_layout, "field 'mAbnormalLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry(p0);
      }
    });
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.ll_month_filter, "method 'monthFilter'");
    monthFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthFilter(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTipsActivity target = this.target;
    // Reads target into a local first, so a repeated call fails fast before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners releases their captured reference to the activity once the views
    // outlive the binding.
    bgMonthFilterView.setOnClickListener(null);
    bgMonthFilterView = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    monthFilterView.setOnClickListener(null);
    monthFilterView = null;
  }
}
