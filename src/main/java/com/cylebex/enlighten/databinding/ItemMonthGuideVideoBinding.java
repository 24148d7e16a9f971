/*
 * Binds the item_month_guide_video layout: a ConstraintLayout root that contains a second
 * ConstraintLayout, videoCl, and a VideoPlayerView. inflate builds the tree and delegates to bind.
 * bind resolves videoCl first and then videoView, and creates the binding only when both exist.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ItemMonthGuideVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final VideoPlayerView videoView;

  public ItemMonthGuideVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout videoCl, @NonNull VideoPlayerView videoView) {
    this.root = root;
    this.videoCl = videoCl;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_guide_video, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthGuideVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so videoView is found whether it sits directly
      // under the root or inside videoCl.
      id = R.id.videoCl;
      ConstraintLayout videoCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCl == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ItemMonthGuideVideoBinding((ConstraintLayout) rootView, videoCl, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
