/*
 * Sets and clears the single imageView field of an ImageViewOnlyViewHolder. The constructor
 * performs the lookup on the UI thread; unbind nulls the field once and throws on any later call.
 */
package com.minonix.rtoyapp.home.adapter.CentersViewHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ImageViewOnlyViewHolder_ViewBinding implements Unbinder {
  private ImageViewOnlyViewHolder target;

  @UiThread
  public ImageViewOnlyViewHolder_ViewBinding(ImageViewOnlyViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming imageView if no view has this id or it is not an
    // ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewOnlyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
