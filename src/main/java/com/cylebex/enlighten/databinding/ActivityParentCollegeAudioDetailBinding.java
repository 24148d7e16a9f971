/*
 * Binds the activity_parent_college_audio_detail layout, a FrameLayout root, to typed fields for
 * its title bar, praise controls, image, text views, bottom bar and web view. The included error
 * and loading views are wrapped in nested bindings. Both inflate methods end in bind, which looks
 * up each view by ID in a fixed order and wraps the two included views as soon as each is found.
 * The instance is built only when all lookups succeed; otherwise the first missing ID is reported
 * in a NullPointerException.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollWebView;

public final class ActivityParentCollegeAudioDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding over the included view with ID error; its contents are reached through this
   * object.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * The root itself, cast to FrameLayout in bind, so this field and rootView refer to the same
   * view.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IconFontTextView ivPraise;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Nested binding over the included view with ID loading, created right after that view's null
   * check.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvLessonAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final NoScrollWebView webView;

  /**
   * Assigns fields only; bind guarantees that no argument is null before calling it.
   */
  public ActivityParentCollegeAudioDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull FrameLayout flContent,
      @NonNull IconFontTextView ivPraise, @NonNull LinearLayout llContent,
      @NonNull LoadingLayoutBinding loading, @NonNull RelativeLayout rlBottomBar,
      @NonNull RelativeLayout rlTitle, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvBuyNow, @NonNull TextView tvLessonAmount, @NonNull TextView tvName,
      @NonNull TextView tvPraiseCount, @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.flContent = flContent;
    this.ivPraise = ivPraise;
    this.llContent = llContent;
    this.loading = loading;
    this.rlBottomBar = rlBottomBar;
    this.rlTitle = rlTitle;
    this.sdvImage = sdvImage;
    this.tvBuyNow = tvBuyNow;
    this.tvLessonAmount = tvLessonAmount;
    this.tvName = tvName;
    this.tvPraiseCount = tvPraiseCount;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller is responsible for placing getRoot() in a
   * window or container.
   */
  @NonNull
  public static ActivityParentCollegeAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentCollegeAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root, which is
    // what bind expects; with true the parent would come back instead.
    View root = inflater.inflate(R.layout.activity_parent_college_audio_detail, parent, false);
    // Needs a non-null parent when true, because addView is called on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException at the first missing ID and ClassCastException if rootView is not
   * a FrameLayout.
   */
  @NonNull
  public static ActivityParentCollegeAudioDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, leaving id set to the ID that was
    // not found.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Reached only with a non-null error view, so ErrorLayoutBinding.bind never receives null
      // from here.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      // Taken from the root without a lookup, so id is not updated and flContent can never appear
      // in the error message.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_praise;
      IconFontTextView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Like the error view, this is wrapped only after the loading view has passed its null
      // check.
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_lesson_amount;
      TextView tvLessonAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.webView;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; rootView fills both the root and the
      // flContent arguments.
      return new ActivityParentCollegeAudioDetailBinding((FrameLayout) rootView, binding_error,
          flContent, ivPraise, llContent, binding_loading, rlBottomBar, rlTitle, sdvImage, tvBuyNow,
          tvLessonAmount, tvName, tvPraiseCount, webView);
    }
    // For example, if error and iv_praise are found but ll_content is not, id holds
    // R.id.ll_content and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
