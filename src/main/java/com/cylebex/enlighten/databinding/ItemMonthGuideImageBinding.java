/*
 * Binds the item_month_guide_image layout, whose whole content is one ImageView. Because the root
 * itself is the image, bind needs no child lookup, and root and img refer to the same object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemMonthGuideImageBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ImageView img;

  public ItemMonthGuideImageBinding(@NonNull ImageView root, @NonNull ImageView img) {
    this.root = root;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_guide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthGuideImageBinding bind(@NonNull View rootView) {
    // With no child lookups there is no named id to report, so a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not an ImageView; root and img below are
    // the same instance.
    ImageView img = (ImageView) rootView;

    return new ItemMonthGuideImageBinding((ImageView) rootView, img);
  }
}
