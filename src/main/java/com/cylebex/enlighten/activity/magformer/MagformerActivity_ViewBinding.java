/*
 * Binds MagformerActivity's view fields and click handlers from a root view, and unbind undoes
 * that. The constructor looks up each id and casts where the field has a concrete type. For the
 * four clickable views it keeps a private reference so unbind can remove their listeners. unbind
 * nulls the activity's fields and those references, and it can succeed only once.
 */
package com.cylebex.enlighten.activity.magformer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.StickyNavLayout;
import com.cylebex.videoplayer.VideoPlayerView;

public class MagformerActivity_ViewBinding implements Unbinder {
  private MagformerActivity target;

  private View guideBtnView;

  private View videoCoverView;

  private View playIconView;

  private View taskView;

  @UiThread
  public MagformerActivity_ViewBinding(MagformerActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagformerActivity_ViewBinding(final MagformerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'titleRl'", RelativeLayout.class);
    target.titleLine = Utils.findRequiredView(source, R.id.line, "field 'titleLine'");
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'indicatorLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mNoVideoVp = Utils.findRequiredViewAsType(source, R.id.noVideoViewPager, "field 'mNoVideoVp'", NoScrollViewPager.class);
    target.llNoVideo = Utils.findRequiredViewAsType(source, R.id.llNoVideo, "field 'llNoVideo'", LinearLayout.class);
    target.mCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'mCustomerService'");
    target.redHint = Utils.findRequiredView(source, R.id.red_hint_task, "field 'redHint'");
    // One view serves both the guideBtn field and the toPlayVideo click, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.guideBtn, "field 'guideBtn' and method 'toPlayVideo'");
    target.guideBtn = Utils.castView(view, R.id.guideBtn, "field 'guideBtn'", IconFontTextView.class);
    guideBtnView = view;
    // The debouncing listener filters repeat clicks before toPlayVideo runs, on top of the
    // handler's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toPlayVideo(clicked);
      }
    });
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoPlayerView.class);
    view = Utils.findRequiredView(source, R.id.videoCoverImg, "field 'videoCoverImg' and method 'playVideo'");
    target.videoCoverImg = Utils.castView(view, R.id.videoCoverImg, "field 'videoCoverImg'", SimpleDraweeView.class);
    videoCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playVideo(clicked);
      }
    });
    // The play icon and the cover image share the playVideo handler.
    view = Utils.findRequiredView(source, R.id.playIcon, "field 'videoPlayBtn' and method 'playVideo'");
    target.videoPlayBtn = Utils.castView(view, R.id.playIcon, "field 'videoPlayBtn'", IconFontTextView.class);
    playIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playVideo(clicked);
      }
    });
    // The task icon has no field on the activity, only the clickTask handler, so this is the only
    // place its view is kept.
    view = Utils.findRequiredView(source, R.id.iv_task, "method 'clickTask'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagformerActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRl = null;
    target.titleLine = null;
    target.indicatorLayout = null;
    target.mViewPager = null;
    target.mNoVideoVp = null;
    target.llNoVideo = null;
    target.mCustomerService = null;
    target.redHint = null;
    target.guideBtn = null;
    target.stickyNavLayout = null;
    target.videoView = null;
    target.videoCoverImg = null;
    target.videoPlayBtn = null;

    // Listeners are removed so these views stop referencing the activity after unbinding.
    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
    videoCoverView.setOnClickListener(null);
    videoCoverView = null;
    playIconView.setOnClickListener(null);
    playIconView = null;
    taskView.setOnClickListener(null);
    taskView = null;
  }
}
