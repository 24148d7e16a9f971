/*
 * Binds the viewpager_photo_preview layout: a FrameLayout root holding one PhotoView, exposed as
 * the image field. The inflate overloads create the tree, attach it to a parent when asked, and
 * pass the root to bind. bind requires the image child and a FrameLayout root, and throws
 * otherwise.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.cylebex.enlighten.R;

public final class ViewpagerPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  public ViewpagerPhotoPreviewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerPhotoPreviewBinding bind(@NonNull View rootView) {
    // Reports the resource name of the image view when it is missing.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById skips the root itself, so the PhotoView must be a descendant; a root
      // carrying this id would not match.
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup succeeds, so a wrong root type fails with
      // ClassCastException rather than with the missing-view message.
      return new ViewpagerPhotoPreviewBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
