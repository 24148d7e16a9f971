/*
 * Wires GraduationVideoActivity's player, casting, web and control views to its fields and routes
 * taps on fifteen views to its handler methods, then clears all of it in unbind. The constructor
 * looks up every view by ID under a source view, either the window's decor view or one the caller
 * supplies. It assigns the field first and then attaches a debouncing click listener wherever a
 * handler is bound. Each clickable view is also held in a private field of this class, so unbind
 * can detach its listener after nulling the activity's fields.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

import tcking.github.com.giraffeplayer2.VideoView;

public class GraduationVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private GraduationVideoActivity target;

  /**
   * Each of these fields is kept only so unbind can remove the listener; any matching activity
   * field is nulled separately.
   */
  private View tvBackView;

  private View tvView;

  private View lockView;

  private View tvCastView;

  private View tvPlayView;

  private View fullScreenView;

  private View speedView;

  private View videoBarView;

  private View barPlayView;

  private View receiveView;

  private View teachView;

  private View closeView;

  private View exchangeDeviceView;

  private View exitTvView;

  private View topBackView;

  @UiThread
  public GraduationVideoActivity_ViewBinding(GraduationVideoActivity target) {
    // Searches the activity's whole window, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, as the annotation states, because it reads views and sets
   * listeners.
   */
  @UiThread
  public GraduationVideoActivity_ViewBinding(final GraduationVideoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. If a required ID is missing, the exception stops the constructor
    // partway: earlier fields are already set and later listeners are never attached.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
    target.llTopTeach = Utils.findRequiredViewAsType(source, R.id.ll_top_teach, "field 'llTopTeach'", LinearLayout.class);
    // These fields get the plain View result with no type check, unlike the AsType lookups.
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llTvContent = Utils.findRequiredView(source, R.id.ll_tv_content, "field 'llTvContent'");
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ivBack is looked up as a field but gets no click listener here.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // One lookup serves both the field and the click binding, so the same view is stored in two
    // places.
    view = Utils.findRequiredView(source, R.id.iv_tv_back, "field 'ivTvBack' and method 'tvBack'");
    target.ivTvBack = view;
    tvBackView = view;
    // The debouncing listener ignores a tap that follows another before the next main-loop turn,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Handlers declared with a View parameter receive the tapped view.
        target.tvBack(v);
      }
    });
    target.tvExitTv = Utils.findRequiredViewAsType(source, R.id.tv_exit_tv, "field 'tvExitTv'", TextView.class);
    // The web view type is from com.tencent.smtt.sdk rather than android.webkit, so the type check
    // fails if the layout declares the platform WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.full = Utils.findRequiredView(source, R.id.app_video_fullscreen, "field 'full'");
    view = Utils.findRequiredView(source, R.id.iv_tv, "field 'ivTv' and method 'tv'");
    target.ivTv = view;
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'lockOrNot'");
    // castView checks the view already found against ImageView, so the field gets a typed
    // reference without a second search.
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lockOrNot(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tv_cast, "field 'rlTvCast' and method 'tvCast'");
    target.rlTvCast = Utils.castView(view, R.id.rl_tv_cast, "field 'rlTvCast'", RelativeLayout.class);
    tvCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCast(v);
      }
    });
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tv_play, "field 'tvPlay' and method 'tvPlay'");
    target.tvPlay = Utils.castView(view, R.id.iv_tv_play, "field 'tvPlay'", IconFontTextView.class);
    tvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvPlay(v);
      }
    });
    // The time labels and the seek bar are bound as fields only; no listener is attached to them
    // here.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.iv_tv_currentTime, "field 'tvCurrentTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.iv_tv_seekBar, "field 'seekBar'", SeekBar.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.iv_tv_endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tv_fullscreen, "field 'tvFullScreen' and method 'fullScreen'");
    target.tvFullScreen = Utils.castView(view, R.id.iv_tv_fullscreen, "field 'tvFullScreen'", IconFontTextView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fullScreen(v);
      }
    });
    target.rlPlayController = Utils.findRequiredViewAsType(source, R.id.rl_play_controller, "field 'rlPlayController'", RelativeLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvSelections = Utils.findRequiredViewAsType(source, R.id.tv_selections, "field 'tvSelections'", TextView.class);
    // selectSpeed and receiveGraduation take no arguments, so their listeners discard the view
    // passed to doClick.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'selectSpeed'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSpeed();
      }
    });
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", ZhXiTextView.class);
    target.tvVideoZhName = Utils.findRequiredViewAsType(source, R.id.tv_video_zh_name, "field 'tvVideoZhName'", ZhXiTextView.class);
    // The whole bar layout is clickable, so taps inside it that no clickable child consumes reach
    // clickBar.
    view = Utils.findRequiredView(source, R.id.ll_video_bar, "field 'llVideoBar' and method 'clickBar'");
    target.llVideoBar = Utils.castView(view, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    videoBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBar(v);
      }
    });
    target.videoHolder = Utils.findRequiredView(source, R.id.video_holder, "field 'videoHolder'");
    view = Utils.findRequiredView(source, R.id.iv_bar_play, "field 'ivBarPlay' and method 'barPlay'");
    target.ivBarPlay = Utils.castView(view, R.id.iv_bar_play, "field 'ivBarPlay'", IconFontTextView.class);
    barPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.barPlay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'receiveGraduation'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receiveGraduation();
      }
    });
    // From here on, views are bound to methods only. The activity gets no field for them, so this
    // class's private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_teach, "method 'teach'");
    teachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.teach(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'ivClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivClose(v);
      }
    });
    // The exchange-device and exit-TV buttons follow the same method-only pattern and pass the
    // tapped view to their handlers.
    view = Utils.findRequiredView(source, R.id.btn_exchange_device, "method 'exchangeDevice'");
    exchangeDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchangeDevice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_tv, "method 'exitTv'");
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitTv(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'ivTopBack'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivTopBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GraduationVideoActivity target = this.target;
    // Bindings can be released once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 36 activity fields are nulled first, so the activity stops holding views from this
    // layout.
    target.videoView = null;
    target.rlTopTitle = null;
    target.llTopClose = null;
    target.llTopTeach = null;
    target.llContent = null;
    target.llTvContent = null;
    target.llTopContent = null;
    target.tvName = null;
    target.ivBack = null;
    target.ivTvBack = null;
    target.tvExitTv = null;
    target.mWebView = null;
    target.errorView = null;
    target.loading = null;
    target.full = null;
    target.ivTv = null;
    target.ivLock = null;
    target.rlTvCast = null;
    target.rlPlayer = null;
    target.tvDeviceName = null;
    target.tvStatus = null;
    target.tvPlay = null;
    target.tvCurrentTime = null;
    target.seekBar = null;
    target.tvEndTime = null;
    target.tvFullScreen = null;
    target.rlPlayController = null;
    target.llStatus = null;
    target.tvSelections = null;
    target.tvSpeed = null;
    target.tvVideoName = null;
    target.tvVideoZhName = null;
    target.llVideoBar = null;
    target.videoHolder = null;
    target.ivBarPlay = null;
    target.tvReceive = null;

    // Next, each of the 15 clickable views drops its listener, which referenced target, and the
    // private reference is cleared.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvView.setOnClickListener(null);
    tvView = null;
    lockView.setOnClickListener(null);
    lockView = null;
    tvCastView.setOnClickListener(null);
    tvCastView = null;
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    videoBarView.setOnClickListener(null);
    videoBarView = null;
    barPlayView.setOnClickListener(null);
    barPlayView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    teachView.setOnClickListener(null);
    teachView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    exchangeDeviceView.setOnClickListener(null);
    exchangeDeviceView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
    // The last listener to go is the top-back button's, which completes the reverse of the
    // constructor's bindings.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
