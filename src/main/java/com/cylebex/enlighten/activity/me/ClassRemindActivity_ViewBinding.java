/*
 * Binds the activity's RecyclerView field by id, looking it up in the window's decor view unless a
 * source view is given. unbind clears that field and throws if it is called a second time.
 */
package com.cylebex.enlighten.activity.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ClassRemindActivity_ViewBinding implements Unbinder {
  private ClassRemindActivity target;

  @UiThread
  public ClassRemindActivity_ViewBinding(ClassRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRemindActivity_ViewBinding(ClassRemindActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rl_class_remind, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field so that a second call hits the exception above.
    this.target = null;

    target.mRecycleView = null;
  }
}
