/*
 * Binds the activity_webimage_preview layout, whose root is a LinearLayout, to the views line,
 * llLoading, tvTitle and zoomImageView. Both inflate methods defer to bind. bind resolves the four
 * ids in that order and either returns a complete binding or throws a NullPointerException naming
 * the first absent id.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.cylebex.enlighten.R;

public final class ActivityWebimagePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Despite the tv prefix, this is typed as a RelativeLayout, so TextView methods are not
   * available on it without a cast.
   */
  @NonNull
  public final RelativeLayout tvTitle;

  /**
   * PhotoView from the photoview library. The lookup in bind casts to it, so the layout must
   * declare that class under zoom_image_view.
   */
  @NonNull
  public final PhotoView zoomImageView;

  public ActivityWebimagePreviewBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llLoading, @NonNull RelativeLayout tvTitle,
      @NonNull PhotoView zoomImageView) {
    this.rootView = rootView;
    this.line = line;
    this.llLoading = llLoading;
    this.tvTitle = tvTitle;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebimagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebimagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webimage_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebimagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // If line is missing, id still holds R.id.line at the break, the message names line, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RelativeLayout tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zoom_image_view;
      PhotoView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityWebimagePreviewBinding((LinearLayout) rootView, line, llLoading, tvTitle,
          zoomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
