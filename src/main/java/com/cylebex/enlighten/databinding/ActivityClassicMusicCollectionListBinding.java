/*
 * Binds the activity_classic_music_collection_list layout, a LinearLayout root with nine required
 * children: image views, text views, containers and a HeaderScrollView. Callers get an instance
 * through inflate, which inflates the layout and forwards the root to bind, or call bind on a root
 * they already hold. bind checks each ID in field order and throws NullPointerException naming the
 * first one absent. A binding returned by bind therefore has every field set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public final class ActivityClassicMusicCollectionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayWhole;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final ZhXiTextView tvMusicCount;

  @NonNull
  public final ZhTextView tvMusicDesc;

  @NonNull
  public final ZhTextView tvMusicName;

  @NonNull
  public final HeaderScrollView viewHover;

  @NonNull
  public final ZhTextView ztvHeaderTitle;

  /**
   * Assigns fields directly with no checks, so an instance built here outside bind carries only
   * the caller's guarantee of non-null views.
   */
  public ActivityClassicMusicCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayWhole, @NonNull LinearLayout llBar, @NonNull LinearLayout llContent,
      @NonNull SimpleDraweeView sdvImage, @NonNull ZhXiTextView tvMusicCount,
      @NonNull ZhTextView tvMusicDesc, @NonNull ZhTextView tvMusicName,
      @NonNull HeaderScrollView viewHover, @NonNull ZhTextView ztvHeaderTitle) {
    this.rootView = rootView;
    this.ivPlayWhole = ivPlayWhole;
    this.llBar = llBar;
    this.llContent = llContent;
    this.sdvImage = sdvImage;
    this.tvMusicCount = tvMusicCount;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicName = tvMusicName;
    this.viewHover = viewHover;
    this.ztvHeaderTitle = ztvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassicMusicCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassicMusicCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. The explicit addView below does the
    // attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classic_music_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassicMusicCollectionListBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so the code after the labelled block can report
    // it.
    int id;
    // Lookups run from iv_play_whole to ztv_header_title. If tv_music_desc and view_hover are both
    // absent, the break at tv_music_desc ends the search and only that name is reported.
    missingId: {
      id = R.id.iv_play_whole;
      ImageView ivPlayWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWhole == null) {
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

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      // This field is a ZhXiTextView, unlike the ZhTextView fields that follow. The implicit cast
      // from the generic lookup throws ClassCastException if the layout uses another view class
      // under this ID.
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

      id = R.id.view_hover;
      HeaderScrollView viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      id = R.id.ztv_header_title;
      ZhTextView ztvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine children were found.
      return new ActivityClassicMusicCollectionListBinding((LinearLayout) rootView, ivPlayWhole,
          llBar, llContent, sdvImage, tvMusicCount, tvMusicDesc, tvMusicName, viewHover,
          ztvHeaderTitle);
    }
    // getResourceName returns the package:id/name form, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
