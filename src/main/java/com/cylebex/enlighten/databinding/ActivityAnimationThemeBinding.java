/*
 * Binds the views of the animation theme layout to typed final fields, including the
 * ConstraintLayout helpers Group and Guideline, which are found by id like ordinary views. Both
 * inflate methods end in bind. bind resolves eleven child views in a fixed order, and it casts the
 * root once partway through that sequence. The first missing view stops the work and causes a
 * throw that names its id. The root ConstraintLayout is stored twice, in rootLayout and in
 * rootView, which hold the same object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MarqueeTextView;
import com.cylebex.videoplayer.VideoPlayerView;

public final class ActivityAnimationThemeBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. bind puts the same cast root into both this field and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgImg;

  /**
   * This Group must exist in the layout for bind to succeed, like every other looked-up view.
   */
  @NonNull
  public final Group fullScreenGroup;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView lockTxt;

  /**
   * Refers to the same ConstraintLayout as rootLayout, not to a child view, and it is not found by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final MarqueeTextView titleTxt;

  /**
   * The Guideline is looked up from the root by its id, and a missing Guideline fails bind like
   * any other missing view.
   */
  @NonNull
  public final Guideline videoEnd;

  @NonNull
  public final RecyclerView videoListRv;

  @NonNull
  public final VideoPlayerView videoView;

  @NonNull
  public final View videoViewBorder;

  /**
   * Assigns the arguments as given. bind passes the same root object for both rootLayout and
   * rootView.
   */
  public ActivityAnimationThemeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bgImg, @NonNull Group fullScreenGroup, @NonNull IconFontTextView ivBack,
      @NonNull ImageView lockImg, @NonNull TextView lockTxt, @NonNull ConstraintLayout rootView,
      @NonNull Space statusBarSpace, @NonNull MarqueeTextView titleTxt, @NonNull Guideline videoEnd,
      @NonNull RecyclerView videoListRv, @NonNull VideoPlayerView videoView,
      @NonNull View videoViewBorder) {
    this.rootLayout = rootLayout;
    this.bgImg = bgImg;
    this.fullScreenGroup = fullScreenGroup;
    this.ivBack = ivBack;
    this.lockImg = lockImg;
    this.lockTxt = lockTxt;
    this.rootView = rootView;
    this.statusBarSpace = statusBarSpace;
    this.titleTxt = titleTxt;
    this.videoEnd = videoEnd;
    this.videoListRv = videoListRv;
    this.videoView = videoView;
    this.videoViewBorder = videoViewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAnimationThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root stays unattached and its XML layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the inflated root and not the parent. The
    // optional addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_animation_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw after this block, so no binding is built unless all
    // eleven views are found.
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.fullScreenGroup;
      Group fullScreenGroup = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.lockTxt;
      TextView lockTxt = ViewBindings.findChildViewById(rootView, id);
      if (lockTxt == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, before statusBarSpace and the later ids are checked, while
      // missing views earlier in the order are still reported first.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.statusBarSpace;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      MarqueeTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.videoEnd;
      Guideline videoEnd = ViewBindings.findChildViewById(rootView, id);
      if (videoEnd == null) {
        break missingId;
      }

      id = R.id.videoListRv;
      RecyclerView videoListRv = ViewBindings.findChildViewById(rootView, id);
      if (videoListRv == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewBorder;
      View videoViewBorder = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBorder == null) {
        break missingId;
      }

      // This cast repeats the one stored in rootView2, and it cannot fail because that cast has
      // already passed.
      return new ActivityAnimationThemeBinding((ConstraintLayout) rootView, bgImg, fullScreenGroup,
          ivBack, lockImg, lockTxt, rootView2, statusBarSpace, titleTxt, videoEnd, videoListRv,
          videoView, videoViewBorder);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name;
    // a missing videoView, for example, gives a message ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
