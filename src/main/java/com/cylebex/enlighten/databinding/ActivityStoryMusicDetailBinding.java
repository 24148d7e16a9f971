/*
 * Inflates the story music detail layout and binds its views, including two includes for error and
 * loading states that are wrapped in their own bindings. bind looks up each child by id in a fixed
 * order and throws on the first one missing, except flContent, which it takes from the root itself
 * rather than searching for. Both inflate overloads end in bind, and the result holds only these
 * references.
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

public final class ActivityStoryMusicDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Binding of the included error layout, built from the child under R.id.error.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * Same object as rootView, not a descendant: bind sets it by casting the root, so both fields
   * point to one FrameLayout.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IconFontTextView ivFavorite;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Binding of the included loading layout, built from the child under R.id.loading.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final NoScrollWebView webView;

  public ActivityStoryMusicDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull FrameLayout flContent,
      @NonNull IconFontTextView ivFavorite, @NonNull LinearLayout llContent,
      @NonNull LoadingLayoutBinding loading, @NonNull RelativeLayout rlTitle,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvName,
      @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.flContent = flContent;
    this.ivFavorite = ivFavorite;
    this.llContent = llContent;
    this.loading = loading;
    this.rlTitle = rlTitle;
    this.sdvImage = sdvImage;
    this.tvName = tvName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_story_music_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryMusicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      // No lookup and no id assignment here, so this step can never break out; id still holds
      // R.id.error, which is harmless since every later lookup sets id before it can break.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_favorite;
      // A view of another class under this id, or under the ids of the later typed lookups, throws
      // ClassCastException on assignment rather than being reported as missing.
      IconFontTextView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.webView;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a FrameLayout would already
      // have failed at the flContent cast above.
      return new ActivityStoryMusicDetailBinding((FrameLayout) rootView, binding_error, flContent,
          ivFavorite, llContent, binding_loading, rlTitle, sdvImage, tvName, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
