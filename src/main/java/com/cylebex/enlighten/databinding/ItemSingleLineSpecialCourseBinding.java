/*
 * Wraps the item_single_line_special_course layout, whose root is a ShadowConstraintLayout with an
 * ImageView and two text views inside. inflate builds the tree and passes it to bind, which
 * resolves the three children by id in order. It returns a binding only if all are found,
 * otherwise it throws with the first unresolved id's name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ItemSingleLineSpecialCourseBinding implements ViewBinding {
  /**
   * The bind argument cast to ShadowConstraintLayout; getRoot returns this same object typed that
   * way.
   */
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView titleTxt;

  public ItemSingleLineSpecialCourseBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ImageView coverImg, @NonNull TextView descTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.descTxt = descTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added afterwards when attachToParent is
    // true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_single_line_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineSpecialCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.coverImg;
      // coverImg is checked first, so if both it and titleTxt are absent the coverImg id is
      // reported.
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ShadowConstraintLayout.
      return new ItemSingleLineSpecialCourseBinding((ShadowConstraintLayout) rootView, coverImg,
          descTxt, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
