/*
 * Binds the six views of the game-video screen into the package-visible fields of a
 * StickoGameVideoActivity, and clears them again in unbind(). Only fields are bound here, with no
 * click handlers; unbind() may run only once.
 */
package com.cylebex.enlighten.activity.sticko;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebView;

public class StickoGameVideoActivity_ViewBinding implements Unbinder {
  private StickoGameVideoActivity target;

  @UiThread
  public StickoGameVideoActivity_ViewBinding(StickoGameVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or if the view has another type, so a
   * layout that lacks any of these views fails when the screen is created.
   */
  @UiThread
  public StickoGameVideoActivity_ViewBinding(StickoGameVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.detailRl = Utils.findRequiredViewAsType(source, R.id.detailRl, "field 'detailRl'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.contentLl, "field 'contentLl'", LinearLayout.class);
  }

  /**
   * The target is cleared first, so a second call throws; the activity's own null check on
   * mWebView depends on that field having been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StickoGameVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.detailRl = null;
    target.mWebView = null;
    target.errorView = null;
    target.loading = null;
    target.contentLl = null;
  }
}
