/*
 * Binds MasterSpeechActivity's annotated view fields to views found under a root view, and sends
 * clicks on the play, back and close views to playVideo, back and close. Binding happens in the
 * constructor; unbind reverses it by clearing the fields and the listeners.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class MasterSpeechActivity_ViewBinding implements Unbinder {
  private MasterSpeechActivity target;

  private View iconVideoPlayView;
  private View backView;
  private View closeView;

  @UiThread
  public MasterSpeechActivity_ViewBinding(MasterSpeechActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterSpeechActivity_ViewBinding(final MasterSpeechActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // One lookup serves both the field and the click handler; the view is also kept here so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_video_play, "field 'iconVideoPlay' and method 'playVideo'");
    target.iconVideoPlay = view;
    iconVideoPlayView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession before forwarding
    // to the activity.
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
    view = Utils.findRequiredView(source, R.id.zone_info_back, "field 'vBack' and method 'back'");
    target.vBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'vClose' and method 'close'");
    target.vClose = view;
    closeView = view;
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
    // A second unbind is rejected with an exception rather than silently repeated.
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

    // Removing the listeners stops the views from calling back into the activity after unbind.
    iconVideoPlayView.setOnClickListener(null);
    iconVideoPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
