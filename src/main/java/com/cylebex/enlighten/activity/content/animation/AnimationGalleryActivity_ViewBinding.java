/*
 * Copies view references from a layout into fields of an AnimationGalleryActivity and later clears
 * them. The constructors look up every view once, and unbind nulls the same fields so the binding
 * no longer holds the views.
 */
package com.cylebex.enlighten.activity.content.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class AnimationGalleryActivity_ViewBinding implements Unbinder {
  public AnimationGalleryActivity activity;

  @UiThread
  public AnimationGalleryActivity_ViewBinding(AnimationGalleryActivity activity) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AnimationGalleryActivity_ViewBinding(AnimationGalleryActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws if the id is absent under the root or the view has a different type; the
    // quoted string names the field in that error.
    activity.mVipAnimRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_animations, "field 'mVipAnimRecycleView'", RecyclerView.class);
    activity.mBanner = Utils.findRequiredViewAsType(source, R.id.anim_banner, "field 'mBanner'", BGABanner.class);
    activity.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    activity.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    activity.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    activity.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
    activity.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.ztv_title, "field 'tvTitle'", ZhTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationGalleryActivity target = this.activity;
    // The first unbind nulls this.activity, so any second call ends here with an exception instead
    // of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mVipAnimRecycleView = null;
    target.mBanner = null;
    target.rlTitle = null;
    target.ivHeader = null;
    target.ivHeaderBg = null;
    target.clHeader = null;
    target.itvBack = null;
    target.tvTitle = null;
  }
}
