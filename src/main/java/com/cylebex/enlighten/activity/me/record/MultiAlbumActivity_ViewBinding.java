/*
 * Injects MultiAlbumActivity's ViewPager through ButterKnife's required-view lookup, which throws
 * if the viewpager id is absent or not a ViewPager, and clears the field in unbind.
 */
package com.cylebex.enlighten.activity.me.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MultiAlbumActivity_ViewBinding implements Unbinder {
  public MultiAlbumActivity target;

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
    // A second unbind fails here, because the line below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
