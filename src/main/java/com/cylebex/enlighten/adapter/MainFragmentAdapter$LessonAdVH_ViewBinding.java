/*
 * Binds a LinearLayout and three SimpleDraweeView images of a LessonAdVH and clears them on
 * unbind.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class MainFragmentAdapter$LessonAdVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a second unbind throws
   * IllegalStateException.
   */
  private MainFragmentAdapter.LessonAdVH target;

  @UiThread
  public MainFragmentAdapter$LessonAdVH_ViewBinding(MainFragmentAdapter.LessonAdVH target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is absent or the view
    // has another type, and any fields already assigned stay set.
    target.allLl = Utils.findRequiredViewAsType(source, R.id.allLl, "field 'allLl'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", SimpleDraweeView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", SimpleDraweeView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.LessonAdVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allLl = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
