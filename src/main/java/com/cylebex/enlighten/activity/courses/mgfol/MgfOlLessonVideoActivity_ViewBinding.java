/*
 * Connects `MgfOlLessonVideoActivity.videoView` to the view with id `video_view`, and clears it
 * again on `unbind`. The one-argument constructor searches the activity's decor view.
 */
package com.cylebex.enlighten.activity.courses.mgfol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public class MgfOlLessonVideoActivity_ViewBinding implements Unbinder {
  public MgfOlLessonVideoActivity target;

  @UiThread
  public MgfOlLessonVideoActivity_ViewBinding(MgfOlLessonVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfOlLessonVideoActivity_ViewBinding(MgfOlLessonVideoActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no such view or it has another type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MgfOlLessonVideoActivity target = this.target;
    // `unbind` may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
