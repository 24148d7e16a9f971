/*
 * Binds item_preparation_month_description, whose only required child is the ImageView descImg.
 * inflate creates the layout, and bind checks for that child before wrapping it with the root cast
 * to ConstraintLayout.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemPreparationMonthDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView descImg;

  public ItemPreparationMonthDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descImg) {
    this.rootView = rootView;
    this.descImg = descImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a single lookup, the only missing-child error this can raise names descImg. A root that
   * is not a ConstraintLayout fails instead at the cast, after descImg is found.
   */
  @NonNull
  public static ItemPreparationMonthDescriptionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.descImg;
      ImageView descImg = ViewBindings.findChildViewById(rootView, id);
      if (descImg == null) {
        break missingId;
      }

      return new ItemPreparationMonthDescriptionBinding((ConstraintLayout) rootView, descImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPreparationMonthDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. When attachToParent is true, the root is
   * added to parent by hand, which needs a non-null parent.
   */
  @NonNull
  public static ItemPreparationMonthDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preparation_month_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
