/*
 * Binds the animation gallery screen's views to fields of an AnimationGalleryActivity and later
 * clears them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor does the lookups against any given root view. Each lookup goes through
 * ButterKnife's Utils.findRequiredViewAsType, which fails at once if the id is missing or the view
 * has another type. unbind nulls every bound field and the stored target, so it can be called only
 * once per binding.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class AnimationGalleryActivity_ViewBinding implements Unbinder {
  private AnimationGalleryActivity target;

  @UiThread
  public AnimationGalleryActivity_ViewBinding(AnimationGalleryActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationGalleryActivity_ViewBinding(AnimationGalleryActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error ButterKnife raises when this id is
    // absent from the layout.
    target.mVipAnimRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_animations, "field 'mVipAnimRecycleView'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.anim_banner, "field 'mBanner'", BGABanner.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationGalleryActivity target = this.target;
    // The stored target doubles as the bound flag: a second unbind finds it null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipAnimRecycleView = null;
    target.mBanner = null;
    target.rlTitle = null;
    target.ivHeader = null;
    target.ivHeaderBg = null;
    target.clHeader = null;
    target.itvBack = null;
  }
}
