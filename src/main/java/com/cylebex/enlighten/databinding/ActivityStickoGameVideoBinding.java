/*
 * Wraps the activity_sticko_game_video layout, whose root is itself a VideoPlayerView, so there
 * are no child lookups. Both inflate overloads end in bind, which only checks for null and casts
 * the root.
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

public final class ActivityStickoGameVideoBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerView rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final VideoPlayerView videoView;

  public ActivityStickoGameVideoBinding(@NonNull VideoPlayerView rootView,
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
  public static ActivityStickoGameVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickoGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticko_game_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickoGameVideoBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check and the cast below are bind's only
    // validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a VideoPlayerView.
    VideoPlayerView videoView = (VideoPlayerView) rootView;

    return new ActivityStickoGameVideoBinding((VideoPlayerView) rootView, videoView);
  }
}
