/*
 * Binds the activity's layout views by id into its fields and wires the activate layout to
 * gotoExchange and the presale image to goToBuySet through debounced click listeners. unbind
 * reverses this by clearing the target, setting every bound field to null and removing both
 * listeners, and any second call fails.
 */
package com.cylebex.enlighten.activity.sticko;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.videoplayer.VideoPlayerView;

public class StickoCourseActivationActivity_ViewBinding implements Unbinder {
  private StickoCourseActivationActivity target;

  /**
   * The two clickable views are kept here so that unbind can still remove their listeners after
   * the activity's fields are set to null.
   */
  private View activateLayoutView;
  private View presaleView;

  @UiThread
  public StickoCourseActivationActivity_ViewBinding(StickoCourseActivationActivity target) {
    // With no explicit root, lookups start from the window's decor view, which holds the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickoCourseActivationActivity_ViewBinding(StickoCourseActivationActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife fails with this description when the id is missing from the layout, naming both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_activate_layout, "field 'mActivateLayout' and method 'gotoExchange'");
    target.mActivateLayout = Utils.castView(view, R.id.ll_activate_layout, "field 'mActivateLayout'", LinearLayout.class);
    activateLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so one tap triggers a single
    // exchange-centre launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoExchange();
      }
    });
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'mTopLayout'", FrameLayout.class);
    target.mSetName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'mSetName'", ZhTextView.class);
    target.mSetEnglishName = Utils.findRequiredViewAsType(source, R.id.set_english_name, "field 'mSetEnglishName'", MDTextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", IconFontTextView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mVideoCoverLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_play, "field 'mVideoCoverLayout'", FrameLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoPlayerView.class);
    view = Utils.findRequiredView(source, R.id.sdv_presale, "field 'mPreSaleView' and method 'goToBuySet'");
    target.mPreSaleView = Utils.castView(view, R.id.sdv_presale, "field 'mPreSaleView'", SimpleDraweeView.class);
    presaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBuySet();
      }
    });
    target.mSdvThemeView = Utils.findRequiredViewAsType(source, R.id.sdv_theme_bg, "field 'mSdvThemeView'", SimpleDraweeView.class);
    target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'mPlayIcon'", IconFontTextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickoCourseActivationActivity target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivateLayout = null;
    target.mTopLayout = null;
    target.mSetName = null;
    target.mSetEnglishName = null;
    target.mBack = null;
    target.mVideoLayout = null;
    target.mVideoCoverLayout = null;
    target.mVideoView = null;
    target.mPreSaleView = null;
    target.mSdvThemeView = null;
    target.mPlayIcon = null;
    target.mCardView = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    activateLayoutView.setOnClickListener(null);
    activateLayoutView = null;
    presaleView.setOnClickListener(null);
    presaleView = null;
  }
}
