/*
 * Binds the activity's list and banner fields to views found by id in the window's decor view, and
 * fails if either view is missing or of the wrong type. unbind nulls both fields and drops the
 * target, so a second unbind throws.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

public class MgfOlLessonsActivity_ViewBinding implements Unbinder {
  private MgfOlLessonsActivity target;

  @UiThread
  public MgfOlLessonsActivity_ViewBinding(MgfOlLessonsActivity target) {
    // Searches from the decor view, so setContentView must already have run; onCreate binds right
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfOlLessonsActivity_ViewBinding(MgfOlLessonsActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MgfOlLessonsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.bgaBanner = null;
  }
}
