/*
 * Holds typed references to the views of the activity_classical_video layout, whose root is a
 * RelativeLayout. These include a VideoPlayerView, a WebView and two included sections wrapped as
 * ErrorLayoutBinding and LoadingLayoutBinding. Both inflate overloads finish in bind, which
 * resolves seventeen ids in a fixed order and wraps each include in its own binding as soon as its
 * root is found. The first missing id ends binding with a NullPointerException naming it;
 * otherwise the constructor receives every view and nested binding.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiMarqueeTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityClassicalVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Built by ErrorLayoutBinding.bind from the view under R.id.error; the section's children are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final IconFontTextView ivBarPlay;

  @NonNull
  public final IconFontTextView ivTopBack;

  @NonNull
  public final IconFontTextView ivTopClose;

  @NonNull
  public final LinearLayout llTopClose;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final LinearLayout llTopTeach;

  @NonNull
  public final LinearLayout llVideoBar;

  /**
   * Wraps the included loading section the same way, through LoadingLayoutBinding.bind.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTeach;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final IconFontTextView tvTeach;

  @NonNull
  public final ZhXiMarqueeTextView tvVideoName;

  @NonNull
  public final ZhXiMarqueeTextView tvVideoZhName;

  /**
   * Kept as a plain View, so bind only checks that something with the video_holder id exists, not
   * its class.
   */
  @NonNull
  public final View videoHolder;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so code using this field
   * works with that SDK's API.
   */
  @NonNull
  public final WebView webView;

  /**
   * Takes the two include bindings rather than their root views, so a caller constructing it
   * directly must wrap those views first.
   */
  public ActivityClassicalVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull IconFontTextView ivBarPlay,
      @NonNull IconFontTextView ivTopBack, @NonNull IconFontTextView ivTopClose,
      @NonNull LinearLayout llTopClose, @NonNull LinearLayout llTopContent,
      @NonNull LinearLayout llTopTeach, @NonNull LinearLayout llVideoBar,
      @NonNull LoadingLayoutBinding loading, @NonNull RelativeLayout rlTeach,
      @NonNull RelativeLayout rlTopTitle, @NonNull IconFontTextView tvTeach,
      @NonNull ZhXiMarqueeTextView tvVideoName, @NonNull ZhXiMarqueeTextView tvVideoZhName,
      @NonNull View videoHolder, @NonNull VideoPlayerView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.ivBarPlay = ivBarPlay;
    this.ivTopBack = ivTopBack;
    this.ivTopClose = ivTopClose;
    this.llTopClose = llTopClose;
    this.llTopContent = llTopContent;
    this.llTopTeach = llTopTeach;
    this.llVideoBar = llVideoBar;
    this.loading = loading;
    this.rlTeach = rlTeach;
    this.rlTopTitle = rlTopTitle;
    this.tvTeach = tvTeach;
    this.tvVideoName = tvVideoName;
    this.tvVideoZhName = tvVideoZhName;
    this.videoHolder = videoHolder;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassicalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassicalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. addView below does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classical_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassicalVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For instance, if the layout lacks loading, the first nine lookups run, id holds R.id.loading
    // at the break and the message names it. The views found before it are dropped.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wrapping comes right after the lookup, so anything ErrorLayoutBinding.bind throws leaves
      // this method before the other sixteen ids are looked up.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.iv_bar_play;
      IconFontTextView ivBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBarPlay == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      IconFontTextView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      IconFontTextView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_top_close;
      LinearLayout llTopClose = ViewBindings.findChildViewById(rootView, id);
      if (llTopClose == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.ll_top_teach;
      LinearLayout llTopTeach = ViewBindings.findChildViewById(rootView, id);
      if (llTopTeach == null) {
        break missingId;
      }

      id = R.id.ll_video_bar;
      LinearLayout llVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBar == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same ordering for the loading include: it is wrapped before rl_teach and the later ids are
      // checked.
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.rl_teach;
      RelativeLayout rlTeach = ViewBindings.findChildViewById(rootView, id);
      if (rlTeach == null) {
        break missingId;
      }

      id = R.id.rl_top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_teach;
      IconFontTextView tvTeach = ViewBindings.findChildViewById(rootView, id);
      if (tvTeach == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      ZhXiMarqueeTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_zh_name;
      ZhXiMarqueeTextView tvVideoZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoZhName == null) {
        break missingId;
      }

      id = R.id.video_holder;
      View videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This id is webView in camel case, unlike the snake-case ids above, so a search for
      // web_view will not find it.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only once all seventeen ids were found; the RelativeLayout cast of the root is the
      // last step that can fail.
      return new ActivityClassicalVideoBinding((RelativeLayout) rootView, binding_error, ivBarPlay,
          ivTopBack, ivTopClose, llTopClose, llTopContent, llTopTeach, llVideoBar,
          binding_loading, rlTeach, rlTopTitle, tvTeach, tvVideoName, tvVideoZhName, videoHolder,
          videoView, webView);
    }
    // Reached only through a break, with id still holding the resource id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
