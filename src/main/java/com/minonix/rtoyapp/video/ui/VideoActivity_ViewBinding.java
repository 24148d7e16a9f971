/*
 * Wires VideoActivity's views to its fields and click handlers using ButterKnife. The two-argument
 * constructor looks up each view by id under a root view, casts it to the declared widget type and
 * stores it in a field of the activity. For sixteen of these views it also keeps the view in a
 * private field and installs a debounced listener that forwards to either target.onClick or
 * target.onClickControlView. unbind undoes all of this in one pass, nulling the activity's fields
 * and detaching the listeners, and it may run only once per binding.
 */
package com.minonix.rtoyapp.video.ui;

import android.opengl.GLSurfaceView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared at the start of unbind, so
   * a null value marks a binding that has already been released.
   */
  private VideoActivity target;

  /**
   * Each of these private view fields holds a view that received a click listener, so unbind can
   * detach the listener without looking the view up again. Views bound without a listener have no
   * such field.
   */
  private View fsBackView;

  private View cbRecordFsView;

  private View fsPhotoView;

  private View fsScreenshotView;

  private View imgVideoFormatView;

  private View cbFsIntercomView;

  private View fsFullScreenView;

  private View cbFsSoundSwitchView;

  private View cbFsStartView;

  private View cbIntercomView;

  private View imgFullScreenView;

  private View cbSoundSwitchView;

  private View cbRecordView;

  private View cbStartView;

  private View tvScreenshotView;

  private View btnBabyPhotoAlbumView;

  /**
   * Binds against the activity's window decor view, so the ids can only be found once the
   * activity's content view has been set. getWindow is called on the target immediately.
   */
  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong widget type makes Utils throw at that lookup, before the remaining
   * fields are assigned, which leaves the target partly bound. The quoted descriptions are used
   * only to build those error messages.
   */
  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup result, which is cast for the field,
    // remembered for unbind and given the listener.
    View view;
    // The GL surface is bound by type only, and no listener is attached to it.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sview, "field 'surfaceView'", GLSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.fsBack, "field 'fsBack' and method 'onClick'");
    target.fsBack = Utils.castView(view, R.id.fsBack, "field 'fsBack'", ImageView.class);
    fsBackView = view;
    // DebouncingOnClickListener drops a click if another debounced click was already handled in
    // the same main-thread turn. Its enabled flag is shared and is reset only by a posted
    // runnable, and doClick runs only for accepted clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Record, screenshot, format, intercom and sound controls route to onClickControlView, while
    // back, photo, full-screen, start and album buttons route to onClick. Moving a view between
    // the two changes which handler must recognise its id.
    view = Utils.findRequiredView(source, R.id.cbRecordFs, "field 'cbRecordFs' and method 'onClickControlView'");
    target.cbRecordFs = Utils.castView(view, R.id.cbRecordFs, "field 'cbRecordFs'", CheckBox.class);
    cbRecordFsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsPhoto, "field 'fsPhoto' and method 'onClick'");
    target.fsPhoto = Utils.castView(view, R.id.fsPhoto, "field 'fsPhoto'", ImageView.class);
    fsPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsScreenshot, "field 'fsScreenshot' and method 'onClickControlView'");
    target.fsScreenshot = Utils.castView(view, R.id.fsScreenshot, "field 'fsScreenshot'", ImageView.class);
    fsScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVideoFormat, "field 'imgVideoFormat' and method 'onClickControlView'");
    target.imgVideoFormat = Utils.castView(view, R.id.imgVideoFormat, "field 'imgVideoFormat'", ImageView.class);
    imgVideoFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbFsIntercom, "field 'cbFsIntercom' and method 'onClickControlView'");
    target.cbFsIntercom = Utils.castView(view, R.id.cbFsIntercom, "field 'cbFsIntercom'", CheckBox.class);
    cbFsIntercomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsFullScreen, "field 'fsFullScreen' and method 'onClick'");
    target.fsFullScreen = Utils.castView(view, R.id.fsFullScreen, "field 'fsFullScreen'", ImageView.class);
    fsFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbFsSoundSwitch, "field 'cbFsSoundSwitch' and method 'onClickControlView'");
    target.cbFsSoundSwitch = Utils.castView(view, R.id.cbFsSoundSwitch, "field 'cbFsSoundSwitch'", CheckBox.class);
    cbFsSoundSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    // cbFsStart and cbStart are CheckBoxes, so a click toggles their checked state before the
    // listener fires, and onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.cbFsStart, "field 'cbFsStart' and method 'onClick'");
    target.cbFsStart = Utils.castView(view, R.id.cbFsStart, "field 'cbFsStart'", CheckBox.class);
    cbFsStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container and display views, such as the control panels, record label and video frame, are
    // bound as fields only and get no listener.
    target.fsControlView = Utils.findRequiredViewAsType(source, R.id.fsControlView, "field 'fsControlView'", RelativeLayout.class);
    target.imgScreenshot = Utils.findRequiredViewAsType(source, R.id.imgScreenshot, "field 'imgScreenshot'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cbIntercom, "field 'cbIntercom' and method 'onClickControlView'");
    target.cbIntercom = Utils.castView(view, R.id.cbIntercom, "field 'cbIntercom'", CheckBox.class);
    cbIntercomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFullScreen, "field 'imgFullScreen' and method 'onClick'");
    target.imgFullScreen = Utils.castView(view, R.id.imgFullScreen, "field 'imgFullScreen'", ImageView.class);
    imgFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbSoundSwitch, "field 'cbSoundSwitch' and method 'onClickControlView'");
    target.cbSoundSwitch = Utils.castView(view, R.id.cbSoundSwitch, "field 'cbSoundSwitch'", CheckBox.class);
    cbSoundSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    target.controlView = Utils.findRequiredViewAsType(source, R.id.controlView, "field 'controlView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cbRecord, "field 'cbRecord' and method 'onClickControlView'");
    target.cbRecord = Utils.castView(view, R.id.cbRecord, "field 'cbRecord'", CheckBox.class);
    cbRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbStart, "field 'cbStart' and method 'onClick'");
    target.cbStart = Utils.castView(view, R.id.cbStart, "field 'cbStart'", CheckBox.class);
    cbStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScreenshot, "field 'tvScreenshot' and method 'onClickControlView'");
    target.tvScreenshot = Utils.castView(view, R.id.tvScreenshot, "field 'tvScreenshot'", TextView.class);
    tvScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    target.controlView2 = Utils.findRequiredViewAsType(source, R.id.controlView2, "field 'controlView2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBabyPhotoAlbum, "field 'btnBabyPhotoAlbum' and method 'onClick'");
    target.btnBabyPhotoAlbum = Utils.castView(view, R.id.btnBabyPhotoAlbum, "field 'btnBabyPhotoAlbum'", Button.class);
    btnBabyPhotoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // babyView and cardView are looked up last. Like every lookup here they are required, so the
    // layout must contain both ids.
    target.babyView = Utils.findRequiredViewAsType(source, R.id.babyView, "field 'babyView'", FrameLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second call finds target already null and throws instead of touching the stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all 25 bound fields of the activity, so code that reads them after unbind sees null.
    target.surfaceView = null;
    target.fsBack = null;
    target.cbRecordFs = null;
    target.fsPhoto = null;
    target.fsScreenshot = null;
    target.imgVideoFormat = null;
    target.cbFsIntercom = null;
    target.fsFullScreen = null;
    target.cbFsSoundSwitch = null;
    target.cbFsStart = null;
    target.fsControlView = null;
    target.imgScreenshot = null;
    target.tvRecord = null;
    target.videoView = null;
    target.cbIntercom = null;
    target.imgFullScreen = null;
    target.cbSoundSwitch = null;
    target.controlView = null;
    target.cbRecord = null;
    target.cbStart = null;
    target.tvScreenshot = null;
    target.controlView2 = null;
    target.btnBabyPhotoAlbum = null;
    target.babyView = null;
    target.cardView = null;

    // Each listener is removed before its field is cleared. The listeners capture target and would
    // otherwise keep calling onClick or onClickControlView on the activity after unbinding.
    fsBackView.setOnClickListener(null);
    fsBackView = null;
    cbRecordFsView.setOnClickListener(null);
    cbRecordFsView = null;
    fsPhotoView.setOnClickListener(null);
    fsPhotoView = null;
    fsScreenshotView.setOnClickListener(null);
    fsScreenshotView = null;
    imgVideoFormatView.setOnClickListener(null);
    imgVideoFormatView = null;
    cbFsIntercomView.setOnClickListener(null);
    cbFsIntercomView = null;
    fsFullScreenView.setOnClickListener(null);
    fsFullScreenView = null;
    cbFsSoundSwitchView.setOnClickListener(null);
    cbFsSoundSwitchView = null;
    cbFsStartView.setOnClickListener(null);
    cbFsStartView = null;
    cbIntercomView.setOnClickListener(null);
    cbIntercomView = null;
    imgFullScreenView.setOnClickListener(null);
    imgFullScreenView = null;
    cbSoundSwitchView.setOnClickListener(null);
    cbSoundSwitchView = null;
    cbRecordView.setOnClickListener(null);
    cbRecordView = null;
    cbStartView.setOnClickListener(null);
    cbStartView = null;
    tvScreenshotView.setOnClickListener(null);
    tvScreenshotView = null;
    btnBabyPhotoAlbumView.setOnClickListener(null);
    btnBabyPhotoAlbumView = null;
  }
}
