/*
 * Holds typed references to the views of the viewpager_very_image layout: a RelativeLayout root
 * with an ImageView, a ProgressBar, a TextView and a zoomable PhotoView. Both inflate methods end
 * in bind, so a binding is only ever built after all four children have been found by id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.cylebex.enlighten.R;

public final class ViewpagerVeryImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final PhotoView zoomImageView;

  /**
   * Called by bind once every lookup has succeeded, so each field is set to a view that exists.
   */
  public ViewpagerVeryImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImage,
      @NonNull ProgressBar loading, @NonNull TextView tvNum, @NonNull PhotoView zoomImageView) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.loading = loading;
    this.tvNum = tvNum;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerVeryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerVeryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; the view is added by
    // hand below when asked, and bind runs in both cases.
    View root = inflater.inflate(R.layout.viewpager_very_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerVeryImageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the labeled block is left,
    // id still names the missing child.
    int id;
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.zoom_image_view;
      PhotoView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's RelativeLayout root; any other view
      // type fails here with a ClassCastException.
      return new ViewpagerVeryImageBinding((RelativeLayout) rootView, checkImage, loading, tvNum,
          zoomImageView);
    }
    // Reached only through a break; a missing tv_num, for example, gives a message ending in a
    // name of the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
