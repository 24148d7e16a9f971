/*
 * Binds the item_picture_book layout, keeping its ConstraintLayout root, a cover ImageView and a
 * title TextView in final fields. inflate builds the tree and bind resolves the two children by
 * id. bind throws a NullPointerException naming the first id not found, so every returned instance
 * has both children.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemPictureBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTxt;

  public ItemPictureBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImg,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, so the return value is the item root and not the
    // parent. Attaching, if requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBookBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if coverImg exists and titleTxt does not, the
    // break leaves id at titleTxt and that name appears in the exception.
    missingId: {
      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemPictureBookBinding((ConstraintLayout) rootView, coverImg, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
