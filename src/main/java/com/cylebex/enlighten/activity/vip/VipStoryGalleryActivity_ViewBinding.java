/*
 * Looks up the recycler view and banner in the activity's layout and assigns them to its fields,
 * then clears those fields again on unbind.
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

public class VipStoryGalleryActivity_ViewBinding implements Unbinder {
  private VipStoryGalleryActivity target;

  @UiThread
  public VipStoryGalleryActivity_ViewBinding(VipStoryGalleryActivity target) {
    // Uses the window's decor view as the root for searching the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipStoryGalleryActivity_ViewBinding(VipStoryGalleryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mStoryRecyleView = Utils.findRequiredViewAsType(source, R.id.recycleview_story, "field 'mStoryRecyleView'", NestInRecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_story_banner, "field 'mBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipStoryGalleryActivity target = this.target;
    // A second unbind on the same binding throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails rather than touching the activity again.
    this.target = null;

    target.mStoryRecyleView = null;
    target.mBanner = null;
  }
}
