/*
 * Binds MultiAlbumActivity's mViewPager field to the view with id viewpager, found under the
 * window's decor view unless another root view is passed in. unbind nulls that field and the
 * stored target, so a second unbind call throws IllegalStateException.
 */
package com.cylebex.enlighten.activity.record;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MultiAlbumActivity_ViewBinding implements Unbinder {
  private MultiAlbumActivity target;

  @UiThread
  public MultiAlbumActivity_ViewBinding(MultiAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiAlbumActivity_ViewBinding(MultiAlbumActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
