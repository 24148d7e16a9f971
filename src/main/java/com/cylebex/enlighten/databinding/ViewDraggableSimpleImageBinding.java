/*
 * Binds the view_draggable_simple_image layout, which holds a zoomable photo, a progress bar and a
 * product panel with name, price, unit and add-to-cart text. Unlike a detached-root binding,
 * inflate adds the layout's views straight into a required parent and then binds that parent. The
 * parent, not a newly inflated view, becomes the binding's root. bind resolves seven children by
 * id in a fixed order and throws a NullPointerException naming the first missing one.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.imageviewer.core.photoview.PhotoView;

public final class ViewDraggableSimpleImageBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever view bind was given, which after inflate is the
   * caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout groupProduct;

  @NonNull
  public final PhotoView mDraggableImageViewPhotoView;

  @NonNull
  public final ProgressBar mDraggableImageViewViewOProgressBar;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceUnit;

  public ViewDraggableSimpleImageBinding(@NonNull View rootView,
      @NonNull ConstraintLayout groupProduct,
      @NonNull PhotoView mDraggableImageViewPhotoView,
      @NonNull ProgressBar mDraggableImageViewViewOProgressBar, @NonNull TextView tvAddToCart,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductPriceUnit) {
    this.rootView = rootView;
    this.groupProduct = groupProduct;
    this.mDraggableImageViewPhotoView = mDraggableImageViewPhotoView;
    this.mDraggableImageViewViewOProgressBar = mDraggableImageViewViewOProgressBar;
    this.tvAddToCart = tvAddToCart;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceUnit = tvProductPriceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDraggableSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly into it. This check
    // fails fast and names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views land inside parent. The
    // value it returns is not used.
    inflater.inflate(R.layout.view_draggable_simple_image, parent);
    // Lookups run over the whole parent, including any children it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewDraggableSimpleImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path can report it. If tvProductPrice is
    // missing, the four earlier views were found and id is R.id.tvProductPrice at the break.
    int id;
    missingId: {
      id = R.id.groupProduct;
      ConstraintLayout groupProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupProduct == null) {
        break missingId;
      }

      // findChildViewById searches below rootView only, so the photo view must be a descendant of
      // the root, not the root itself.
      id = R.id.mDraggableImageViewPhotoView;
      PhotoView mDraggableImageViewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (mDraggableImageViewPhotoView == null) {
        break missingId;
      }

      id = R.id.mDraggableImageViewViewOProgressBar;
      ProgressBar mDraggableImageViewViewOProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mDraggableImageViewViewOProgressBar == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPriceUnit;
      TextView tvProductPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceUnit == null) {
        break missingId;
      }

      // The root is stored as given without a cast, so any View type works here as long as all
      // seven children are found.
      return new ViewDraggableSimpleImageBinding(rootView, groupProduct,
          mDraggableImageViewPhotoView, mDraggableImageViewViewOProgressBar, tvAddToCart,
          tvProductName, tvProductPrice, tvProductPriceUnit);
    }
    // Converts the failing id into its resource name, so the message shows which product or image
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
