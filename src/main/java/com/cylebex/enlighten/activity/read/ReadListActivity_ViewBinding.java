/*
 * Copies views from the ReadListActivity layout into that activity's fields by resource id, and
 * attaches debounced click handlers to iv_task and tv_exit_full that call toRcTask and
 * exitFullVideo. Each lookup is a required one, so construction must follow setContentView and
 * fails when an id is absent. unbind nulls the same fields and detaches both listeners. It works
 * once; a second call throws.
 */
package com.cylebex.enlighten.activity.read;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ReadListActivity_ViewBinding implements Unbinder {
  private ReadListActivity target;

  /**
   * Held apart from target.ivTask so that unbind can still reach the view to clear its listener
   * after the activity fields are nulled.
   */
  private View viewIvTask;

  /**
   * The only reference to tv_exit_full, which is bound for its click alone and has no field on the
   * activity.
   */
  private View viewTvExitFull;

  @UiThread
  public ReadListActivity_ViewBinding(ReadListActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadListActivity_ViewBinding(final ReadListActivity target, View source) {
    this.target = target;

    View view;
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rvBook'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.vpBook = Utils.findRequiredViewAsType(source, R.id.vp_book, "field 'vpBook'", ViewPager.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.redHintSmall = Utils.findRequiredView(source, R.id.red_hint_small, "field 'redHintSmall'");
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'toRcTask'");
    target.ivTask = view;
    viewIvTask = view;
    // The debouncing listener drops further clicks until the main thread has moved past the first,
    // so a double tap does not run toRcTask twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRcTask(p0);
      }
    });
    target.vColor = Utils.findRequiredView(source, R.id.v_color, "field 'vColor'");
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.layoutCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'layoutCustomerService'");
    target.rlCylebexTaskContainer = Utils.findRequiredViewAsType(source, R.id.rl_cylebex_task_container, "field 'rlCylebexTaskContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_full, "method 'exitFullVideo'");
    viewTvExitFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitFullVideo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadListActivity target = this.target;
    // Guards against a second unbind, when the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBook = null;
    target.llContent = null;
    target.vpBook = null;
    target.flTitle = null;
    target.redHintSmall = null;
    target.ivTask = null;
    target.vColor = null;
    target.ivMask = null;
    target.tvBookTitle = null;
    target.layoutCustomerService = null;
    target.rlCylebexTaskContainer = null;

    viewIvTask.setOnClickListener(null);
    viewIvTask = null;
    viewTvExitFull.setOnClickListener(null);
    viewTvExitFull = null;
  }
}
