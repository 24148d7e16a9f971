/*
 * Connects MasterSpeechActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's field, and attaches click listeners that call playVideo, back and close. It
 * keeps its own references to the three clickable views so unbind can detach their listeners
 * later. unbind clears every field it set and may run only once.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MasterSpeechActivity_ViewBinding implements Unbinder {
  public MasterSpeechActivity target;

  public View viewVideoPlay;

  public View viewBack;

  public View viewClose;

  @UiThread
  public MasterSpeechActivity_ViewBinding(MasterSpeechActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterSpeechActivity_ViewBinding(final MasterSpeechActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type, rather than leaving a null field.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_video_play, "field 'iconVideoPlay' and method 'playVideo'");
    target.iconVideoPlay = view;
    viewVideoPlay = view;
    // The debouncing listener merges rapid repeated taps into one call, so playVideo does not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_video, "field 'seekBar'", SeekBar.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_video_endTime, "field 'tvEndTime'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_video_currentTime, "field 'tvCurrentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'vBack' and method 'back'");
    target.vBack = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'vClose' and method 'close'");
    target.vClose = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterSpeechActivity target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.flContent = null;
    target.iconVideoPlay = null;
    target.rlParent = null;
    target.seekBar = null;
    target.tvEndTime = null;
    target.tvCurrentTime = null;
    target.vBack = null;
    target.vClose = null;

    // Removing the listeners drops the closures that hold the activity, so the views no longer
    // keep it alive.
    viewVideoPlay.setOnClickListener(null);
    viewVideoPlay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
