/*
 * Binds layout_read_detail_video, whose root is itself a VideoPlayerView. bind therefore performs
 * no child lookups, and rootView and videoView refer to that single object. inflate creates the
 * view and passes it to bind, which only checks it for null and casts it.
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

public final class LayoutReadDetailVideoBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerView rootView;

  /**
   * The same object as rootView; the layout contains no separate child for it.
   */
  @NonNull
  public final VideoPlayerView videoView;

  public LayoutReadDetailVideoBinding(@NonNull VideoPlayerView rootView,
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
  public static LayoutReadDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadDetailVideoBinding bind(@NonNull View rootView) {
    // An explicit check, since there is no lookup that would otherwise fail; a null root is
    // reported as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a VideoPlayerView; no id is reported, unlike
    // the lookups in the other bindings.
    VideoPlayerView videoView = (VideoPlayerView) rootView;

    return new LayoutReadDetailVideoBinding((VideoPlayerView) rootView, videoView);
  }
}
