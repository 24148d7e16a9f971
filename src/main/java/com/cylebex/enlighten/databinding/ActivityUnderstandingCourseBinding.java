/*
 * Inflates the activity_understanding_course layout, or wraps a tree already inflated from it, and
 * exposes its ConstraintLayout root plus five child views, among them a VideoPlayerView, as final
 * public fields. Both inflate overloads end in bind, which builds the object only after all five
 * ids are found, checked in the order bannerImg, iv_back, topImg, videoCl, videoView.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ActivityUnderstandingCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final VideoPlayerView videoView;

  public ActivityUnderstandingCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImg, @NonNull IconFontTextView ivBack, @NonNull ImageView topImg,
      @NonNull ConstraintLayout videoCl, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.ivBack = ivBack;
    this.topImg = topImg;
    this.videoCl = videoCl;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderstandingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderstandingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get LayoutParams; attaching happens below, so bind always
    // gets the layout's own root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_understanding_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderstandingCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerImg;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout; any other root class fails here
      // with ClassCastException even though all five views were found.
      return new ActivityUnderstandingCourseBinding((ConstraintLayout) rootView, bannerImg, ivBack,
          topImg, videoCl, videoView);
    }
    // For example, if bannerImg and iv_back are found but topImg is not, id is R.id.topImg here
    // and the message carries its full resource name; videoCl and videoView are then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
