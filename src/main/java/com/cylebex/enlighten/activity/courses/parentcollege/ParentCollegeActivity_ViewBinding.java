/*
 * Connects the list activity's fields and back button to views in its layout, and undoes that on
 * unbind. ButterKnife.bind(activity) creates it with the window's decor view as the search root.
 * The constructor looks up the list and the content container by id, failing on a missing or
 * wrongly typed view, and routes back-button clicks to backClick. unbind clears those fields and
 * the listener, and it may run only once.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ParentCollegeActivity_ViewBinding implements Unbinder {
  public ParentCollegeActivity target;

  public View backView;

  @UiThread
  public ParentCollegeActivity_ViewBinding(ParentCollegeActivity target) {
    // Searches the whole window's decor view, so the layout must already be set, which is why
    // onCreate calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentCollegeActivity_ViewBinding(final ParentCollegeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvCourse'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    // The debouncing listener drops repeated clicks that come in quick succession before they
    // reach backClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCollegeActivity target = this.target;
    // A second unbind throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourse = null;
    target.rlContent = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
