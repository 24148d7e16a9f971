/*
 * Wraps the activity_game_detail layout so its views can be reached through typed final fields.
 * Both inflate overloads end in bind. bind finds each required view by id under the root, wraps
 * the included error and loading layouts in their own binding classes, and passes everything to
 * the constructor. The first id that cannot be found stops binding with a NullPointerException
 * that names it, so a built instance has every field set. The root must be a FrameLayout, because
 * bind casts it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the binding of the included error layout, built by ErrorLayoutBinding.bind from the view
   * found under R.id.error, not that view itself.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IconFontTextView ivPraise;

  /**
   * Like error, this is the binding of an included layout, built from the view found under
   * R.id.loading.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final BGABanner vipGameDetailBanner;

  @NonNull
  public final NoScrollWebView webView;

  public ActivityGameDetailBinding(@NonNull FrameLayout rootView, @NonNull ErrorLayoutBinding error,
      @NonNull FrameLayout flContent, @NonNull IconFontTextView ivPraise,
      @NonNull LoadingLayoutBinding loading, @NonNull RelativeLayout rlTitle,
      @NonNull ObservableScrollView scrollView, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvPraiseCount, @NonNull BGABanner vipGameDetailBanner,
      @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.flContent = flContent;
    this.ivPraise = ivPraise;
    this.loading = loading;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.sdvImage = sdvImage;
    this.tvPraiseCount = tvPraiseCount;
    this.vipGameDetailBanner = vipGameDetailBanner;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attaching happens
    // in addView below. With attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included view is wrapped at once, before the remaining ids are looked up, and only
      // after its null check.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.fl_content;
      // findChildViewById is generic, so this assignment also casts. A view under this id that is
      // not a FrameLayout throws ClassCastException here instead of breaking out.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      IconFontTextView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.vip_game_detail_banner;
      BGABanner vipGameDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipGameDetailBanner == null) {
        break missingId;
      }

      id = R.id.webView;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds; a root of another type
      // throws ClassCastException rather than the missing-id error.
      return new ActivityGameDetailBinding((FrameLayout) rootView, binding_error, flContent,
          ivPraise, binding_loading, rlTitle, scrollView, sdvImage, tvPraiseCount,
          vipGameDetailBanner, webView);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // tv_praise_count is missing, the message ends with a name of the form
    // package:id/tv_praise_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
