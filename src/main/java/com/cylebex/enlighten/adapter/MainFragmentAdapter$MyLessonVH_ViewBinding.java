/*
 * Binds a RecyclerView, a count TextView and a LinearLayout of a MyLessonVH from the source view
 * and clears them on unbind.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MainFragmentAdapter$MyLessonVH_ViewBinding implements Unbinder {
  private MainFragmentAdapter.MyLessonVH target;

  @UiThread
  public MainFragmentAdapter$MyLessonVH_ViewBinding(MainFragmentAdapter.MyLessonVH target,
      View source) {
    this.target = target;

    // myLessonList must be a RecyclerView; the lookup throws IllegalStateException naming the
    // field if it is missing or of another type.
    target.myLessonList = Utils.findRequiredViewAsType(source, R.id.myLessonList, "field 'myLessonList'", RecyclerView.class);
    target.lessonCountTxt = Utils.findRequiredViewAsType(source, R.id.lessonCountTxt, "field 'lessonCountTxt'", TextView.class);
    target.myLessonLl = Utils.findRequiredViewAsType(source, R.id.myLessonLl, "field 'myLessonLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.MyLessonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and calling unbind again throws rather than clearing
    // anything.
    this.target = null;

    target.myLessonList = null;
    target.lessonCountTxt = null;
    target.myLessonLl = null;
  }
}
