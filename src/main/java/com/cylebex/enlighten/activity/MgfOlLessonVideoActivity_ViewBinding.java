/*
 * ButterKnife binding for MgfOlLessonVideoActivity. It looks up the single video player view by id
 * when created, and clears that field on unbind.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public class MgfOlLessonVideoActivity_ViewBinding implements Unbinder {
  private MgfOlLessonVideoActivity target;

  @UiThread
  public MgfOlLessonVideoActivity_ViewBinding(MgfOlLessonVideoActivity target) {
    // Uses the window decor view as the search root, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfOlLessonVideoActivity_ViewBinding(MgfOlLessonVideoActivity target, View source) {
    this.target = target;

    // Throws if video_view is missing or is not a VideoPlayerView, naming the field in the
    // message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MgfOlLessonVideoActivity target = this.target;
    // Guards against a second unbind call by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
