/*
 * Binds the activity_image_browse layout. The inflate overloads create the view tree, and bind
 * fetches seven child views by ID in declaration order before wrapping them together with the
 * ConstraintLayout root. The first ID not found stops the lookups and raises a
 * NullPointerException naming it. Otherwise every field is filled and never changes afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.HackyViewPager;

public final class ActivityImageBrowseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View holderView;

  @NonNull
  public final HackyViewPager imgViewPager;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together. It is looked
   * up by ID like any other child.
   */
  @NonNull
  public final Group indicatorGroup;

  @NonNull
  public final TextView pageTxt;

  public ActivityImageBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight, @NonNull ImageView closeBtn,
      @NonNull View holderView, @NonNull HackyViewPager imgViewPager,
      @NonNull Group indicatorGroup, @NonNull TextView pageTxt) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.closeBtn = closeBtn;
    this.holderView = holderView;
    this.imgViewPager = imgViewPager;
    this.indicatorGroup = indicatorGroup;
    this.pageTxt = pageTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params for
    // that parent without adding the root twice.
    View root = inflater.inflate(R.layout.activity_image_browse, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBrowseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id still set to that view's ID, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.arrowLeft;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.holderView;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.imgViewPager;
      HackyViewPager imgViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPager == null) {
        break missingId;
      }

      id = R.id.indicatorGroup;
      Group indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = R.id.pageTxt;
      TextView pageTxt = ViewBindings.findChildViewById(rootView, id);
      if (pageTxt == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityImageBrowseBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          closeBtn, holderView, imgViewPager, indicatorGroup, pageTxt);
    }
    // Example message: "Missing required view with ID: com.cylebex.enlighten:id/pageTxt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
