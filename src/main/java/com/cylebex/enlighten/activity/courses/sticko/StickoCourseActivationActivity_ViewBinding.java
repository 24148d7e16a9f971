/*
 * Copies views from the activity's layout into the activity's fields and wires two debounced click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id under the
 * source view and casts it to the expected type. The two clickable views are also kept in this
 * object's own fields. That way unbind can still detach their listeners after it has nulled the
 * activity reference. unbind may run only once per binding, because the nulled activity field
 * marks the binding as cleared.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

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
  /**
   * Activity whose fields get populated. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  public StickoCourseActivationActivity activity;

  /**
   * View behind mActivateLayout, kept here so unbind can remove its click listener without going
   * through the activity.
   */
  public View activateLayoutView;

  /**
   * View behind mPreSaleView, held for the same reason as activateLayoutView.
   */
  public View presaleView;

  @UiThread
  public StickoCourseActivationActivity_ViewBinding(StickoCourseActivationActivity activity) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public StickoCourseActivationActivity_ViewBinding(final StickoCourseActivationActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // One lookup serves both the field and the click handler. The description string is what
    // appears in the error if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_activate_layout, "field 'mActivateLayout' and method 'gotoExchange'");
    activity.mActivateLayout = Utils.castView(view, R.id.ll_activate_layout, "field 'mActivateLayout'", LinearLayout.class);
    activateLayoutView = view;
    // The debouncing listener suppresses rapid repeated taps, so gotoExchange is not triggered
    // several times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.gotoExchange();
      }
    });
    activity.mTopLayout = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'mTopLayout'", FrameLayout.class);
    activity.mSetName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'mSetName'", ZhTextView.class);
    activity.mSetEnglishName = Utils.findRequiredViewAsType(source, R.id.set_english_name, "field 'mSetEnglishName'", MDTextView.class);
    activity.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", IconFontTextView.class);
    activity.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'mVideoLayout'", FrameLayout.class);
    activity.mVideoCoverLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_play, "field 'mVideoCoverLayout'", FrameLayout.class);
    activity.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoPlayerView.class);
    view = Utils.findRequiredView(source, R.id.sdv_presale, "field 'mPreSaleView' and method 'goToBuySet'");
    activity.mPreSaleView = Utils.castView(view, R.id.sdv_presale, "field 'mPreSaleView'", SimpleDraweeView.class);
    presaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.goToBuySet();
      }
    });
    activity.mSdvThemeView = Utils.findRequiredViewAsType(source, R.id.sdv_theme_bg, "field 'mSdvThemeView'", SimpleDraweeView.class);
    activity.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'mPlayIcon'", IconFontTextView.class);
    activity.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickoCourseActivationActivity activity = this.activity;
    // A second unbind, or an unbind after clearing, fails here instead of silently touching nulled
    // fields.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mActivateLayout = null;
    activity.mTopLayout = null;
    activity.mSetName = null;
    activity.mSetEnglishName = null;
    activity.mBack = null;
    activity.mVideoLayout = null;
    activity.mVideoCoverLayout = null;
    activity.mVideoView = null;
    activity.mPreSaleView = null;
    activity.mSdvThemeView = null;
    activity.mPlayIcon = null;
    activity.mCardView = null;

    // Removing the anonymous listeners drops their references to the activity, so the views no
    // longer keep it reachable.
    activateLayoutView.setOnClickListener(null);
    activateLayoutView = null;
    presaleView.setOnClickListener(null);
    presaleView = null;
  }
}
