/*
 * Binds the activity_local_video layout: the root LinearLayout and seven child views are held in
 * final fields that the constructor sets once. Both inflate overloads route through bind. bind
 * either returns an instance built from seven successful lookups or throws, so it never hands back
 * a binding with a missing view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public final class ActivityLocalVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayWhole;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ZhXiTextView tvVideoCount;

  @NonNull
  public final HeaderScrollView viewHover;

  @NonNull
  public final ZhTextView ztvName;

  @NonNull
  public final ZhTextView ztvTitle;

  public ActivityLocalVideoBinding(@NonNull LinearLayout root, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlayWhole, @NonNull LinearLayout llContent,
      @NonNull ZhXiTextView tvVideoCount, @NonNull HeaderScrollView viewHover,
      @NonNull ZhTextView ztvName, @NonNull ZhTextView ztvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.ivPlayWhole = ivPlayWhole;
    this.llContent = llContent;
    this.tvVideoCount = tvVideoCount;
    this.viewHover = viewHover;
    this.ztvName = ztvName;
    this.ztvTitle = ztvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, already cast; narrowing the ViewBinding return type to
    // LinearLayout spares callers a cast.
    return root;
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no container layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params because attachToRoot is false.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_cover, iv_play_whole, ll_content, tv_video_count, view_hover,
    // ztv_name, ztv_title. Breaking out of this block skips the constructor, and id still holds
    // the ID that failed. When several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play_whole;
      ImageView ivPlayWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWhole == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      ZhXiTextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.view_hover;
      HeaderScrollView viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      id = R.id.ztv_name;
      ZhTextView ztvName = ViewBindings.findChildViewById(rootView, id);
      if (ztvName == null) {
        break missingId;
      }

      id = R.id.ztv_title;
      ZhTextView ztvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvTitle == null) {
        break missingId;
      }

      return new ActivityLocalVideoBinding((LinearLayout) rootView, ivCover, ivPlayWhole, llContent,
          tvVideoCount, viewHover, ztvName, ztvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a failed lookup of
    // ztv_title gives a message ending in id/ztv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
