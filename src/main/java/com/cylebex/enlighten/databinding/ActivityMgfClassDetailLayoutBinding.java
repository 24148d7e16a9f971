/*
 * Binds the activity_mgf_class_detail_layout layout, whose root is a FrameLayout, to typed fields.
 * Three of the fields are not views but bindings for nested layouts. bind finds the view for each
 * of those ids and wraps it at once with that layout's own bind, while the other children are
 * stored as found. Both inflate methods end in bind. An object is returned only after all fifteen
 * lookups succeed, and otherwise the first missing id is reported.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class ActivityMgfClassDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a binding, not a view, so code reaches the nested views through error and that
   * binding's own fields.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final OtherExportPageBinding export;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llScrollContent;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ObservableScrollView scrollView;

  /**
   * Declared as a plain ImageView, so only the standard ImageView API is available on it, unlike
   * sdvImage and sdvShimmer.
   */
  @NonNull
  public final ImageView sdvBgImage;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final SimpleDraweeView sdvShimmer;

  @NonNull
  public final TextView tvBeginToLearn;

  @NonNull
  public final TextView tvClassTitle;

  /**
   * Typed as the app's NoScrollWebView, so the view with this id must be that class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NoScrollWebView webView;

  public ActivityMgfClassDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull OtherExportPageBinding export,
      @NonNull FrameLayout flContent, @NonNull ImageView imgShare,
      @NonNull LinearLayout llScrollContent, @NonNull LoadingLayoutBinding loading,
      @NonNull RelativeLayout rlTitle, @NonNull ObservableScrollView scrollView,
      @NonNull ImageView sdvBgImage, @NonNull SimpleDraweeView sdvImage,
      @NonNull SimpleDraweeView sdvShimmer, @NonNull TextView tvBeginToLearn,
      @NonNull TextView tvClassTitle, @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.export = export;
    this.flContent = flContent;
    this.imgShare = imgShare;
    this.llScrollContent = llScrollContent;
    this.loading = loading;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.sdvBgImage = sdvBgImage;
    this.sdvImage = sdvImage;
    this.sdvShimmer = sdvShimmer;
    this.tvBeginToLearn = tvBeginToLearn;
    this.tvClassTitle = tvClassTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgfClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgfClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root passed to bind is the FrameLayout
    // itself. Attaching with a null parent would throw in addView.
    View root = inflater.inflate(R.layout.activity_mgf_class_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgfClassDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.error;
      // A null here breaks out before ErrorLayoutBinding.bind is called, so that method only ever
      // receives a view that exists.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Runs right away, before export is looked up, so anything this call raises comes ahead of
      // the checks on later ids.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.export;
      View export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }
      OtherExportPageBinding binding_export = OtherExportPageBinding.bind(export);

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_scroll_content;
      LinearLayout llScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContent == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // As with error and export, the binding returned here is what gets stored, not the raw
      // loading view.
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

      id = R.id.sdv_bg_image;
      ImageView sdvBgImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvBgImage == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.sdv_shimmer;
      SimpleDraweeView sdvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sdvShimmer == null) {
        break missingId;
      }

      id = R.id.tv_begin_to_learn;
      TextView tvBeginToLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginToLearn == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The three nested bindings go into the slots that would otherwise hold views. The root is
      // cast to FrameLayout, so a tree with any other root type fails here.
      return new ActivityMgfClassDetailLayoutBinding((FrameLayout) rootView, binding_error,
          binding_export, flContent, imgShare, llScrollContent, binding_loading, rlTitle,
          scrollView, sdvBgImage, sdvImage, sdvShimmer, tvBeginToLearn, tvClassTitle, webView);
    }
    // For example, if webView is the only missing child, all fourteen earlier lookups and the
    // three nested binds have run before control reaches here with id equal to R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
