/*
 * Wraps item_cylebex_animation. inflate builds the tree from the layout, optionally attaches it,
 * and passes the root to bind, which finds four descendants by id and stores them with the root. A
 * missing id makes bind throw a NullPointerException carrying that id's resource name, so the
 * layout and these lookups must stay in step.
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

/**
 * Holds the views of item_cylebex_animation. bind either fills every field or throws.
 */
public final class ItemCylebexAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ImageView limitedFreeImg;

  @NonNull
  public final TextView subtitleTxt;

  @NonNull
  public final TextView titleTxt;

  public ItemCylebexAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull ImageView limitedFreeImg,
      @NonNull TextView subtitleTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.limitedFreeImg = limitedFreeImg;
    this.subtitleTxt = subtitleTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCylebexAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCylebexAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent only supplies layout params here.
    // addView below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cylebex_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCylebexAnimationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Order matters only for the message: the first absent view wins. For example, if bgView is
    // present but limitedFreeImg is not, the error names limitedFreeImg and the later two views
    // are never looked up.
    missingId: {
      id = R.id.bgView;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.limitedFreeImg;
      ImageView limitedFreeImg = ViewBindings.findChildViewById(rootView, id);
      if (limitedFreeImg == null) {
        break missingId;
      }

      id = R.id.subtitleTxt;
      TextView subtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemCylebexAnimationBinding((ConstraintLayout) rootView, bgView, limitedFreeImg,
          subtitleTxt, titleTxt);
    }
    // This is reached only through a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
