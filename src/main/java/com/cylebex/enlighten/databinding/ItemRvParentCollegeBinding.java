/*
 * Binds the item_rv_parent_college layout: a LinearLayout root holding one required
 * SimpleDraweeView, sdv_course. Both inflate overloads end in bind. bind looks that view up by id,
 * and if it is absent, throws a NullPointerException naming the id instead of constructing the
 * binding.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ItemRvParentCollegeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvCourse;

  public ItemRvParentCollegeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvCourse) {
    this.rootView = rootView;
    this.sdvCourse = sdvCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvParentCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvParentCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below so the returned view
    // stays the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_parent_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvParentCollegeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path always reports sdv_course.
    missingId: {
      id = R.id.sdv_course;
      // The type is inferred from this assignment, so a view with this id that is not a
      // SimpleDraweeView throws ClassCastException rather than reaching the missing-id message.
      SimpleDraweeView sdvCourse = ViewBindings.findChildViewById(rootView, id);
      if (sdvCourse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type fails here with ClassCastException.
      return new ItemRvParentCollegeBinding((LinearLayout) rootView, sdvCourse);
    }
    // Turns the int id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
