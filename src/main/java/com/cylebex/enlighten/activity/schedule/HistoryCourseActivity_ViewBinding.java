/*
 * Connects the history-course activity's views to its fields and click handlers. The constructor
 * looks up each required view by id under the source view and assigns it to a field of the target.
 * It also attaches debounced listeners that forward clicks to retry, closeFlowCenters and
 * showCenterList. The three clickable views are also held here, so unbind can detach their
 * listeners after it clears the target's fields. Bindings can be cleared once; after that the
 * target reference is null.
 */
package com.cylebex.enlighten.activity.schedule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class HistoryCourseActivity_ViewBinding implements Unbinder {
  private HistoryCourseActivity target;

  /**
   * Held only so unbind can remove the retry listener; it refers to the same view as target.error.
   */
  private View errorView;

  private View bgFlowCentersView;

  private View centerNameView;

  @UiThread
  public HistoryCourseActivity_ViewBinding(HistoryCourseActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCourseActivity_ViewBinding(final HistoryCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method the view is bound to, and is used in the
    // error raised when that id is missing from the layout.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'retry'");
    target.error = view;
    errorView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so retry is not
    // triggered repeatedly by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvConsumeCourse = Utils.findRequiredViewAsType(source, R.id.tv_consume_course, "field 'tvConsumeCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bgFlowCenters, "field 'bgFlowCenters' and method 'closeFlowCenters'");
    target.bgFlowCenters = view;
    bgFlowCentersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFlowCenters(v);
      }
    });
    target.flFlowCenters = Utils.findRequiredViewAsType(source, R.id.flFlowCenters, "field 'flFlowCenters'", FrameLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tvCenterName, "field 'tvCenterName'", TextView.class);
    target.centerCourseList = Utils.findRequiredViewAsType(source, R.id.centerCourseList, "field 'centerCourseList'", RecyclerView.class);
    target.iftArrow = Utils.findRequiredViewAsType(source, R.id.iftArrow, "field 'iftArrow'", IconFontTextView.class);
    // llCenterName is bound only for its click, with no field on the target, so centerNameView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.llCenterName, "method 'showCenterList'");
    centerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCenterList(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCourseActivity target = this.target;
    // A second unbind fails here, because the line below nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.empty = null;
    target.error = null;
    target.tvEmpty = null;
    target.tvConsumeCourse = null;
    target.bgFlowCenters = null;
    target.flFlowCenters = null;
    target.line = null;
    target.tvCenterName = null;
    target.centerCourseList = null;
    target.iftArrow = null;

    // Listeners are removed through the locally held views, because the target's fields are
    // already null and llCenterName never had one.
    errorView.setOnClickListener(null);
    errorView = null;
    bgFlowCentersView.setOnClickListener(null);
    bgFlowCentersView = null;
    centerNameView.setOnClickListener(null);
    centerNameView = null;
  }
}
