/*
 * ButterKnife binding for CourseNewFragment. The constructor finds the fragment's views by id in
 * source, stores them in its fields, and wires debounced click listeners to joinWxGroup, punch,
 * showWillDatedDialog and closeWillDated. unbind undoes all of it: it nulls the fields, removes
 * every listener and clears the target. Calling unbind a second time throws IllegalStateException.
 */
package com.cylebex.enlighten.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class CourseNewFragment_ViewBinding implements Unbinder {
  private CourseNewFragment target;

  /**
   * References to clickable views are kept so that unbind can remove their listeners once the
   * fragment's fields are already null.
   */
  private View viewJoinWxGroup;

  private View viewWillDated;

  private View viewPunch;

  /**
   * The close view has no fragment field, so this is the only place it is held.
   */
  private View viewCloseWillDated;

  @UiThread
  public CourseNewFragment_ViewBinding(final CourseNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found in source or the view is of a
    // different type; the quoted text names the field in the error.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.llUnlock = Utils.findRequiredViewAsType(source, R.id.ll_unlock, "field 'llUnlock'", LinearLayout.class);
    // No cast is needed because vFull is a plain View.
    target.vFull = Utils.findRequiredView(source, R.id.v_full, "field 'vFull'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_join_wx_group, "field 'tvJoinWxGroup' and method 'joinWxGroup'");
    // castView checks the found view against TextView before it is stored.
    target.tvJoinWxGroup = Utils.castView(view, R.id.tv_join_wx_group, "field 'tvJoinWxGroup'", TextView.class);
    viewJoinWxGroup = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, then runs
    // doClick. Only joinWxGroup is passed the clicked view.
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
    // Found only to attach its click handler; the fragment gets no field for it.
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
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields on the fragment are cleared first.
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

    // Each listener is detached through the reference this binding kept, and that reference is
    // then released.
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
