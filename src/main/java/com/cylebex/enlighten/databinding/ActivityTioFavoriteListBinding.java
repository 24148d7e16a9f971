/*
 * Wraps the activity_tio_favorite_list view tree in typed references: a title bar with a back icon
 * and title, a section row of four labels (book, cartoon, music, video), each with its own
 * indicator view, a divider, and a NoScrollViewPager. The inflate overloads build the tree and
 * hand its root to bind. bind looks up all fourteen children in a fixed order and returns a
 * binding only if every one is present. If one is absent, bind throws and names the first missing
 * child.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public final class ActivityTioFavoriteListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSection;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View indicatorBook;

  @NonNull
  public final View indicatorCartoon;

  @NonNull
  public final View indicatorMusic;

  @NonNull
  public final View indicatorVideo;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCartoon;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View vDivider;

  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityTioFavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSection, @NonNull ConstraintLayout clTitle,
      @NonNull View indicatorBook, @NonNull View indicatorCartoon, @NonNull View indicatorMusic,
      @NonNull View indicatorVideo, @NonNull IconFontTextView ivBack, @NonNull TextView tvBook,
      @NonNull TextView tvCartoon, @NonNull TextView tvMusic, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo, @NonNull View vDivider, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.clSection = clSection;
    this.clTitle = clTitle;
    this.indicatorBook = indicatorBook;
    this.indicatorCartoon = indicatorCartoon;
    this.indicatorMusic = indicatorMusic;
    this.indicatorVideo = indicatorVideo;
    this.ivBack = ivBack;
    this.tvBook = tvBook;
    this.tvCartoon = tvCartoon;
    this.tvMusic = tvMusic;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTioFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTioFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets parent shape the root's layout params; the attach
    // happens afterwards through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tio_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTioFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves the failing id in place. For
    // example, if tv_music is absent, the checks pass through cl_section up to tv_cartoon, id then
    // holds R.id.tv_music, and tv_title, tv_video, v_divider and view_pager are never looked up.
    missingId: {
      id = R.id.cl_section;
      ConstraintLayout clSection = ViewBindings.findChildViewById(rootView, id);
      if (clSection == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.indicator_book;
      View indicatorBook = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBook == null) {
        break missingId;
      }

      id = R.id.indicator_cartoon;
      View indicatorCartoon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCartoon == null) {
        break missingId;
      }

      id = R.id.indicator_music;
      View indicatorMusic = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMusic == null) {
        break missingId;
      }

      id = R.id.indicator_video;
      View indicatorVideo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_cartoon;
      TextView tvCartoon = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoon == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // If view_pager exists but holds a different class, the assignment fails with a
      // ClassCastException rather than returning null.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new ActivityTioFavoriteListBinding((ConstraintLayout) rootView, clSection, clTitle,
          indicatorBook, indicatorCartoon, indicatorMusic, indicatorVideo, ivBack, tvBook,
          tvCartoon, tvMusic, tvTitle, tvVideo, vDivider, viewPager);
    }
    // getResourceName turns the stored int id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
