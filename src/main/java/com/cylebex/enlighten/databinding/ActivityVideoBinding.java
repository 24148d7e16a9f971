/*
 * Inflates the activity_video layout, or wraps a tree already inflated from it, and exposes its
 * RelativeLayout root plus nineteen child views or nested bindings as final public fields. These
 * include a VideoPlayerView, a BGABanner, a SimpleDraweeView and a com.tencent.smtt.sdk WebView.
 * Both inflate overloads end in bind, which looks up the ids in a fixed order and builds the
 * object only when every one is found; otherwise it throws with the name of the first absent id.
 * The error and loading children are each wrapped in their own nested binding, so the views inside
 * them are reached through those objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiMarqueeTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDMarqueeTextView;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding built from the view with id error; bind creates it before any other id is
   * checked.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final IconFontTextView ivBarPlay;

  @NonNull
  public final SimpleDraweeView ivBottom;

  @NonNull
  public final IconFontTextView ivTopBack;

  @NonNull
  public final IconFontTextView ivTopClose;

  @NonNull
  public final RelativeLayout llBanner;

  @NonNull
  public final LinearLayout llTopClose;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final LinearLayout llVideoBar;

  /**
   * Nested binding over the loading view, created in bind only after the ten lookups before it
   * succeed.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final IconFontTextView tvTeach;

  @NonNull
  public final BDMarqueeTextView tvVideoName;

  @NonNull
  public final ZhXiMarqueeTextView tvVideoZhName;

  @NonNull
  public final BGABanner videoBanner;

  @NonNull
  public final View videoHolder;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Typed as the com.tencent.smtt.sdk WebView rather than android.webkit.WebView, so the layout
   * must declare that class for bind's typed lookup to succeed.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores the references with no checks; bind is the path that guarantees each argument was
   * found.
   */
  public ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull ErrorLayoutBinding error,
      @NonNull FrameLayout flClose, @NonNull IconFontTextView ivBarPlay,
      @NonNull SimpleDraweeView ivBottom, @NonNull IconFontTextView ivTopBack,
      @NonNull IconFontTextView ivTopClose, @NonNull RelativeLayout llBanner,
      @NonNull LinearLayout llTopClose, @NonNull LinearLayout llTopContent,
      @NonNull LinearLayout llVideoBar, @NonNull LoadingLayoutBinding loading,
      @NonNull RelativeLayout rlTopTitle, @NonNull IconFontTextView tvTeach,
      @NonNull BDMarqueeTextView tvVideoName, @NonNull ZhXiMarqueeTextView tvVideoZhName,
      @NonNull BGABanner videoBanner, @NonNull View videoHolder,
      @NonNull VideoPlayerView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.flClose = flClose;
    this.ivBarPlay = ivBarPlay;
    this.ivBottom = ivBottom;
    this.ivTopBack = ivTopBack;
    this.ivTopClose = ivTopClose;
    this.llBanner = llBanner;
    this.llTopClose = llTopClose;
    this.llTopContent = llTopContent;
    this.llVideoBar = llVideoBar;
    this.loading = loading;
    this.rlTopTitle = rlTopTitle;
    this.tvTeach = tvTeach;
    this.tvVideoName = tvVideoName;
    this.tvVideoZhName = tvVideoZhName;
    this.videoBanner = videoBanner;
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
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no parent to resolve its layout_* attributes
    // against, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is this layout's root rather than
    // parent, which is what bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included error layout is bound right after it is found, so this nested object exists
      // even when a later lookup fails; it is then discarded with the thrown exception.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_bar_play;
      IconFontTextView ivBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBarPlay == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      SimpleDraweeView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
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

      id = R.id.ll_banner;
      RelativeLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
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
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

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
      BDMarqueeTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_zh_name;
      ZhXiMarqueeTextView tvVideoZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoZhName == null) {
        break missingId;
      }

      id = R.id.video_banner;
      BGABanner videoBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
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
      // As with every lookup, the result type is inferred from the variable, so a view with this
      // id but of another class throws ClassCastException here rather than reaching the null
      // check.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups passed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityVideoBinding((RelativeLayout) rootView, binding_error, flClose,
          ivBarPlay, ivBottom, ivTopBack, ivTopClose, llBanner, llTopClose, llTopContent,
          llVideoBar, binding_loading, rlTopTitle, tvTeach, tvVideoName, tvVideoZhName, videoBanner,
          videoHolder, videoView, webView);
    }
    // id holds the value assigned just before the failing lookup. For example, if everything
    // through ll_video_bar is found but loading is not, id is R.id.loading and binding_loading is
    // never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
