/*
 * Binds VipParentingGalleryActivity's grid list and banner by id and clears them in unbind();
 * there are no click handlers here. A missing id or wrong view type throws during binding, and a
 * second unbind throws.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public class VipParentingGalleryActivity_ViewBinding implements Unbinder {
  private VipParentingGalleryActivity target;

  @UiThread
  public VipParentingGalleryActivity_ViewBinding(VipParentingGalleryActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipParentingGalleryActivity_ViewBinding(VipParentingGalleryActivity target, View source) {
    this.target = target;

    target.mParentingRecyleView = Utils.findRequiredViewAsType(source, R.id.recycleview_parenting, "field 'mParentingRecyleView'", NestInRecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_parenting_banner, "field 'mBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipParentingGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentingRecyleView = null;
    target.mBanner = null;
  }
}
