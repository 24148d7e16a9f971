/*
 * Binds the item_family_edu_single_parent_class_video layout: a ConstraintLayout root with two
 * ImageViews and two TextViews exposed as final fields. The path is inflate, then bind, then the
 * constructor. bind looks the four ids up in order and builds the object only when all are
 * present; otherwise it throws, naming the first absent one.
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

public final class ItemFamilyEduSingleParentClassVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView likeCountTxt;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView newTagTxt;

  /**
   * Assigns without validation; going through bind is what guarantees non-null values.
   */
  public ItemFamilyEduSingleParentClassVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView coverImg, @NonNull TextView likeCountTxt, @NonNull ImageView lockImg,
      @NonNull TextView newTagTxt) {
    this.root = root;
    this.coverImg = coverImg;
    this.likeCountTxt = likeCountTxt;
    this.lockImg = lockImg;
    this.newTagTxt = newTagTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFamilyEduSingleParentClassVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduSingleParentClassVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the return value; any attaching happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_edu_single_parent_class_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduSingleParentClassVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.coverImg;
      // For example, if lockImg is missing, coverImg and likeCountTxt are found first, id holds
      // R.id.lockImg at the break, and newTagTxt is never searched.
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.likeCountTxt;
      TextView likeCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTxt == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.newTagTxt;
      TextView newTagTxt = ViewBindings.findChildViewById(rootView, id);
      if (newTagTxt == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout; the cast fails with ClassCastException
      // otherwise.
      return new ItemFamilyEduSingleParentClassVideoBinding((ConstraintLayout) rootView, coverImg,
          likeCountTxt, lockImg, newTagTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
