/*
 * Looks up the video player view of a MonthAgeIntroVideoActivity, stores it in the activity's
 * field, and clears it on unbind. The one-argument constructor uses the window's decor view as the
 * search root. A missing or wrongly typed view throws.
 */
package com.cylebex.enlighten.activity.courses.core.monthage.introduction;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public final class MonthAgeIntroVideoActivity_ViewBinding implements Unbinder {
  public MonthAgeIntroVideoActivity target;

  @UiThread
  public MonthAgeIntroVideoActivity_ViewBinding(MonthAgeIntroVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthAgeIntroVideoActivity_ViewBinding(MonthAgeIntroVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
  }

  @Override
  public void unbind() {
    MonthAgeIntroVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast instead of clearing a stale activity.
    this.target = null;

    target.videoView = null;
  }
}
