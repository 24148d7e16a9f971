/*
 * Holds typed references to the views of the activity_vip_music_detail layout, following the same
 * pattern as the game detail binding but with a RelativeLayout root and no included layouts. The
 * inflate overloads build the tree and call bind, which resolves each required ID in turn and
 * builds the instance only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class ActivityVipMusicDetailBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to RelativeLayout, so the layout's
   * root must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bgWhite;

  @NonNull
  public final ImageView ivMountPlayWhole;

  @NonNull
  public final ImageView ivPlayWhole;

  @NonNull
  public final View lineBar;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout rlHeaderLayout;

  @NonNull
  public final RelativeLayout rlMount;

  @NonNull
  public final RelativeLayout rlShadow;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final ZhXiTextView tvMountMusicCount;

  @NonNull
  public final ZhXiTextView tvMusicCount;

  @NonNull
  public final ZhTextView tvMusicDesc;

  @NonNull
  public final ZhTextView tvMusicName;

  @NonNull
  public final View viewBg;

  /**
   * Banner widget from the BGABanner library; bind only finds it and does no setup of pages or
   * listeners.
   */
  @NonNull
  public final BGABanner vipMusicDetailBanner;

  /**
   * Only stores the views; bind is the path that checks each one exists before calling this.
   */
  public ActivityVipMusicDetailBinding(@NonNull RelativeLayout rootView, @NonNull View bgWhite,
      @NonNull ImageView ivMountPlayWhole, @NonNull ImageView ivPlayWhole, @NonNull View lineBar,
      @NonNull View lineBottom, @NonNull LinearLayout llBar, @NonNull LinearLayout llContent,
      @NonNull LinearLayout rlHeaderLayout, @NonNull RelativeLayout rlMount,
      @NonNull RelativeLayout rlShadow, @NonNull ObservableScrollView scrollView,
      @NonNull SimpleDraweeView sdvImage, @NonNull ZhXiTextView tvMountMusicCount,
      @NonNull ZhXiTextView tvMusicCount, @NonNull ZhTextView tvMusicDesc,
      @NonNull ZhTextView tvMusicName, @NonNull View viewBg, @NonNull BGABanner vipMusicDetailBanner) {
    this.rootView = rootView;
    this.bgWhite = bgWhite;
    this.ivMountPlayWhole = ivMountPlayWhole;
    this.ivPlayWhole = ivPlayWhole;
    this.lineBar = lineBar;
    this.lineBottom = lineBottom;
    this.llBar = llBar;
    this.llContent = llContent;
    this.rlHeaderLayout = rlHeaderLayout;
    this.rlMount = rlMount;
    this.rlShadow = rlShadow;
    this.scrollView = scrollView;
    this.sdvImage = sdvImage;
    this.tvMountMusicCount = tvMountMusicCount;
    this.tvMusicCount = tvMusicCount;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicName = tvMusicName;
    this.viewBg = viewBg;
    this.vipMusicDetailBanner = vipMusicDetailBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the view to attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityVipMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams for the root; passing false
    // keeps it detached until the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_music_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipMusicDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw at its end.
    missingId: {
      id = R.id.bg_white;
      // Null here means no view with this ID exists under rootView.
      View bgWhite = ViewBindings.findChildViewById(rootView, id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.iv_mount_play_whole;
      // findChildViewById is generic, so the declared type is enforced at this assignment: a view
      // of another class under this ID fails with ClassCastException rather than returning null.
      ImageView ivMountPlayWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivMountPlayWhole == null) {
        break missingId;
      }

      id = R.id.iv_play_whole;
      ImageView ivPlayWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWhole == null) {
        break missingId;
      }

      id = R.id.line_bar;
      View lineBar = ViewBindings.findChildViewById(rootView, id);
      if (lineBar == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_header_layout;
      LinearLayout rlHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rl_mount;
      RelativeLayout rlMount = ViewBindings.findChildViewById(rootView, id);
      if (rlMount == null) {
        break missingId;
      }

      id = R.id.rl_shadow;
      RelativeLayout rlShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlShadow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_mount_music_count;
      ZhXiTextView tvMountMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMountMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      ZhXiTextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      ZhTextView tvMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      ZhTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.vip_music_detail_banner;
      BGABanner vipMusicDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipMusicDetailBanner == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast fails with ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityVipMusicDetailBinding((RelativeLayout) rootView, bgWhite, ivMountPlayWhole,
          ivPlayWhole, lineBar, lineBottom, llBar, llContent, rlHeaderLayout, rlMount, rlShadow,
          scrollView, sdvImage, tvMountMusicCount, tvMusicCount, tvMusicDesc, tvMusicName, viewBg,
          vipMusicDetailBanner);
    }
    // Resolves the integer ID to its resource name for the message. For example, if only view_bg
    // were absent, every earlier lookup would pass, id would hold R.id.view_bg, and the message
    // would name it in the form package:id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
