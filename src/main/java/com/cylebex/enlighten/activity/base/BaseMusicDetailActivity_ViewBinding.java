/*
 * Binds the views of BaseMusicDetailActivity's layout to the activity's fields. It also sends
 * clicks on the speed, clock, play, fast-forward and back-forward controls to the activity's
 * handler methods. The constructor finds each id under a root view, casts it to the field's type
 * and attaches a debouncing click listener where there is a handler. unbind reverses this: it
 * clears the activity's fields and then detaches the listeners. Both the binding and unbind must
 * run on the UI thread, and unbind may be called only once.
 */
package com.cylebex.enlighten.activity.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class BaseMusicDetailActivity_ViewBinding implements Unbinder {
  public BaseMusicDetailActivity target;

  /**
   * Each View field keeps one clickable control so unbind can later detach its listener. No
   * activity field is bound to fastForwardView or backForwardView, so these fields are the only
   * references the binding has to those views.
   */
  public View speedView;

  public View clockView;

  public View playView;

  public View fastForwardView;

  public View backForwardView;

  @UiThread
  public BaseMusicDetailActivity_ViewBinding(BaseMusicDetailActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMusicDetailActivity_ViewBinding(final BaseMusicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description, if the id is missing under
    // source or the view is not of the requested class.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    // One lookup serves both the tvSpeed field and the onSpeed listener, and the description names
    // both so a failure message points to either.
    view = Utils.findRequiredView(source, R.id.speed, "field 'tvSpeed' and method 'onSpeed'");
    target.tvSpeed = Utils.castView(view, R.id.speed, "field 'tvSpeed'", TextView.class);
    speedView = view;
    // The debouncing listener drops a second tap that arrives before the previous click's debounce
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeed();
      }
    });
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.clock_text, "field 'tvClock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clock, "field 'itvClock' and method 'onTimer'");
    target.itvClock = Utils.castView(view, R.id.clock, "field 'itvClock'", TextView.class);
    clockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimer();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'play'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", IconFontTextView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    target.sdvLoading = Utils.findRequiredViewAsType(source, R.id.sdv_loading, "field 'sdvLoading'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.fast_forward_15, "method 'fastForward'");
    fastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fastForward();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_forward_15, "method 'backForward'");
    backForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backForward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMusicDetailActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.flContent = null;
    target.sdvImage = null;
    target.mWebView = null;
    target.errorView = null;
    target.loading = null;
    target.sbProgress = null;
    target.tvSpeed = null;
    target.tvClock = null;
    target.itvClock = null;
    target.ivPlay = null;
    target.sdvLoading = null;

    // The listeners capture target, so removing them drops the views' link back to the activity.
    // The binding's own fields are used here because the activity's fields are already null.
    speedView.setOnClickListener(null);
    speedView = null;
    clockView.setOnClickListener(null);
    clockView = null;
    playView.setOnClickListener(null);
    playView = null;
    fastForwardView.setOnClickListener(null);
    fastForwardView = null;
    backForwardView.setOnClickListener(null);
    backForwardView = null;
  }
}
