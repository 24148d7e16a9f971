/*
 * Binds the buyershow_video_view layout, whose root element is itself a VideoPlayerView. No child
 * lookup happens, so bind only casts the root, and both fields end up pointing to that one view.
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

public final class BuyershowVideoViewBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerView rootView;

  @NonNull
  public final VideoPlayerView videoView;

  public BuyershowVideoViewBinding(@NonNull VideoPlayerView rootView,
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
  public static BuyershowVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyershowVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buyershow_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyershowVideoViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would succeed and leave both fields null; no lookup
    // here would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the video player, so videoView and rootView are the same object. A root of
    // another class fails this cast with ClassCastException.
    VideoPlayerView videoView = (VideoPlayerView) rootView;

    return new BuyershowVideoViewBinding((VideoPlayerView) rootView, videoView);
  }
}
