/*
 * Binds the video player view and the content container of a ContentVideoDetailActivity to its
 * fields. Lookups start from the window's decor view or from a given root view, and each one fails
 * at once if the id is missing or has the wrong type. unbind nulls both fields and the stored
 * target, so it works only once.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public class ContentVideoDetailActivity_ViewBinding implements Unbinder {
  private ContentVideoDetailActivity target;

  @UiThread
  public ContentVideoDetailActivity_ViewBinding(ContentVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentVideoDetailActivity_ViewBinding(ContentVideoDetailActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoPlayerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentVideoDetailActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.llContent = null;
  }
}
