/*
 * Looks up VideoActivity's views in a layout root, assigns them to the activity's fields, and
 * routes taps on six of those views to the activity's handler methods. Both constructors must run
 * on the UI thread, and every lookup is required: a missing id or a view of the wrong class stops
 * binding with an exception. Each clickable view is also kept in a field of this object so that
 * unbind can detach its listener after clearing the activity's fields.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebView;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings were already
   * cleared.
   */
  public VideoActivity target;

  /**
   * The six fields from here down hold the views that got a click listener; they exist only so
   * unbind can remove those listeners.
   */
  public View videoBarView;

  public View playView;

  public View teachView;

  public View closeView;

  public View backView;

  public View bannerCloseView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches from the window's decor view, which is the whole activity window, so any view set
    // by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", BDTextView.class);
    target.tvVideoZhName = Utils.findRequiredViewAsType(source, R.id.tv_video_zh_name, "field 'tvVideoZhName'", ZhXiTextView.class);
    // The quoted description is only used in the exception message when the view is absent, naming
    // both the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.ll_video_bar, "field 'llVideoBar' and method 'clickBar'");
    // castView checks the view's class against LinearLayout before assigning, so a layout using
    // another class fails here with the same description.
    target.llVideoBar = Utils.castView(view, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    videoBarView = view;
    // DebouncingOnClickListener suppresses a rapid repeat tap before calling doClick, so clickBar
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBar(p0);
      }
    });
    target.videoHolder = Utils.findRequiredView(source, R.id.video_holder, "field 'videoHolder'");
    view = Utils.findRequiredView(source, R.id.iv_bar_play, "field 'ivBarPlay' and method 'barPlay'");
    target.ivBarPlay = Utils.castView(view, R.id.iv_bar_play, "field 'ivBarPlay'", IconFontTextView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barPlay(p0);
      }
    });
    target.mVideoBanner = Utils.findRequiredViewAsType(source, R.id.video_banner, "field 'mVideoBanner'", BGABanner.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mBannerLayout'", RelativeLayout.class);
    target.sdvBottomImg = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'sdvBottomImg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_teach, "field 'tvTeach' and method 'teach'");
    target.tvTeach = Utils.castView(view, R.id.tv_teach, "field 'tvTeach'", IconFontTextView.class);
    teachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teach(p0);
      }
    });
    // This view and the next two get a handler but no activity field, so only this binding object
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'ivClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'ivTopBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivTopBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'bannerCloseClick'");
    bannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // bannerCloseClick takes no argument, so the tapped view passed to doClick is dropped.
        target.bannerCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the check above instead of clearing
    // fields twice.
    this.target = null;

    target.videoView = null;
    target.rlTopTitle = null;
    target.llTopClose = null;
    target.llTopContent = null;
    target.mWebView = null;
    target.errorView = null;
    target.loading = null;
    target.tvVideoName = null;
    target.tvVideoZhName = null;
    target.llVideoBar = null;
    target.videoHolder = null;
    target.ivBarPlay = null;
    target.mVideoBanner = null;
    target.mBannerLayout = null;
    target.sdvBottomImg = null;
    target.tvTeach = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable after unbind.
    videoBarView.setOnClickListener(null);
    videoBarView = null;
    playView.setOnClickListener(null);
    playView = null;
    teachView.setOnClickListener(null);
    teachView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
    bannerCloseView.setOnClickListener(null);
    bannerCloseView = null;
  }
}
