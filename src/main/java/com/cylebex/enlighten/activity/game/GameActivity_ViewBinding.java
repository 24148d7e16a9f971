/*
 * Binds GameActivity's views from a root view: list and filter views go into fields on the
 * activity, and nine views get click listeners that call activity methods. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set or
 * the required lookups throw. unbind reverses every step: it nulls each field on the activity,
 * removes each listener, and may run only once.
 */
package com.cylebex.enlighten.activity.game;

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

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  /**
   * One handle per view that received a click listener, kept only so unbind can remove it. Views
   * bound just to a field need no handle here.
   */
  private View viewError;

  private View viewTvFail;

  private View viewBgMonthFilter;

  private View viewBgFilter;

  private View viewLlMonthFilter;

  private View viewIvWarning;

  private View viewSdvGameBanner;

  private View viewLlCategoryWhole;

  private View viewRlCategoryMore;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView and findRequiredViewAsType call throws IllegalStateException when the id
   * is absent or the type does not match. The quoted text names the field or method in that
   * message, so one missing view stops the whole binding.
   */
  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvGameCategory = Utils.findRequiredViewAsType(source, R.id.rv_game_category, "field 'rvGameCategory'", RecyclerView.class);
    target.tvCategoryWhole = Utils.findRequiredViewAsType(source, R.id.tv_category_whole, "field 'tvCategoryWhole'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.rvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'rvGames'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // error is both a field and a click target, so one lookup serves both. The same View goes onto
    // the activity and into the local handle, and clicking it calls retry.
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    viewError = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted reset runs, so
    // a fast double tap on the error view calls retry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    // The view is looked up untyped first because it carries the listener. castView then checks
    // that it is a TextView before storing it in tvFail, and a view of any other type throws with
    // the 'tvFail' message.
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'loadMore'");
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", TextView.class);
    viewTvFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadMore(v);
      }
    });
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivMusic = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic'");
    target.ivArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.flCategoryGrid = Utils.findRequiredViewAsType(source, R.id.fl_category_grid, "field 'flCategoryGrid'", FrameLayout.class);
    // Like error, bgFilter is both stored on the activity and clickable; a click calls
    // bgFilterClick.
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
    // bgMonthFilter shares its name with the method it triggers. The field gets the view, and a
    // click calls the method bgMonthFilter.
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
    // From here on each view is bound only to a click method, so it is looked up untyped and never
    // stored on the activity. The local handle is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_month_filter, "method 'monthFilter'");
    viewLlMonthFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monthFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warning, "method 'warning'");
    viewIvWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.warning(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_game_banner, "method 'gameBanner'");
    viewSdvGameBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameBanner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_whole, "method 'wholeCategory'");
    viewLlCategoryWhole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wholeCategory(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category_more, "method 'toggleCategoryGrid'");
    viewRlCategoryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCategoryGrid(v);
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a repeated unbind throw instead of nulling
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from referencing the old view tree after
    // unbind.
    target.llTitle = null;
    target.rvGameCategory = null;
    target.tvCategoryWhole = null;
    target.bottomLine = null;
    target.scrollView = null;
    target.rvGames = null;
    target.empty = null;
    target.error = null;
    target.tvLoading = null;
    target.tvFail = null;
    target.tvNoMoreData = null;
    target.ivBack = null;
    target.ivMusic = null;
    target.ivArrow = null;
    target.flCategoryGrid = null;
    target.bgFilter = null;
    target.rvGameCategoryGrid = null;
    target.tvMonthFilter = null;
    target.tvBabyLabel = null;
    target.flMonthFilter = null;
    target.bgMonthFilter = null;
    target.rvGameMonthFilter = null;

    // Each anonymous listener captured target, so removing them keeps the views from holding the
    // activity once unbound.
    viewError.setOnClickListener(null);
    viewError = null;
    viewTvFail.setOnClickListener(null);
    viewTvFail = null;
    viewBgFilter.setOnClickListener(null);
    viewBgFilter = null;
    viewBgMonthFilter.setOnClickListener(null);
    viewBgMonthFilter = null;
    viewLlMonthFilter.setOnClickListener(null);
    viewLlMonthFilter = null;
    viewIvWarning.setOnClickListener(null);
    viewIvWarning = null;
    viewSdvGameBanner.setOnClickListener(null);
    viewSdvGameBanner = null;
    viewLlCategoryWhole.setOnClickListener(null);
    viewLlCategoryWhole = null;
    viewRlCategoryMore.setOnClickListener(null);
    viewRlCategoryMore = null;
  }
}
