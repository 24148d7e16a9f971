/*
 * Connects `rvList` and `bgaBanner` in `MgfOlLessonsActivity` to the views with ids `rv_list` and
 * `bga_banner`, and clears them on `unbind`. The one-argument constructor searches the activity's
 * decor view.
 */
package com.cylebex.enlighten.activity.courses.mgfol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

public class MgfOlLessonsActivity_ViewBinding implements Unbinder {
  public MgfOlLessonsActivity target;

  @UiThread
  public MgfOlLessonsActivity_ViewBinding(MgfOlLessonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfOlLessonsActivity_ViewBinding(MgfOlLessonsActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the view or it has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MgfOlLessonsActivity target = this.target;
    // `unbind` may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's null checks on `rvList` skip any UI work.
    target.rvList = null;
    target.bgaBanner = null;
  }
}
