/*
 * Gives typed access to the activity_mgf_video_play layout: a RelativeLayout root with a
 * SimpleDraweeView, an IconFontTextView, a LinearLayout and a VideoPlayerView. inflate builds the
 * view tree and passes it to bind. bind looks up the four children by id in order and stops at the
 * first missing one, throwing with its resource name; otherwise it wraps them with the root in
 * this class.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ActivityMgfVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCylebexIcon;

  /**
   * An IconFontTextView, not an ImageView. A view of another class under iv_top_close fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final IconFontTextView ivTopClose;

  @NonNull
  public final LinearLayout llTopClose;

  @NonNull
  public final VideoPlayerView videoView;

  public ActivityMgfVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCylebexIcon, @NonNull IconFontTextView ivTopClose,
      @NonNull LinearLayout llTopClose, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.ivCylebexIcon = ivCylebexIcon;
    this.ivTopClose = ivTopClose;
    this.llTopClose = llTopClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgfVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgfVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. The root is added
    // by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mgf_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgfVideoPlayBinding bind(@NonNull View rootView) {
    // The id is tracked so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cylebex_icon;
      SimpleDraweeView ivCylebexIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCylebexIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      IconFontTextView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_top_close;
      LinearLayout llTopClose = ViewBindings.findChildViewById(rootView, id);
      if (llTopClose == null) {
        break missingId;
      }

      // video_view is looked up last, after the other three. A missing earlier view means
      // video_view is never searched, and the message names that earlier id instead.
      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching getRoot's return type.
      return new ActivityMgfVideoPlayBinding((RelativeLayout) rootView, ivCylebexIcon, ivTopClose,
          llTopClose, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
