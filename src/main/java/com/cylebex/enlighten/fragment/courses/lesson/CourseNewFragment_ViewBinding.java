/*
 * Ties CourseNewFragment to its layout. The constructor fills ten view fields on the fragment and
 * routes taps on four views to fragment methods through debouncing listeners. unbind nulls those
 * fields and removes the listeners. One binding serves one fragment for one lifecycle: after
 * unbind the target is gone, and calling unbind again throws IllegalStateException.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CourseNewFragment_ViewBinding implements Unbinder {
  public CourseNewFragment target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners. The close view
   * has no matching fragment field in this binding.
   */
  public View viewCloseWillDated;

  public View viewWillDated;

  public View viewJoinWxGroup;

  public View viewPunch;

  @UiThread
  public CourseNewFragment_ViewBinding(final CourseNewFragment target, View source) {
    this.target = target;

    View view;
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.llUnlock = Utils.findRequiredViewAsType(source, R.id.ll_unlock, "field 'llUnlock'", LinearLayout.class);
    // vFull is taken as a bare View with no type check.
    target.vFull = Utils.findRequiredView(source, R.id.v_full, "field 'vFull'");
    // The view is found once, then cast for the fragment field and reused for the listener. A
    // wrong type for tv_join_wx_group throws during the cast.
    view = Utils.findRequiredView(source, R.id.tv_join_wx_group, "field 'tvJoinWxGroup' and method 'joinWxGroup'");
    target.tvJoinWxGroup = Utils.castView(view, R.id.tv_join_wx_group, "field 'tvJoinWxGroup'", TextView.class);
    viewJoinWxGroup = view;
    // Repeated taps within the debounce window are dropped. Only joinWxGroup is given the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinWxGroup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_punch, "field 'tvPunch' and method 'punch'");
    target.tvPunch = Utils.castView(view, R.id.tv_punch, "field 'tvPunch'", TextView.class);
    viewPunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.punch();
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_will_dated, "field 'llWillDated' and method 'showWillDatedDialog'");
    target.llWillDated = Utils.castView(view, R.id.ll_will_dated, "field 'llWillDated'", LinearLayout.class);
    viewWillDated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showWillDatedDialog();
      }
    });
    target.tvWillDatedText = Utils.findRequiredViewAsType(source, R.id.tv_will_dated_text, "field 'tvWillDatedText'", TextView.class);
    // The message names only the method, because this id is bound for its click handler alone.
    // Missing the view still throws.
    view = Utils.findRequiredView(source, R.id.tv_close_will_dated, "method 'closeWillDated'");
    viewCloseWillDated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeWillDated();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null first means a second unbind throws at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.rvCourse = null;
    target.scrollView = null;
    target.tvLock = null;
    target.llUnlock = null;
    target.vFull = null;
    target.tvJoinWxGroup = null;
    target.tvPunch = null;
    target.tvScore = null;
    target.llWillDated = null;
    target.tvWillDatedText = null;

    // Removing each listener releases the fragment reference the listener holds. These fields
    // cannot be null here, since construction either assigned all four or threw.
    viewJoinWxGroup.setOnClickListener(null);
    viewJoinWxGroup = null;
    viewPunch.setOnClickListener(null);
    viewPunch = null;
    viewWillDated.setOnClickListener(null);
    viewWillDated = null;
    viewCloseWillDated.setOnClickListener(null);
    viewCloseWillDated = null;
  }
}
