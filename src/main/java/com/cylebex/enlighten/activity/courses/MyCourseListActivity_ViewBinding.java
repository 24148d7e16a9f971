/*
 * Connects MyCourseListActivity to its layout. The constructor looks up the list and empty-state
 * views by id and stores them in the activity's fields. It also puts a debouncing click listener
 * on the back button that calls backClick. unbind reverses this by nulling those fields and
 * removing the listener; a second call throws because target is already null.
 */
package com.cylebex.enlighten.activity.courses;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MyCourseListActivity_ViewBinding implements Unbinder {
  public MyCourseListActivity target;

  public View backView;

  @UiThread
  public MyCourseListActivity_ViewBinding(MyCourseListActivity target) {
    // The one-argument form searches from the window's decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseListActivity_ViewBinding(final MyCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    target.rlNoCourseLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_course_layout, "field 'rlNoCourseLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    // backView is kept so that unbind can detach the listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourse = null;
    target.rlNoCourseLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
