/*
 * Binds MyCourseListActivity's views from a root view and wires the back icon to the activity's
 * backClick method. On unbind, the fields are cleared and the click listener is removed. The back
 * view is held in a field so unbind can detach its listener even though the activity keeps no
 * reference to it.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class MyCourseListActivity_ViewBinding implements Unbinder {
  private MyCourseListActivity target;

  private View backView;

  @UiThread
  public MyCourseListActivity_ViewBinding(MyCourseListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseListActivity_ViewBinding(final MyCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mLlTitleRecommend = Utils.findRequiredViewAsType(source, R.id.ll_title_recommend, "field 'mLlTitleRecommend'", LinearLayout.class);
    target.rlNoCourseLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_course_layout, "field 'rlNoCourseLayout'", RelativeLayout.class);
    target.ztvTitle = Utils.findRequiredViewAsType(source, R.id.ztv_title, "field 'ztvTitle'", ZhTextView.class);
    // Throws if iv_back is missing; the quoted text names the method that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so backClick is not run twice
    // for one double tap.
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
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourse = null;
    target.mRvRecommend = null;
    target.mLlTitleRecommend = null;
    target.rlNoCourseLayout = null;
    target.ztvTitle = null;

    // Removing the listener stops a click after unbind from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
