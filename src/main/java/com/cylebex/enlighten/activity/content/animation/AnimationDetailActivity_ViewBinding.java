/*
 * Looks up the animation detail screen's views under a root view and stores them in the activity's
 * fields. For the subtitle, expand and recovery views, it also attaches debounced click handlers
 * that forward to the activity. Those three views are kept here as well, so unbind can detach
 * their listeners. unbind nulls every view field and listener and may run only once; a second call
 * throws.
 */
package com.cylebex.enlighten.activity.content.animation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.JustifyTextView;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.videoplayer.VideoPlayerView;

public class AnimationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value marks the bindings as cleared.
   */
  public AnimationDetailActivity target;

  /**
   * Holds the same view as target.tvSubtitle, kept so unbind can remove its click listener after
   * the activity's field is nulled.
   */
  public View subTitleView;

  public View recoveryView;

  public View expandView;

  @UiThread
  public AnimationDetailActivity_ViewBinding(AnimationDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationDetailActivity_ViewBinding(
          final AnimationDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type. A layout missing any of these ids therefore makes construction fail.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", NestInRecyclerView.class);
    target.ztvTitle = Utils.findRequiredViewAsType(source, R.id.ztv_title, "field 'ztvTitle'", TextView.class);
    // The subtitle is found once as a plain View because it is both a field and a click target.
    // castView then checks that it is a JustifyTextView.
    View view = Utils.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubtitle' and method 'onSubTitleClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_sub_title, "field 'tvSubtitle'", JustifyTextView.class);
    subTitleView = view;
    // The debouncing listener stops a quick double tap from calling onSubTitleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubTitleClick();
      }
    });
    target.ztvSectionName = Utils.findRequiredViewAsType(source, R.id.ztv_section_name, "field 'ztvSectionName'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_cartoon_detail_banner, "field 'mBanner'", BGABanner.class);
    // The local variable is reused here; the subtitle view it held earlier is already kept in
    // subTitleView.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'expand'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expand();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recovery, "field 'tvRecovery' and method 'recovery'");
    target.tvRecovery = Utils.castView(view, R.id.tv_recovery, "field 'tvRecovery'", TextView.class);
    recoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recovery();
      }
    });
    target.rlSubTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_subtitle_container, "field 'rlSubTitleContainer'", RelativeLayout.class);
    target.clVideoLock = Utils.findRequiredViewAsType(source, R.id.cl_video_lock, "field 'clVideoLock'", ConstraintLayout.class);
    target.tvLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_lock_title, "field 'tvLockTitle'", TextView.class);
    target.tvToUnlock = Utils.findRequiredViewAsType(source, R.id.tv_to_unlock, "field 'tvToUnlock'", TextView.class);
    target.tvLockDesc = Utils.findRequiredViewAsType(source, R.id.tv_lock_desc, "field 'tvLockDesc'", TextView.class);
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", TextView.class);
    target.clVideoActivate = Utils.findRequiredViewAsType(source, R.id.cl_video_activate, "field 'clVideoActivate'", ConstraintLayout.class);
    target.tvToActivate = Utils.findRequiredViewAsType(source, R.id.tv_to_activate, "field 'tvToActivate'", TextView.class);
    target.itvActivateBack = Utils.findRequiredViewAsType(source, R.id.itv_activate_back, "field 'itvActivateBack'", IconFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being nulled, so the view fields can still be cleared
    // through it.
    AnimationDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoView = null;
    target.rvSection = null;
    target.ztvTitle = null;
    target.tvSubtitle = null;
    target.ztvSectionName = null;
    target.mBanner = null;
    target.tvExpand = null;
    target.tvRecovery = null;
    target.rlSubTitleContainer = null;
    target.clVideoLock = null;
    target.tvLockTitle = null;
    target.tvToUnlock = null;
    target.tvLockDesc = null;
    target.itvBack = null;
    target.clVideoActivate = null;
    target.tvToActivate = null;
    target.itvActivateBack = null;

    // The anonymous listeners capture the target activity, so removing them keeps the views from
    // holding the activity after unbinding.
    subTitleView.setOnClickListener(null);
    subTitleView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    recoveryView.setOnClickListener(null);
    recoveryView = null;
  }
}
