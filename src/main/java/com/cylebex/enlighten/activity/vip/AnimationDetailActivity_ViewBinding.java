/*
 * Binds the views of an animation detail screen to fields of its activity and routes clicks on
 * three text views to activity methods. The constructor looks up each view by resource id under
 * the source view, casts it to the field's type and stores it on the target. It keeps the three
 * clickable views here so that unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's bound fields are null.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.JustifyTextView;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.videoplayer.VideoPlayerView;

public class AnimationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where null marks the bindings as already
   * released.
   */
  private AnimationDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View subTitleView;

  private View expandView;

  private View recoveryView;

  @UiThread
  public AnimationDetailActivity_ViewBinding(AnimationDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationDetailActivity_ViewBinding(AnimationDetailActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", NestInRecyclerView.class);
    target.ztvTitle = Utils.findRequiredViewAsType(source, R.id.ztv_title, "field 'ztvTitle'", TextView.class);
    // A missing view throws at bind time, and the description names both the field and the click
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubtitle' and method 'onSubTitleClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_sub_title, "field 'tvSubtitle'", JustifyTextView.class);
    subTitleView = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // debounced, so rapid taps call onSubTitleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubTitleClick();
      }
    });
    target.ztvSectionName = Utils.findRequiredViewAsType(source, R.id.ztv_section_name, "field 'ztvSectionName'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_cartoon_detail_banner, "field 'mBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'expand'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expand();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recovery, "field 'tvRecovery' and method 'recovery'");
    target.tvRecovery = Utils.castView(view, R.id.tv_recovery, "field 'tvRecovery'", TextView.class);
    recoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recovery();
      }
    });
    target.rlSubTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_subtitle_container, "field 'rlSubTitleContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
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

    // Removing the listeners drops their references to the activity.
    subTitleView.setOnClickListener(null);
    subTitleView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    recoveryView.setOnClickListener(null);
    recoveryView = null;
  }
}
