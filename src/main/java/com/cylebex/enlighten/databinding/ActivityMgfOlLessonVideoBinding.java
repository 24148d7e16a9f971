/*
 * Gives typed access to the activity_mgf_ol_lesson_video layout, whose RelativeLayout root holds
 * one required VideoPlayerView. inflate builds the tree and passes it to bind. bind finds
 * video_view by id and wraps the root and the player in this class, or throws an exception naming
 * video_view when it is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ActivityMgfOlLessonVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoPlayerView videoView;

  public ActivityMgfOlLessonVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgfOlLessonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgfOlLessonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. parent must be
    // non-null when attachToParent is true, because the root is then added by hand.
    View root = inflater.inflate(R.layout.activity_mgf_ol_lesson_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgfOlLessonVideoBinding bind(@NonNull View rootView) {
    // The id is tracked so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type; any other root type
      // fails this cast.
      return new ActivityMgfOlLessonVideoBinding((RelativeLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
