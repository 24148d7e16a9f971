/*
 * Binds an online-lesson item layout whose root is a LinearLayout, unlike the ConstraintLayout
 * roots of the other item bindings here. Its six children are a plain View, an inner LinearLayout,
 * a SimpleDraweeView and three TextViews. bind resolves them in order and throws for the first one
 * missing. The loading and no-more-data texts are bound alongside the album views, so every
 * instance carries all of them, and choosing which to show is left to code using the binding.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ItemMgfOlLessonBinding implements ViewBinding {
  /**
   * getRoot returns this field with its LinearLayout type, so callers get LinearLayout methods
   * without casting.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineLocalVideo;

  @NonNull
  public final LinearLayout llAlbum;

  /**
   * Held with its Fresco SimpleDraweeView type, so callers can give it an image URI without a
   * cast.
   */
  @NonNull
  public final SimpleDraweeView sdvAlbum;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoMoreData;

  public ItemMgfOlLessonBinding(@NonNull LinearLayout rootView, @NonNull View lineLocalVideo,
      @NonNull LinearLayout llAlbum, @NonNull SimpleDraweeView sdvAlbum,
      @NonNull TextView tvAlbumName, @NonNull TextView tvLoading, @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.lineLocalVideo = lineLocalVideo;
    this.llAlbum = llAlbum;
    this.sdvAlbum = sdvAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvLoading = tvLoading;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMgfOlLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMgfOlLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflate-then-attach sequence as the other layouts here: attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_mgf_ol_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMgfOlLessonBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.line_local_video;
      View lineLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineLocalVideo == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.sdv_album;
      SimpleDraweeView sdvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (sdvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException; the children
      // are already typed by their lookups.
      return new ItemMgfOlLessonBinding((LinearLayout) rootView, lineLocalVideo, llAlbum, sdvAlbum,
          tvAlbumName, tvLoading, tvNoMoreData);
    }
    // For instance, if line_local_video, ll_album and sdv_album are found but tv_album_name is
    // not, the exception message names tv_album_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
