/*
 * Looks up the activity's annotated views under a given root, assigns them to its fields, and
 * routes clicks on the tip layout to clickGameTip through a debouncing listener. Every lookup is
 * required, so a missing id or a wrong view type throws while the binding is being built. unbind
 * clears those fields and the click listener, and it may run only once per binding.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public class VipGameGalleryActivity_ViewBinding implements Unbinder {
  private VipGameGalleryActivity target;

  private View viewGameTipLayout;

  @UiThread
  public VipGameGalleryActivity_ViewBinding(VipGameGalleryActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipGameGalleryActivity_ViewBinding(final VipGameGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mAnimationsRecyleView = Utils.findRequiredViewAsType(source, R.id.recycleview_animations, "field 'mAnimationsRecyleView'", NestInRecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_game_banner, "field 'mBanner'", BGABanner.class);
    target.mGameTipView = Utils.findRequiredViewAsType(source, R.id.sdv_game_tip, "field 'mGameTipView'", SimpleDraweeView.class);
    target.mVipLockIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_lcok, "field 'mVipLockIcon'", ImageView.class);
    target.videoAlbumContainer = Utils.findRequiredViewAsType(source, R.id.videoAlbumLl, "field 'videoAlbumContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_game_tip_layout, "method 'clickGameTip'");
    viewGameTipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGameTip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipGameGalleryActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimationsRecyleView = null;
    target.mBanner = null;
    target.mGameTipView = null;
    target.mVipLockIcon = null;
    target.videoAlbumContainer = null;

    // Removing the listener drops its reference to the activity.
    viewGameTipLayout.setOnClickListener(null);
    viewGameTipLayout = null;
  }
}
