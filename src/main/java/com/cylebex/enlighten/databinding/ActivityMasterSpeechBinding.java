/*
 * Binds the activity_master_speech layout: both inflate methods build the view tree and pass its
 * root to bind. bind finds each required child by ID and returns an object whose final fields hold
 * those children. It treats the root itself as the parent RelativeLayout instead of searching for
 * it. It throws as soon as one required ID is absent, so a returned binding has every field filled
 * from the same tree.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityMasterSpeechBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvVideoCurrentTime;

  @NonNull
  public final TextView tvVideoEndTime;

  @NonNull
  public final IconFontTextView tvVideoPlay;

  /**
   * Stores the references as given with no checks; only bind makes sure they exist.
   */
  public ActivityMasterSpeechBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull IconFontTextView ivClose,
      @NonNull RelativeLayout rlParent, @NonNull SeekBar sbVideo, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvVideoCurrentTime, @NonNull TextView tvVideoEndTime,
      @NonNull IconFontTextView tvVideoPlay) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.rlParent = rlParent;
    this.sbVideo = sbVideo;
    this.surfaceView = surfaceView;
    this.tvVideoCurrentTime = tvVideoCurrentTime;
    this.tvVideoEndTime = tvVideoEndTime;
    this.tvVideoPlay = tvVideoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here, and attaching is left to addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_master_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterSpeechBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rlParent and rootView are the same object. A root that
      // is not a RelativeLayout throws ClassCastException here, before sb_video and the later IDs
      // are checked.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.sb_video;
      SeekBar sbVideo = ViewBindings.findChildViewById(rootView, id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_video_currentTime;
      TextView tvVideoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_video_endTime;
      TextView tvVideoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEndTime == null) {
        break missingId;
      }

      id = R.id.tv_video_play;
      IconFontTextView tvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlay == null) {
        break missingId;
      }

      return new ActivityMasterSpeechBinding((RelativeLayout) rootView, flContent, ivClose,
          rlParent, sbVideo, surfaceView, tvVideoCurrentTime, tvVideoEndTime, tvVideoPlay);
    }
    // id still holds the ID that failed. If surface_view is missing, for example, the message ends
    // in id/surface_view, and the text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
