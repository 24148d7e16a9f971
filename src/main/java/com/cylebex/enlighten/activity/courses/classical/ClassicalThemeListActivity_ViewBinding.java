/*
 * Connects ClassicalThemeListActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and attaches debounced click handlers that call toTask
 * and clickCompilation. unbind reverses this by nulling those fields and removing both listeners.
 * Each binding can be unbound only once.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ClassicalThemeListActivity_ViewBinding implements Unbinder {
  public ClassicalThemeListActivity target;

  /**
   * Kept so unbind can remove the iv_task click listener after the activity's own reference is
   * cleared.
   */
  public View ivTaskView;

  /**
   * The compilation icon is bound only for its click, so this field is the only reference unbind
   * has for clearing that listener.
   */
  public View localCompilationView;

  @UiThread
  public ClassicalThemeListActivity_ViewBinding(ClassicalThemeListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicalThemeListActivity_ViewBinding(final ClassicalThemeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvClassical = Utils.findRequiredViewAsType(source, R.id.rv_classical, "field 'rvClassical'", RecyclerView.class);
    target.vpClassical = Utils.findRequiredViewAsType(source, R.id.vp_classical, "field 'vpClassical'", ViewPager.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'toTask'");
    target.ivTask = view;
    ivTaskView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first,
    // so a fast double tap calls toTask once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTask();
      }
    });
    target.layoutCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'layoutCustomerService'");
    view = Utils.findRequiredView(source, R.id.iv_local_compilation, "method 'clickCompilation'");
    localCompilationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompilation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicalThemeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw, instead of
    // touching the views again.
    this.target = null;

    target.llContent = null;
    target.rvClassical = null;
    target.vpClassical = null;
    target.rlTask = null;
    target.ivTask = null;
    target.layoutCustomerService = null;

    ivTaskView.setOnClickListener(null);
    ivTaskView = null;
    localCompilationView.setOnClickListener(null);
    localCompilationView = null;
  }
}
