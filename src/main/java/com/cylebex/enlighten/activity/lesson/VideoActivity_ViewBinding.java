/*
 * Connects a VideoActivity's fields to the views in its window and routes six clickable views to
 * its handler methods. The two-argument constructor looks up each view by id under the given root,
 * writes it into the activity's field, and for clickable views attaches a debounced listener that
 * calls the matching activity method. Each clickable view is also kept in a private field, because
 * some of them have no activity field and unbind must still reach them to detach their listeners.
 * unbind may run only once, after the constructor, and clears both the activity's fields and the
 * listeners.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

/**
 * Owns the link between one activity instance and its views; target is the only state that marks
 * whether the bindings are still live.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity has no field at all for the views
   * stored in topCloseView, topBackView and bannerCloseView.
   */
  private View barClickView;
  private View barPlayView;
  private View teachView;
  private View topCloseView;
  private View topBackView;
  private View bannerCloseView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view is not of the
    // requested class; the quoted string only names the member in that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", BDTextView.class);
    target.tvVideoZhName = Utils.findRequiredViewAsType(source, R.id.tv_video_zh_name, "field 'tvVideoZhName'", ZhXiTextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and reused for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_video_bar, "field 'llVideoBar' and method 'clickBar'");
    target.llVideoBar = Utils.castView(view, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    barClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so clickBar receives this bar view itself.
        target.clickBar(p0);
      }
    });
    target.videoHolder = Utils.findRequiredView(source, R.id.video_holder, "field 'videoHolder'");
    view = Utils.findRequiredView(source, R.id.iv_bar_play, "field 'ivBarPlay' and method 'barPlay'");
    target.ivBarPlay = Utils.castView(view, R.id.iv_bar_play, "field 'ivBarPlay'", IconFontTextView.class);
    barPlayView = view;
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
    // Only a click target: no activity field is written, so the listener can be reached later only
    // through topCloseView.
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'ivClose'");
    topCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'ivTopBack'");
    topBackView = view;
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
        // bannerCloseClick takes no argument, so the clicked view is dropped here.
        target.bannerCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind call fails with the exception
    // below instead of clearing fields twice.
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views once bindings are cleared.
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

    // Removing each listener breaks the path from a view back to the activity through the
    // anonymous listener's reference to target.
    barClickView.setOnClickListener(null);
    barClickView = null;
    barPlayView.setOnClickListener(null);
    barPlayView = null;
    teachView.setOnClickListener(null);
    teachView = null;
    topCloseView.setOnClickListener(null);
    topCloseView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    bannerCloseView.setOnClickListener(null);
    bannerCloseView = null;
  }
}
