/*
 * Wraps the videoview_read_list layout, whose root is itself the video player, so binding needs no
 * child lookups. The rootView and videoView fields end up holding the same VideoPlayerView
 * instance.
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

public final class VideoviewReadListBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerView rootView;

  @NonNull
  public final VideoPlayerView videoView;

  public VideoviewReadListBinding(@NonNull VideoPlayerView rootView,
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
  public static VideoviewReadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoviewReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.videoview_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoviewReadListBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because no child lookup runs here that would otherwise fail on a
    // null root. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a VideoPlayerView throws a ClassCastException here.
    VideoPlayerView videoView = (VideoPlayerView) rootView;

    return new VideoviewReadListBinding((VideoPlayerView) rootView, videoView);
  }
}
