/*
 * Binds the item_magformer_parenting_course layout, whose ShadowRelativeLayout root contains two
 * SimpleDraweeView images, two TextViews, a LinearLayout and a LabelMDTextView. The inflate
 * overloads create the view and hand it to bind. bind fetches the six children by id and throws
 * NullPointerException naming the first absent one. Otherwise it casts the root and fills the
 * final fields through the constructor.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.LabelMDTextView;
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public final class ItemMagformerParentingCourseBinding implements ViewBinding {
  /**
   * This is the view given to bind, and getRoot returns it typed as ShadowRelativeLayout, so
   * callers can reach that class's own methods without a cast.
   */
  @NonNull
  public final ShadowRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView courseBgImg;

  @NonNull
  public final TextView courseDescTxt;

  @NonNull
  public final SimpleDraweeView courseImg;

  @NonNull
  public final TextView courseTitleTxt;

  /**
   * This field is found by id like the other children, and bind only checks that it is present, so
   * it must exist even when it holds no children.
   */
  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final LabelMDTextView txtLabel;

  /**
   * Stores the references only; no view is looked up or validated here.
   */
  public ItemMagformerParentingCourseBinding(@NonNull ShadowRelativeLayout rootView,
      @NonNull SimpleDraweeView courseBgImg, @NonNull TextView courseDescTxt,
      @NonNull SimpleDraweeView courseImg, @NonNull TextView courseTitleTxt,
      @NonNull LinearLayout llFlag, @NonNull LabelMDTextView txtLabel) {
    this.rootView = rootView;
    this.courseBgImg = courseBgImg;
    this.courseDescTxt = courseDescTxt;
    this.courseImg = courseImg;
    this.courseTitleTxt = courseTitleTxt;
    this.llFlag = llFlag;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ShadowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagformerParentingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the caller must supply
    // them when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagformerParentingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated item view rather than
    // parent, and that view can be bound.
    View root = inflater.inflate(R.layout.item_magformer_parenting_course, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagformerParentingCourseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order. For example, if courseBgImg and courseDescTxt are found
    // but courseImg is missing, id is R.id.courseImg when the break happens.
    missingId: {
      id = R.id.courseBgImg;
      SimpleDraweeView courseBgImg = ViewBindings.findChildViewById(rootView, id);
      if (courseBgImg == null) {
        break missingId;
      }

      id = R.id.courseDescTxt;
      TextView courseDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (courseDescTxt == null) {
        break missingId;
      }

      id = R.id.courseImg;
      SimpleDraweeView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.courseTitleTxt;
      TextView courseTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTxt == null) {
        break missingId;
      }

      id = R.id.llFlag;
      LinearLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      LabelMDTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a ShadowRelativeLayout; by
      // then all six child checks have already passed.
      return new ItemMagformerParentingCourseBinding((ShadowRelativeLayout) rootView, courseBgImg,
          courseDescTxt, courseImg, courseTitleTxt, llFlag, txtLabel);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
