/*
 * Binds the activity_parent_class_detail layout, whose root is a FrameLayout, to typed fields. Two
 * included sub-layouts are wrapped in their own binding classes. inflate builds the view tree and
 * passes it to bind, which finds each required view by ID and wraps the error and loading views
 * through ErrorLayoutBinding.bind and LoadingLayoutBinding.bind. The binding is constructed once
 * every lookup has succeeded, and the first ID that cannot be found ends the process with a
 * NullPointerException naming it.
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
import com.cylebex.enlighten.view.NestedNoScrollView;
import com.cylebex.enlighten.view.NoScrollWebView;

public final class ActivityParentClassDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included view with ID error; that view's children are reached through
   * it rather than through fields of this class.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * The same object as rootView: bind takes it from the root itself rather than by lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IconFontTextView ivPraise;

  @NonNull
  public final IconFontTextView ivShare;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Nested binding for the included view with ID loading, built the same way as error.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final NestedNoScrollView svContent;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final NoScrollWebView webView;

  /**
   * Stores references only; the null checks happen in bind before this is called.
   */
  public ActivityParentClassDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull FrameLayout flContent,
      @NonNull IconFontTextView ivPraise, @NonNull IconFontTextView ivShare,
      @NonNull LinearLayout llContent, @NonNull LoadingLayoutBinding loading,
      @NonNull RelativeLayout rlTitle, @NonNull SimpleDraweeView sdvImage,
      @NonNull NestedNoScrollView svContent, @NonNull TextView tvPraiseCount,
      @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.flContent = flContent;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.loading = loading;
    this.rlTitle = rlTitle;
    this.sdvImage = sdvImage;
    this.svContent = svContent;
    this.tvPraiseCount = tvPraiseCount;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflater returns the layout root and not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_parent_class_detail, parent, false);
    // When this flag is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException at the first ID missing in lookup order, and with
   * ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static ActivityParentClassDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every break leads to the throw after this block; id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so ErrorLayoutBinding.bind is handed a non-null
      // view.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      // No lookup and no change to id here, so a missing-view message can never name flContent.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_praise;
      IconFontTextView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_share;
      IconFontTextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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
      // As with error, the wrap happens only after the loading view was found.
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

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

      id = R.id.sv_content;
      NestedNoScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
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

      // rootView is passed twice, once as the root and once as flContent.
      return new ActivityParentClassDetailBinding((FrameLayout) rootView, binding_error, flContent,
          ivPraise, ivShare, llContent, binding_loading, rlTitle, sdvImage, svContent,
          tvPraiseCount, webView);
    }
    // For example, if iv_praise is found but iv_share is not, id still holds R.id.iv_share and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
