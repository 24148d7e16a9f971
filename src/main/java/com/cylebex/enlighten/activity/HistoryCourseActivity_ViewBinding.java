/*
 * Wires HistoryCourseActivity's views from a root view: the constructor looks up each required id,
 * stores the view in the activity's package-private field, and gives the error view a debouncing
 * click listener that calls retry. The one-argument constructor uses the window's decor view as
 * the root. unbind clears every field and the listener, and viewError is kept only so that the
 * listener can be removed.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class HistoryCourseActivity_ViewBinding implements Unbinder {
  private HistoryCourseActivity target;

  private View viewError;

  @UiThread
  public HistoryCourseActivity_ViewBinding(HistoryCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCourseActivity_ViewBinding(final HistoryCourseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the layout lacks the id.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    viewError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvConsumeCourse = Utils.findRequiredViewAsType(source, R.id.tv_consume_course, "field 'tvConsumeCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCourseActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.empty = null;
    target.error = null;
    target.tvEmpty = null;
    target.tvConsumeCourse = null;

    viewError.setOnClickListener(null);
    viewError = null;
  }
}
