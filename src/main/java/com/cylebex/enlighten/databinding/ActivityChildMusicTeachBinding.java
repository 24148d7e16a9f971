/*
 * Binds the activity_child_music_teach layout, whose root is a FrameLayout, to typed fields. These
 * include two nested bindings for the included error and loading layouts. bind resolves each child
 * by ID in order and wraps the error and loading roots with their own bind methods, which apply
 * their own checks. The root itself is exposed twice, as rootView and as flContent, so both fields
 * refer to one view. Any missing ID stops binding with a NullPointerException naming it.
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
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.enlighten.view.NoScrollWebView;

public final class ActivityChildMusicTeachBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Binding of the included error layout; that layout's inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * The same view object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final BDTextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final TextView tvZhName;

  @NonNull
  public final NoScrollWebView webView;

  public ActivityChildMusicTeachBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llContent, @NonNull LoadingLayoutBinding loading,
      @NonNull RelativeLayout rlTitle, @NonNull SimpleDraweeView sdvImage,
      @NonNull BDTextView tvName, @NonNull TextView tvTag, @NonNull TextView tvThemeName,
      @NonNull TextView tvZhName, @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.flContent = flContent;
    this.llContent = llContent;
    this.loading = loading;
    this.rlTitle = rlTitle;
    this.sdvImage = sdvImage;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvThemeName = tvThemeName;
    this.tvZhName = tvZhName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildMusicTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildMusicTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching deferred to addView below, so a null parent combined with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_child_music_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildMusicTeachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      // The included layout's root carries the ID error. Once it is found, it goes to
      // ErrorLayoutBinding.bind, which can throw for its own missing children before any later ID
      // here is checked.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      // The root view itself serves as flContent.
      FrameLayout flContent = (FrameLayout) rootView;

      // The FrameLayout cast above runs after the error lookup. A root of another type therefore
      // fails with ClassCastException once error is found, before ll_content and later IDs are
      // checked.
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
      // Like error, the included loading root is wrapped in its own binding at this point in the
      // order.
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
      BDTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tv_zh_name;
      TextView tvZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhName == null) {
        break missingId;
      }

      id = R.id.webView;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // flContent is passed both as the root and as the flContent argument.
      return new ActivityChildMusicTeachBinding(flContent, binding_error, flContent, llContent,
          binding_loading, rlTitle, sdvImage, tvName, tvTag, tvThemeName, tvZhName, webView);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
