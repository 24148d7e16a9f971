/*
 * Holds typed references to the graduation-video screen, built from activity_graduation_video.
 * inflate creates the tree, and bind resolves seventeen child ids beneath the root in a fixed
 * order. The views with ids error and loading are not kept as views: their subtrees go to
 * ErrorLayoutBinding.bind and LoadingLayoutBinding.bind, and the resulting bindings are stored
 * instead. The first null lookup ends bind with an exception naming that id, so a returned
 * instance has all eighteen fields set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiMarqueeTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityGraduationVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Built by ErrorLayoutBinding.bind from the view found under id error; the view itself is
   * reachable only through this binding.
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
   * Same pattern as error: built by LoadingLayoutBinding.bind from the view under id loading.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final IconFontTextView tvTeach;

  @NonNull
  public final ZhXiMarqueeTextView tvVideoName;

  @NonNull
  public final ZhXiMarqueeTextView tvVideoZhName;

  /**
   * Kept as a plain View, so bind accepts any view class under video_holder.
   */
  @NonNull
  public final View videoHolder;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * This WebView is the class from the imported SDK package, not android.webkit. The view at id
   * webView must be that class, or the generic lookup's implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WebView webView;

  /**
   * The two nested bindings are taken ready-made, and nothing here re-checks them or the views.
   */
  public ActivityGraduationVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull IconFontTextView ivBarPlay,
      @NonNull IconFontTextView ivTopBack, @NonNull IconFontTextView ivTopClose,
      @NonNull LinearLayout llTopClose, @NonNull LinearLayout llTopContent,
      @NonNull LinearLayout llTopTeach, @NonNull LinearLayout llVideoBar,
      @NonNull LoadingLayoutBinding loading, @NonNull RelativeLayout rlTopTitle,
      @NonNull TextView tvReceive, @NonNull IconFontTextView tvTeach,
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
    this.rlTopTitle = rlTopTitle;
    this.tvReceive = tvReceive;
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
  public static ActivityGraduationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraduationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add is done separately, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_graduation_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraduationVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the exception below, with id still holding the lookup
    // that failed; reaching the return means all seventeen lookups succeeded.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested binding is built as soon as error is found, before any other lookup. If
      // ErrorLayoutBinding.bind throws, that exception surfaces first and the later ids are never
      // checked.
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
      // The loading binding is built between the ll_video_bar and rl_top_title lookups, so a
      // failure inside it surfaces before any missing id further down is reported.
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.rl_top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The nested bindings, not the
      // raw error and loading views, are what go to the constructor.
      return new ActivityGraduationVideoBinding((RelativeLayout) rootView, binding_error, ivBarPlay,
          ivTopBack, ivTopClose, llTopClose, llTopContent, llTopTeach, llVideoBar,
          binding_loading, rlTopTitle, tvReceive, tvTeach, tvVideoName, tvVideoZhName,
          videoHolder, videoView, webView);
    }
    // getResourceName returns the full name, such as "com.cylebex.enlighten:id/webView", so the
    // message points to the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
