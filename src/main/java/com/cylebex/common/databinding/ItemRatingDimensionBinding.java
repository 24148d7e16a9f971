/*
 * Binds the item_rating_dimension layout, which is inflated straight into a caller-supplied parent
 * instead of having a detached root of its own. The parent itself becomes the binding's root. Five
 * StarView children and two TextViews are required. bind finds each under the given root in field
 * order and throws NullPointerException naming the first absent one. Views already in the parent
 * stay where they are.
 */
package com.cylebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.R;
import com.cylebex.common.view.ratingview.StarView;

public final class ItemRatingDimensionBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the layout was inflated into, not a root
   * declared by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final StarView imgStar1;

  @NonNull
  public final StarView imgStar2;

  @NonNull
  public final StarView imgStar3;

  @NonNull
  public final StarView imgStar4;

  @NonNull
  public final StarView imgStar5;

  @NonNull
  public final TextView ratingDescriptionTxt;

  @NonNull
  public final TextView ratingDimensionTxt;

  public ItemRatingDimensionBinding(@NonNull View rootView, @NonNull StarView imgStar1,
      @NonNull StarView imgStar2, @NonNull StarView imgStar3, @NonNull StarView imgStar4,
      @NonNull StarView imgStar5, @NonNull TextView ratingDescriptionTxt,
      @NonNull TextView ratingDimensionTxt) {
    this.rootView = rootView;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.ratingDescriptionTxt = ratingDescriptionTxt;
    this.ratingDimensionTxt = ratingDimensionTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only one inflate overload, with a required parent, so this layout has no detached
   * form.
   */
  @NonNull
  public static ItemRatingDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at run time, failing with the parameter name before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's content to parent. That is why the next line
    // binds against parent, and getRoot on the result returns parent.
    inflater.inflate(R.layout.item_rating_dimension, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemRatingDimensionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if imgStar1 to imgStar3 exist but imgStar4 does not, id is R.id.imgStar4 when the
    // block is left, and imgStar5 is never looked up.
    missingId: {
      id = R.id.imgStar1;
      StarView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.imgStar2;
      StarView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.imgStar3;
      StarView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.imgStar4;
      StarView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.imgStar5;
      StarView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.ratingDescriptionTxt;
      TextView ratingDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.ratingDimensionTxt;
      TextView ratingDimensionTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingDimensionTxt == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any kind of View is accepted as the root here.
      return new ItemRatingDimensionBinding(rootView, imgStar1, imgStar2, imgStar3, imgStar4,
          imgStar5, ratingDescriptionTxt, ratingDimensionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
