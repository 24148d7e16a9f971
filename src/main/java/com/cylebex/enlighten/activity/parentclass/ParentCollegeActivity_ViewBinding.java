/*
 * Connects ParentCollegeActivity's view fields and back button to its layout. The one-argument
 * constructor searches from the window's decor view. The constructor assigns the RecyclerView and
 * RelativeLayout as required views and routes back clicks through a debouncing listener to
 * backClick. unbind nulls these fields and the listener, so views are no longer held after the
 * activity is destroyed.
 */
package com.cylebex.enlighten.activity.parentclass;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ParentCollegeActivity_ViewBinding implements Unbinder {
  private ParentCollegeActivity target;

  private View backView;

  @UiThread
  public ParentCollegeActivity_ViewBinding(ParentCollegeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentCollegeActivity_ViewBinding(final ParentCollegeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type.
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvCourse'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
    // The debouncing listener drops clicks that come right after another one.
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
    ParentCollegeActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourse = null;
    target.rlContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
