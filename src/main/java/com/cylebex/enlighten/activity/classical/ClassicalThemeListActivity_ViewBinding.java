/*
 * Connects a ClassicalThemeListActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields and routes the task and compilation icons
 * to the activity's click methods; unbind reverses this. The binder keeps its own references to
 * the two clickable views, so unbind can detach their listeners after the activity fields are
 * cleared. Construction must run after the layout is set, and unbind may run only once.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ClassicalThemeListActivity_ViewBinding implements Unbinder {
  private ClassicalThemeListActivity target;

  private View ivTask;

  private View ivLocalCompilation;

  @UiThread
  public ClassicalThemeListActivity_ViewBinding(ClassicalThemeListActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicalThemeListActivity_ViewBinding(final ClassicalThemeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvClassical = Utils.findRequiredViewAsType(source, R.id.rv_classical, "field 'rvClassical'", RecyclerView.class);
    target.vpClassical = Utils.findRequiredViewAsType(source, R.id.vp_classical, "field 'vpClassical'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'toTask'");
    target.ivTask = view;
    ivTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTask();
      }
    });
    target.layoutCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'layoutCustomerService'");
    // The compilation icon gets a click handler but no activity field, so only this binder holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_local_compilation, "method 'clickCompilation'");
    ivLocalCompilation = view;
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
    // Clearing target first makes a second unbind fail here instead of writing to fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rvClassical = null;
    target.vpClassical = null;
    target.ivTask = null;
    target.layoutCustomerService = null;

    ivTask.setOnClickListener(null);
    ivTask = null;
    ivLocalCompilation.setOnClickListener(null);
    ivLocalCompilation = null;
  }
}
