/*
 * Connects AnimationThemeActivity to eight views of its layout, including the status bar spacer,
 * the full-screen group, the video player, the lock icon and text, and the video list. The
 * constructor resolves each id under a root view and assigns it to the matching activity field.
 * unbind drops the target and clears every one of those fields. Lookups are required, so a layout
 * missing any of these ids, or holding a view of another type there, fails at bind time rather
 * than later.
 */
package com.cylebex.enlighten.activity.courses.core.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MarqueeTextView;
import com.cylebex.videoplayer.VideoPlayerView;

public final class AnimationThemeActivity_ViewBinding implements Unbinder {
  public AnimationThemeActivity target;

  @UiThread
  public AnimationThemeActivity_ViewBinding(AnimationThemeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationThemeActivity_ViewBinding(AnimationThemeActivity target, View source) {
    // Kept so unbind can reach the same activity; it becomes null after the first unbind.
    this.target = target;

    target.statusBarSpace = Utils.findRequiredViewAsType(source, R.id.statusBarSpace, "field 'statusBarSpace'", Space.class);
    target.fullScreenGroup = Utils.findRequiredViewAsType(source, R.id.fullScreenGroup, "field 'fullScreenGroup'", Group.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", MarqueeTextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoPlayerView.class);
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.lockImg, "field 'lockImg'", ImageView.class);
    target.lockTxt = Utils.findRequiredViewAsType(source, R.id.lockTxt, "field 'lockTxt'", TextView.class);
    target.videoListRv = Utils.findRequiredViewAsType(source, R.id.videoListRv, "field 'videoListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnimationThemeActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarSpace = null;
    target.fullScreenGroup = null;
    target.bgImg = null;
    target.titleTxt = null;
    target.videoView = null;
    target.lockImg = null;
    target.lockTxt = null;
    target.videoListRv = null;
  }
}
