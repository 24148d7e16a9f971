/*
 * Connects PlayPageActivity's fields and its single click handler to views found by id, under
 * ButterKnife's Unbinder contract. The constructor finds each view, assigns it to the matching
 * activity field, and for clickable views keeps a private reference and installs a debouncing
 * listener that forwards to onViewClick. unbind reverses this by clearing the activity's fields
 * and removing every listener it installed, and it may be called only once.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.baby.ui.widget.DeviceControlView;
import com.minonix.rtoyapp.common.view.DrawableTextView;

public class PlayPageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, and unbind checks for
   * that before anything else.
   */
  private PlayPageActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can detach it. This
   * includes the like-list and history views, which have no activity field.
   */
  private View backView;

  private View playPreviousView;

  private View playResView;

  private View stopResView;

  private View playNextView;

  private View collectionView;

  private View categoryNameView;

  private View selectVoiceView;

  private View hideVoiceView;

  private View likeListView;

  private View historyView;

  @UiThread
  public PlayPageActivity_ViewBinding(PlayPageActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayPageActivity_ViewBinding(final PlayPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description if the id is absent. mBack is
    // stored as a plain View, so its widget type is not checked.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClick'");
    target.mBack = view;
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking,
    // so a double tap reaches onViewClick once. Every clickable view here forwards to that same
    // method, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mFaceBg = Utils.findRequiredViewAsType(source, R.id.face_bg, "field 'mFaceBg'", ImageView.class);
    target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'mFaceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_previous, "field 'mPlayPreIv' and method 'onViewClick'");
    // castView checks the view found above against ImageView and throws with the field description
    // if it is another type. The uncast view is kept for unbinding.
    target.mPlayPreIv = Utils.castView(view, R.id.play_previous, "field 'mPlayPreIv'", ImageView.class);
    playPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mLoadingResIv = Utils.findRequiredViewAsType(source, R.id.loading_res, "field 'mLoadingResIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_res, "field 'mPlayResIv' and method 'onViewClick'");
    target.mPlayResIv = Utils.castView(view, R.id.play_res, "field 'mPlayResIv'", ImageView.class);
    playResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_res, "field 'mStopResIv' and method 'onViewClick'");
    target.mStopResIv = Utils.castView(view, R.id.stop_res, "field 'mStopResIv'", ImageView.class);
    stopResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_next, "field 'mPlayNextIv' and method 'onViewClick'");
    target.mPlayNextIv = Utils.castView(view, R.id.play_next, "field 'mPlayNextIv'", ImageView.class);
    playNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mResName = Utils.findRequiredViewAsType(source, R.id.res_name, "field 'mResName'", DrawableTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onViewClick'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_name, "field 'mResCategoryName' and method 'onViewClick'");
    target.mResCategoryName = Utils.castView(view, R.id.category_name, "field 'mResCategoryName'", TextView.class);
    categoryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.playpage_volume, "field 'mVolumeSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ll_select_voice, "field 'mLlSelectVoice' and method 'onViewClick'");
    target.mLlSelectVoice = Utils.castView(view, R.id.ll_select_voice, "field 'mLlSelectVoice'", LinearLayout.class);
    selectVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_hide_voice, "field 'mViewHideSelectVoice' and method 'onViewClick'");
    target.mViewHideSelectVoice = view;
    hideVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.mDeviceControlView = Utils.findRequiredViewAsType(source, R.id.device_control_view, "field 'mDeviceControlView'", DeviceControlView.class);
    // Bound only for clicks; the activity has no field for this view or the history view, so the
    // private fields are their only reference here.
    view = Utils.findRequiredView(source, R.id.iv_likelist, "method 'onViewClick'");
    likeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onViewClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPageActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding.
    target.mBack = null;
    target.mFaceBg = null;
    target.mFaceIv = null;
    target.mPlayPreIv = null;
    target.mLoadingResIv = null;
    target.mPlayResIv = null;
    target.mStopResIv = null;
    target.mPlayNextIv = null;
    target.mResName = null;
    target.iv_collection = null;
    target.mResCategoryName = null;
    target.mVolumeSeekBar = null;
    target.mLlSelectVoice = null;
    target.mViewHideSelectVoice = null;
    target.imgBackground = null;
    target.mDeviceControlView = null;

    // Each anonymous listener captures the activity, so leaving them on the views would keep it
    // reachable from the view hierarchy.
    backView.setOnClickListener(null);
    backView = null;
    playPreviousView.setOnClickListener(null);
    playPreviousView = null;
    playResView.setOnClickListener(null);
    playResView = null;
    stopResView.setOnClickListener(null);
    stopResView = null;
    playNextView.setOnClickListener(null);
    playNextView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    categoryNameView.setOnClickListener(null);
    categoryNameView = null;
    selectVoiceView.setOnClickListener(null);
    selectVoiceView = null;
    hideVoiceView.setOnClickListener(null);
    hideVoiceView = null;
    likeListView.setOnClickListener(null);
    likeListView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
