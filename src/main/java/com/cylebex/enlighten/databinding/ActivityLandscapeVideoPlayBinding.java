/*
 * Binds the activity_landscape_video_play layout, whose root view is itself the VideoPlayerView.
 * No child lookups are needed, and both fields end up pointing at the same object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ActivityLandscapeVideoPlayBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerView rootView;

  /**
   * Points at the same object as rootView.
   */
  @NonNull
  public final VideoPlayerView videoView;

  public ActivityLandscapeVideoPlayBinding(@NonNull VideoPlayerView rootView,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public VideoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandscapeVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapeVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_landscape_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandscapeVideoPlayBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named after the parameter, before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    VideoPlayerView videoView = (VideoPlayerView) rootView;

    return new ActivityLandscapeVideoPlayBinding((VideoPlayerView) rootView, videoView);
  }
}
