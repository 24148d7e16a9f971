/*
 * Looks up every view the video activity needs from a layout root and stores it in the activity's
 * fields. It also attaches debounced click listeners that forward to the activity's handler
 * methods. All binding happens in one pass in the constructor, so the activity's fields are usable
 * only after it returns. Each clickable view is also kept in a private field here, because unbind
 * detaches those listeners after it has already nulled the activity's own fields. unbind may run
 * once; a second call throws.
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

public class OpeningCeremonyVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind tells that it
   * has already run.
   */
  private OpeningCeremonyVideoActivity activity;

  /**
   * These private view fields exist so unbind can remove listeners. The five views bound only for
   * clicks (teach, top close, exchange device, exit TV, top back) are referenced nowhere else.
   */
  private View ivTvBackView;

  private View ivTvView;

  private View ivLockView;

  private View rlTvCastView;

  private View ivTvPlayView;

  private View ivTvFullscreenView;

  private View tvSpeedView;

  private View llVideoBarView;

  private View ivBarPlayView;

  private View tvTeachView;

  private View ivTopCloseView;

  private View btnExchangeDeviceView;

  private View btnExitTvView;

  private View ivTopBackView;

  @UiThread
  public OpeningCeremonyVideoActivity_ViewBinding(OpeningCeremonyVideoActivity target) {
    // Binds against the window's decor view, so each id may sit anywhere in the activity's window.
    // The content must already be inflated into the window, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any source view whose subtree holds all the ids will work. Each findRequired call throws
   * IllegalStateException, using the description string, when its id is absent. The AsType and
   * castView variants also throw when the view is not of the given class, so dropping or retyping
   * a view in the layout fails here at binding time rather than later at use.
   */
  @UiThread
  public OpeningCeremonyVideoActivity_ViewBinding(final OpeningCeremonyVideoActivity target,
      View source) {
    this.activity = target;

    // One local is reused for each view that needs a listener, whether or not it also fills an
    // activity field.
    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
    target.llTopTeach = Utils.findRequiredViewAsType(source, R.id.ll_top_teach, "field 'llTopTeach'", LinearLayout.class);
    // llContent, llTvContent and ivBack are looked up without a class check, so a view of any type
    // with these ids is accepted.
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llTvContent = Utils.findRequiredView(source, R.id.ll_tv_content, "field 'llTvContent'");
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_top_action_back, "field 'ivBack'");
    // For views with both a field and a handler, one instance goes to the activity field and to
    // the private field here, and it receives the listener. The description names both uses, so a
    // missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.iv_tv_back, "field 'ivTvBack' and method 'tvBack'");
    target.ivTvBack = view;
    ivTvBackView = view;
    // The debounced listener drops clicks on any debounced view until the main thread runs its
    // posted re-enable, so a quick double tap reaches tvBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBack(p0);
      }
    });
    target.tvExitTv = Utils.findRequiredViewAsType(source, R.id.tv_exit_tv, "field 'tvExitTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.full = Utils.findRequiredView(source, R.id.app_video_fullscreen, "field 'full'");
    view = Utils.findRequiredView(source, R.id.iv_tv, "field 'ivTv' and method 'tv'");
    target.ivTv = view;
    ivTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'lockOrNot'");
    // castView type-checks the view already found, so the typed field and the listener share one
    // object.
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lockOrNot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tv_cast, "field 'rlTvCast' and method 'tvCast'");
    target.rlTvCast = Utils.castView(view, R.id.rl_tv_cast, "field 'rlTvCast'", RelativeLayout.class);
    rlTvCastView = view;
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
    target.tvPlay = Utils.castView(view, R.id.iv_tv_play, "field 'tvPlay'", IconFontTextView.class);
    ivTvPlayView = view;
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
    ivTvFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreen(p0);
      }
    });
    target.rlPlayController = Utils.findRequiredViewAsType(source, R.id.rl_play_controller, "field 'rlPlayController'", RelativeLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvSelections = Utils.findRequiredViewAsType(source, R.id.tv_selections, "field 'tvSelections'", TextView.class);
    // This is the only handler here that takes no argument: selectSpeed is called without the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'selectSpeed'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSpeed();
      }
    });
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", ZhXiTextView.class);
    target.tvVideoZhName = Utils.findRequiredViewAsType(source, R.id.tv_video_zh_name, "field 'tvVideoZhName'", ZhXiTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_bar, "field 'llVideoBar' and method 'clickBar'");
    target.llVideoBar = Utils.castView(view, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    llVideoBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBar(p0);
      }
    });
    target.videoHolder = Utils.findRequiredView(source, R.id.video_holder, "field 'videoHolder'");
    view = Utils.findRequiredView(source, R.id.iv_bar_play, "field 'ivBarPlay' and method 'barPlay'");
    target.ivBarPlay = Utils.castView(view, R.id.iv_bar_play, "field 'ivBarPlay'", IconFontTextView.class);
    ivBarPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barPlay(p0);
      }
    });
    // Bound only for its click handler. The activity has no field for this view, so the private
    // field is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_teach, "method 'teach'");
    tvTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teach(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'ivClose'");
    ivTopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange_device, "method 'exchangeDevice'");
    btnExchangeDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchangeDevice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_tv, "method 'exitTv'");
    btnExitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'ivTopBack'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivTopBack(p0);
      }
    });
  }

  /**
   * Clears the activity reference before anything else, so a repeated call hits the null check and
   * throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpeningCeremonyVideoActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Every field the constructor assigned on the activity is reset, so activity code that touches
    // these views after unbind gets null.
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

    // Listener removal must use the private copies, since the activity's fields were just nulled
    // and five of these views never had one. The anonymous listeners capture the activity, so
    // removing them cuts the views' path back to it.
    ivTvBackView.setOnClickListener(null);
    ivTvBackView = null;
    ivTvView.setOnClickListener(null);
    ivTvView = null;
    ivLockView.setOnClickListener(null);
    ivLockView = null;
    rlTvCastView.setOnClickListener(null);
    rlTvCastView = null;
    ivTvPlayView.setOnClickListener(null);
    ivTvPlayView = null;
    ivTvFullscreenView.setOnClickListener(null);
    ivTvFullscreenView = null;
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
    llVideoBarView.setOnClickListener(null);
    llVideoBarView = null;
    ivBarPlayView.setOnClickListener(null);
    ivBarPlayView = null;
    tvTeachView.setOnClickListener(null);
    tvTeachView = null;
    ivTopCloseView.setOnClickListener(null);
    ivTopCloseView = null;
    btnExchangeDeviceView.setOnClickListener(null);
    btnExchangeDeviceView = null;
    btnExitTvView.setOnClickListener(null);
    btnExitTvView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
