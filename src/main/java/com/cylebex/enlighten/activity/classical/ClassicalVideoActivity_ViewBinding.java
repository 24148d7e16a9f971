/*
 * Binds a ClassicalVideoActivity to its player layout. The constructor finds every required view
 * under the root, writes most of them into the activity's fields and routes clicks on sixteen
 * controls to activity methods; unbind undoes both steps. Lookups throw if a view is missing or
 * has the wrong type, so the layout must contain every listed id with a matching class. Each
 * clickable view is also kept in a private field here, because five of them have no activity field
 * and the rest are nulled in the activity before their listeners are detached. Call unbind once,
 * on the UI thread.
 */
package com.cylebex.enlighten.activity.courses.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class ClassicalVideoActivity_ViewBinding implements Unbinder {
  private ClassicalVideoActivity target;

  /**
   * Private copies of the clickable views, one per listener; unbind reads them to detach each
   * listener.
   */
  private View ivTvBack;

  private View ivTv;

  private View ivLock;

  private View rlTvCast;

  private View tvPlay;

  private View tvFullScreen;

  private View tvSpeed;

  private View llVideoBar;

  private View ivBarPlay;

  private View btnRefreshVideo;

  private View btnPlayNextVideo;

  /**
   * From here down, the views are held only by this binder, because the activity has no field for
   * them.
   */
  private View tvTeach;

  private View ivTopClose;

  private View btnExchangeDevice;

  private View btnExitTv;

  private View ivTopBack;

  @UiThread
  public ClassicalVideoActivity_ViewBinding(ClassicalVideoActivity target) {
    // Without an explicit root, lookups run over the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicalVideoActivity_ViewBinding(final ClassicalVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class in one step, and throws with the
    // quoted description when the id is absent or the view is of another type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
    target.rlTeach = Utils.findRequiredViewAsType(source, R.id.rl_teach, "field 'rlTeach'", RelativeLayout.class);
    target.llTopTeach = Utils.findRequiredViewAsType(source, R.id.ll_top_teach, "field 'llTopTeach'", LinearLayout.class);
    // llContent, llTvContent, ivBack, errorView, loading, full and videoHolder are stored as plain
    // View, so any view class is accepted for those ids.
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llTvContent = Utils.findRequiredView(source, R.id.ll_tv_content, "field 'llTvContent'");
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // A view that is both a field and a click target is looked up once into the local view, then
    // reused for the activity field, the private copy and the listener.
    view = Utils.findRequiredView(source, R.id.iv_tv_back, "field 'ivTvBack' and method 'tvBack'");
    target.ivTvBack = view;
    ivTvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so quick repeated taps on bound controls result in one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so tvBack, like tv, lockOrNot and tvCast below,
        // receives the same view that was bound here.
        target.tvBack(p0);
      }
    });
    target.tvExitTv = Utils.findRequiredViewAsType(source, R.id.tv_exit_tv, "field 'tvExitTv'", TextView.class);
    // mWebView must be the com.tencent.smtt.sdk WebView rather than the platform WebView, or the
    // class check throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.full = Utils.findRequiredView(source, R.id.app_video_fullscreen, "field 'full'");
    view = Utils.findRequiredView(source, R.id.iv_tv, "field 'ivTv' and method 'tv'");
    target.ivTv = view;
    ivTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'lockOrNot'");
    // castView checks the view that was already found against ImageView and throws on a mismatch,
    // so ivLock gets a typed reference while the private copy stays a plain View.
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lockOrNot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tv_cast, "field 'rlTvCast' and method 'tvCast'");
    target.rlTvCast = Utils.castView(view, R.id.rl_tv_cast, "field 'rlTvCast'", RelativeLayout.class);
    rlTvCast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCast(p0);
      }
    });
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tv_play, "field 'tvPlay' and method 'tvPlay'");
    // tvPlay, tvFullScreen and ivBarPlay are checked against IconFontTextView, so the layout must
    // use that class for these three ids.
    target.tvPlay = Utils.castView(view, R.id.iv_tv_play, "field 'tvPlay'", IconFontTextView.class);
    tvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPlay(p0);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.iv_tv_currentTime, "field 'tvCurrentTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.iv_tv_seekBar, "field 'seekBar'", SeekBar.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.iv_tv_endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tv_fullscreen, "field 'tvFullScreen' and method 'fullScreen'");
    target.tvFullScreen = Utils.castView(view, R.id.iv_tv_fullscreen, "field 'tvFullScreen'", IconFontTextView.class);
    tvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreen(p0);
      }
    });
    target.rlPlayController = Utils.findRequiredViewAsType(source, R.id.rl_play_controller, "field 'rlPlayController'", RelativeLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvSelections = Utils.findRequiredViewAsType(source, R.id.tv_selections, "field 'tvSelections'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'selectSpeed'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // selectSpeed, refreshVideo and playNextVideo take no arguments, so the clicked view is
        // dropped for them.
        target.selectSpeed();
      }
    });
    // Both video name labels must be ZhXiTextView instances for the typed lookup to pass.
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", ZhXiTextView.class);
    target.tvVideoZhName = Utils.findRequiredViewAsType(source, R.id.tv_video_zh_name, "field 'tvVideoZhName'", ZhXiTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_bar, "field 'llVideoBar' and method 'clickBar'");
    target.llVideoBar = Utils.castView(view, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    llVideoBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBar(p0);
      }
    });
    target.videoHolder = Utils.findRequiredView(source, R.id.video_holder, "field 'videoHolder'");
    view = Utils.findRequiredView(source, R.id.iv_bar_play, "field 'ivBarPlay' and method 'barPlay'");
    target.ivBarPlay = Utils.castView(view, R.id.iv_bar_play, "field 'ivBarPlay'", IconFontTextView.class);
    ivBarPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh_video, "field 'btnRefreshVideo' and method 'refreshVideo'");
    target.btnRefreshVideo = Utils.castView(view, R.id.btn_refresh_video, "field 'btnRefreshVideo'", Button.class);
    btnRefreshVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_next_video, "field 'btnPlayNextVideo' and method 'playNextVideo'");
    target.btnPlayNextVideo = Utils.castView(view, R.id.btn_play_next_video, "field 'btnPlayNextVideo'", Button.class);
    btnPlayNextVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playNextVideo();
      }
    });
    // The description names only the method because no activity field receives this view; the same
    // holds for the next four controls.
    view = Utils.findRequiredView(source, R.id.tv_teach, "method 'teach'");
    tvTeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teach(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'ivClose'");
    ivTopClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange_device, "method 'exchangeDevice'");
    btnExchangeDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchangeDevice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_tv, "method 'exitTv'");
    btnExitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'ivTopBack'");
    ivTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivTopBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicalVideoActivity target = this.target;
    // Nulling target before anything else means a repeated unbind throws here rather than running
    // against an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the clickable views stay reachable through the private
    // copies until their listeners are removed below.
    target.videoView = null;
    target.rlTopTitle = null;
    target.llTopClose = null;
    target.rlTeach = null;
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
    target.btnRefreshVideo = null;
    target.btnPlayNextVideo = null;

    // Each anonymous listener holds the activity it captured as target, so removing the listeners
    // ends that hold even for a view that is still referenced elsewhere.
    ivTvBack.setOnClickListener(null);
    ivTvBack = null;
    ivTv.setOnClickListener(null);
    ivTv = null;
    ivLock.setOnClickListener(null);
    ivLock = null;
    rlTvCast.setOnClickListener(null);
    rlTvCast = null;
    tvPlay.setOnClickListener(null);
    tvPlay = null;
    tvFullScreen.setOnClickListener(null);
    tvFullScreen = null;
    tvSpeed.setOnClickListener(null);
    tvSpeed = null;
    llVideoBar.setOnClickListener(null);
    llVideoBar = null;
    ivBarPlay.setOnClickListener(null);
    ivBarPlay = null;
    btnRefreshVideo.setOnClickListener(null);
    btnRefreshVideo = null;
    btnPlayNextVideo.setOnClickListener(null);
    btnPlayNextVideo = null;
    // The five views without an activity field are released only here.
    tvTeach.setOnClickListener(null);
    tvTeach = null;
    ivTopClose.setOnClickListener(null);
    ivTopClose = null;
    btnExchangeDevice.setOnClickListener(null);
    btnExchangeDevice = null;
    btnExitTv.setOnClickListener(null);
    btnExitTv = null;
    ivTopBack.setOnClickListener(null);
    ivTopBack = null;
  }
}
