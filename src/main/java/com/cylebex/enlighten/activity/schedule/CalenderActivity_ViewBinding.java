/*
 * Binds CalenderActivity's calendar RecyclerView and year TextView from a root view, and routes
 * debounced clicks on the year view to the activity's finish(View); unbind clears those references
 * and that listener, and may run only once.
 */
package com.cylebex.enlighten.activity.schedule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CalenderActivity_ViewBinding implements Unbinder {
  private CalenderActivity activity;

  private View yearView;

  @UiThread
  public CalenderActivity_ViewBinding(CalenderActivity activity) {
    // Uses the window's decor view as the root, so both ids must exist in the activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CalenderActivity_ViewBinding(final CalenderActivity target, View view) {
    this.activity = target;

    target.rvCalender = Utils.findRequiredViewAsType(view, R.id.rv_calender, "field 'rvCalender'", RecyclerView.class);
    // The year view is looked up once and kept in yearView so that unbind can detach the click
    // listener installed here.
    View view2 = Utils.findRequiredView(view, R.id.tv_year, "field 'tvYear' and method 'finish'");
    target.tvYear = Utils.castView(view2, R.id.tv_year, "field 'tvYear'", TextView.class);
    this.yearView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finish(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderActivity activity = this.activity;
    // A second unbind finds activity already null and throws instead of silently passing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rvCalender = null;
    activity.tvYear = null;

    this.yearView.setOnClickListener(null);
    this.yearView = null;
  }
}
