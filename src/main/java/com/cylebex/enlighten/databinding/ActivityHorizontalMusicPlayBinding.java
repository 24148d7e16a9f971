/*
 * Holds typed references to the views of the activity_horizontal_music_play layout, so callers
 * reach them without searching by ID. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up seventeen child views by ID in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. When all are found, bind
 * passes the root, cast to ConstraintLayout, and every found view to the constructor, which only
 * stores them in final fields.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.play.lrcview.LrcView;
import com.cylebex.enlighten.view.AlbumCoverViewHor;
import com.cylebex.enlighten.view.PopupWindowSeekBar;

/**
 * Each instance is tied to one inflated tree, and its fields never change after construction.
 * Binding a new tree needs a new bind call.
 */
public final class ActivityHorizontalMusicPlayBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It must be a ConstraintLayout, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlbumCoverViewHor albumCoverView;

  @NonNull
  public final RelativeLayout albumCoverViewContainer;

  @NonNull
  public final IconFontTextView iftBack;

  @NonNull
  public final IconFontTextView ivList;

  @NonNull
  public final IconFontTextView ivMode;

  @NonNull
  public final IconFontTextView ivNext;

  @NonNull
  public final IconFontTextView ivPlay;

  @NonNull
  public final IconFontTextView ivPlayContainer;

  @NonNull
  public final ImageView ivPlayPageBg;

  @NonNull
  public final IconFontTextView ivPrev;

  @NonNull
  public final LrcView lrcViewFull;

  @NonNull
  public final PopupWindowSeekBar sbProgress;

  @NonNull
  public final SimpleDraweeView sdvLoading;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View vContent;

  /**
   * Stores the given views as they are and checks none of them. bind is the path that ensures
   * every argument was actually found.
   */
  public ActivityHorizontalMusicPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumCoverViewHor albumCoverView, @NonNull RelativeLayout albumCoverViewContainer,
      @NonNull IconFontTextView iftBack, @NonNull IconFontTextView ivList,
      @NonNull IconFontTextView ivMode, @NonNull IconFontTextView ivNext,
      @NonNull IconFontTextView ivPlay, @NonNull IconFontTextView ivPlayContainer,
      @NonNull ImageView ivPlayPageBg, @NonNull IconFontTextView ivPrev,
      @NonNull LrcView lrcViewFull, @NonNull PopupWindowSeekBar sbProgress,
      @NonNull SimpleDraweeView sdvLoading, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalTime, @NonNull View vContent) {
    this.rootView = rootView;
    this.albumCoverView = albumCoverView;
    this.albumCoverViewContainer = albumCoverViewContainer;
    this.iftBack = iftBack;
    this.ivList = ivList;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPlayContainer = ivPlayContainer;
    this.ivPlayPageBg = ivPlayPageBg;
    this.ivPrev = ivPrev;
    this.lrcViewFull = lrcViewFull;
    this.sbProgress = sbProgress;
    this.sdvLoading = sdvLoading;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.vContent = vContent;
  }

  /**
   * Satisfies ViewBinding, so shared code can treat any binding alike. Here it hands back the
   * ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityHorizontalMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHorizontalMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is left false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_horizontal_music_play, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps this same root view, attached or not.
    return bind(root);
  }

  @NonNull
  public static ActivityHorizontalMusicPlayBinding bind(@NonNull View rootView) {
    // id is set just before each lookup. When a lookup fails, the labelled break leaves id on the
    // missing view's ID for the message below.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw. The
    // lookups run in field order, so if both iv_next and iv_play were absent the error would name
    // iv_next.
    missingId: {
      id = R.id.album_cover_view;
      AlbumCoverViewHor albumCoverView = ViewBindings.findChildViewById(rootView, id);
      if (albumCoverView == null) {
        break missingId;
      }

      id = R.id.album_cover_view_container;
      RelativeLayout albumCoverViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumCoverViewContainer == null) {
        break missingId;
      }

      id = R.id.ift_back;
      IconFontTextView iftBack = ViewBindings.findChildViewById(rootView, id);
      if (iftBack == null) {
        break missingId;
      }

      id = R.id.iv_list;
      IconFontTextView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      IconFontTextView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      IconFontTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      IconFontTextView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_container;
      IconFontTextView ivPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayContainer == null) {
        break missingId;
      }

      id = R.id.iv_play_page_bg;
      ImageView ivPlayPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPageBg == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      IconFontTextView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.lrc_view_full;
      LrcView lrcViewFull = ViewBindings.findChildViewById(rootView, id);
      if (lrcViewFull == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      PopupWindowSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sdv_loading;
      SimpleDraweeView sdvLoading = ViewBindings.findChildViewById(rootView, id);
      if (sdvLoading == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.v_content;
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityHorizontalMusicPlayBinding((ConstraintLayout) rootView, albumCoverView,
          albumCoverViewContainer, iftBack, ivList, ivMode, ivNext, ivPlay, ivPlayContainer,
          ivPlayPageBg, ivPrev, lrcViewFull, sbProgress, sdvLoading, tvCurrentTime, tvTitle,
          tvTotalTime, vContent);
    }
    // Turns the numeric ID into a readable name for the message, for example
    // "com.cylebex.enlighten:id/iv_play". An ID unknown to these resources makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than storing a null, means every field the constructor gets from bind
    // refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
