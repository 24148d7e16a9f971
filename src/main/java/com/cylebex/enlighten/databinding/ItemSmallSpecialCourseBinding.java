/*
 * Binds the item_small_special_course layout by inflating it or taking an already inflated view,
 * finding its three required child views by ID, and holding them with the root in final fields.
 * Both inflate overloads end in bind, and bind is the only path that checks the views; the public
 * constructor stores whatever views it is given. A missing child makes bind throw
 * NullPointerException naming that ID. A root or child of another type makes its cast throw
 * ClassCastException.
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
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ItemSmallSpecialCourseBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout coverCl;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTxt;

  public ItemSmallSpecialCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowConstraintLayout coverCl, @NonNull ImageView coverImg,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.coverCl = coverCl;
    this.coverImg = coverImg;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent, when given, only supplies layout params.
    // Attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_small_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallSpecialCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view. For
    // example, if coverCl is found but coverImg is not, the message names coverImg and titleTxt is
    // never searched for.
    missingId: {
      id = R.id.coverCl;
      ShadowConstraintLayout coverCl =
          (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coverCl == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new ItemSmallSpecialCourseBinding((ConstraintLayout) rootView, coverCl, coverImg,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
