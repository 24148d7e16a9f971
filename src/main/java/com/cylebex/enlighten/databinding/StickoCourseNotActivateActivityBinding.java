/*
 * Wraps one inflated course layout whose root is a RelativeLayout and holds typed references to
 * its fourteen child views, so callers avoid repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * view straight to bind. bind resolves each child id in a fixed order and builds the object only
 * when all fourteen are found. Otherwise it throws, naming the first id that was absent. All
 * fields are final and set once in the constructor, so a binding never changes which views it
 * points to.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.videoplayer.VideoPlayerView;

public final class StickoCourseNotActivateActivityBinding implements ViewBinding {
  /**
   * getRoot returns this same object. bind gets it by casting the view it was given, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flVideoLayout;

  @NonNull
  public final FrameLayout flVideoPlay;

  @NonNull
  public final LinearLayout llActivateLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout llThemeLayout;

  @NonNull
  public final SimpleDraweeView sdvPresale;

  @NonNull
  public final SimpleDraweeView sdvThemeBg;

  @NonNull
  public final SimpleDraweeView sdvVideoCover;

  @NonNull
  public final MDTextView setEnglishName;

  @NonNull
  public final ZhTextView setName;

  @NonNull
  public final IconFontTextView tvVideoPlay;

  @NonNull
  public final VideoPlayerView videoView;

  public StickoCourseNotActivateActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvVideo, @NonNull FrameLayout flTop, @NonNull FrameLayout flVideoLayout,
      @NonNull FrameLayout flVideoPlay, @NonNull LinearLayout llActivateLayout,
      @NonNull LinearLayout llContent, @NonNull FrameLayout llThemeLayout,
      @NonNull SimpleDraweeView sdvPresale, @NonNull SimpleDraweeView sdvThemeBg,
      @NonNull SimpleDraweeView sdvVideoCover, @NonNull MDTextView setEnglishName,
      @NonNull ZhTextView setName, @NonNull IconFontTextView tvVideoPlay,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.flTop = flTop;
    this.flVideoLayout = flVideoLayout;
    this.flVideoPlay = flVideoPlay;
    this.llActivateLayout = llActivateLayout;
    this.llContent = llContent;
    this.llThemeLayout = llThemeLayout;
    this.sdvPresale = sdvPresale;
    this.sdvThemeBg = sdvThemeBg;
    this.sdvVideoCover = sdvVideoCover;
    this.setEnglishName = setEnglishName;
    this.setName = setName;
    this.tvVideoPlay = tvVideoPlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickoCourseNotActivateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent the root's layout_* attributes are
    // not applied, and the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickoCourseNotActivateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the adding to the next step. When attachToParent is true, parent must
    // be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.sticko_course_not_activate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickoCourseNotActivateActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because of the check order, if sdv_presale and video_view were both absent, the break at
    // sdv_presale happens first and only that name is reported.
    missingId: {
      id = R.id.cv_video;
      // findChildViewById searches the views below rootView and returns null when the id is absent
      // or rootView is not a ViewGroup.
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.fl_video_layout;
      FrameLayout flVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (flVideoLayout == null) {
        break missingId;
      }

      id = R.id.fl_video_play;
      FrameLayout flVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_activate_layout;
      LinearLayout llActivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActivateLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_theme_layout;
      FrameLayout llThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llThemeLayout == null) {
        break missingId;
      }

      id = R.id.sdv_presale;
      SimpleDraweeView sdvPresale = ViewBindings.findChildViewById(rootView, id);
      if (sdvPresale == null) {
        break missingId;
      }

      id = R.id.sdv_theme_bg;
      SimpleDraweeView sdvThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvThemeBg == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      SimpleDraweeView sdvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.set_english_name;
      MDTextView setEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (setEnglishName == null) {
        break missingId;
      }

      id = R.id.set_name;
      ZhTextView setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.tv_video_play;
      IconFontTextView tvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlay == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a RelativeLayout, since the root itself is never looked up by id.
      return new StickoCourseNotActivateActivityBinding((RelativeLayout) rootView, cvVideo, flTop,
          flVideoLayout, flVideoPlay, llActivateLayout, llContent, llThemeLayout, sdvPresale,
          sdvThemeBg, sdvVideoCover, setEnglishName, setName, tvVideoPlay, videoView);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, such as one ending
    // in id/cv_video, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result holding every required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
