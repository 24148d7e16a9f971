/*
 * Exposes the item_family_edu_single_parent_game layout as an object holding its ConstraintLayout
 * root and sixteen child views in final fields: three ConstraintLayouts, four ImageViews, one
 * LinearLayout and eight TextViews. Either inflate overload produces the view tree and hands it to
 * bind. bind resolves every id in a fixed order before calling the constructor, so an object that
 * is returned has all sixteen references set. Nothing changes after construction; beyond getRoot,
 * the object only caches the lookups.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemFamilyEduSingleParentGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clNewborn;

  @NonNull
  public final ConstraintLayout clNewbornLeft;

  @NonNull
  public final ConstraintLayout clNewbornRight;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final ImageView ivNewbornLeft;

  @NonNull
  public final ImageView ivNewbornRight;

  @NonNull
  public final LinearLayout labelLl;

  @NonNull
  public final TextView labelTxt1;

  @NonNull
  public final TextView labelTxt2;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvGameLabel;

  @NonNull
  public final TextView tvNewbornLabel;

  @NonNull
  public final TextView tvNewbornLeft;

  @NonNull
  public final TextView tvNewbornRight;

  /**
   * There are seventeen parameters, and several share a type (eight are TextViews), so arguments
   * passed in the wrong order still compile; bind passes them in field declaration order.
   */
  public ItemFamilyEduSingleParentGameBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clNewborn, @NonNull ConstraintLayout clNewbornLeft,
      @NonNull ConstraintLayout clNewbornRight, @NonNull ImageView coverImg,
      @NonNull TextView descTxt, @NonNull ImageView detailImg, @NonNull ImageView ivNewbornLeft,
      @NonNull ImageView ivNewbornRight, @NonNull LinearLayout labelLl, @NonNull TextView labelTxt1,
      @NonNull TextView labelTxt2, @NonNull TextView titleTxt, @NonNull TextView tvGameLabel,
      @NonNull TextView tvNewbornLabel, @NonNull TextView tvNewbornLeft,
      @NonNull TextView tvNewbornRight) {
    this.root = root;
    this.clNewborn = clNewborn;
    this.clNewbornLeft = clNewbornLeft;
    this.clNewbornRight = clNewbornRight;
    this.coverImg = coverImg;
    this.descTxt = descTxt;
    this.detailImg = detailImg;
    this.ivNewbornLeft = ivNewbornLeft;
    this.ivNewbornRight = ivNewbornRight;
    this.labelLl = labelLl;
    this.labelTxt1 = labelTxt1;
    this.labelTxt2 = labelTxt2;
    this.titleTxt = titleTxt;
    this.tvGameLabel = tvGameLabel;
    this.tvNewbornLabel = tvNewbornLabel;
    this.tvNewbornLeft = tvNewbornLeft;
    this.tvNewbornRight = tvNewbornRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // As the ViewBinding implementation, this lets generic code obtain the item's top view without
    // knowing this class.
    return root;
  }

  @NonNull
  public static ItemFamilyEduSingleParentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root, so its layout_ attributes
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduSingleParentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated item rather than the parent; when
    // attachToParent is true the addView below attaches it, and that path requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_family_edu_single_parent_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduSingleParentGameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cl_newborn;
      // Only views below rootView are searched; a view at the root itself would not match.
      ConstraintLayout clNewborn = ViewBindings.findChildViewById(rootView, id);
      if (clNewborn == null) {
        break missingId;
      }

      id = R.id.cl_newborn_left;
      ConstraintLayout clNewbornLeft = ViewBindings.findChildViewById(rootView, id);
      if (clNewbornLeft == null) {
        break missingId;
      }

      id = R.id.cl_newborn_right;
      ConstraintLayout clNewbornRight = ViewBindings.findChildViewById(rootView, id);
      if (clNewbornRight == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.detailImg;
      ImageView detailImg = ViewBindings.findChildViewById(rootView, id);
      if (detailImg == null) {
        break missingId;
      }

      id = R.id.iv_newborn_left;
      ImageView ivNewbornLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbornLeft == null) {
        break missingId;
      }

      id = R.id.iv_newborn_right;
      ImageView ivNewbornRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbornRight == null) {
        break missingId;
      }

      id = R.id.labelLl;
      // labelLl is typed LinearLayout here; if the layout used another class under this id, the
      // assignment would throw ClassCastException rather than the missing-view
      // NullPointerException.
      LinearLayout labelLl = ViewBindings.findChildViewById(rootView, id);
      if (labelLl == null) {
        break missingId;
      }

      id = R.id.labelTxt1;
      // labelTxt1 and labelTxt2 are separate required ids; if labelTxt2 is absent, bind throws
      // even though labelTxt1 was found.
      TextView labelTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt1 == null) {
        break missingId;
      }

      id = R.id.labelTxt2;
      TextView labelTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt2 == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tv_game_label;
      TextView tvGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLabel == null) {
        break missingId;
      }

      id = R.id.tv_newborn_label;
      TextView tvNewbornLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbornLabel == null) {
        break missingId;
      }

      id = R.id.tv_newborn_left;
      TextView tvNewbornLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbornLeft == null) {
        break missingId;
      }

      id = R.id.tv_newborn_right;
      TextView tvNewbornRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbornRight == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root itself is cast, not
      // looked up, and must be a ConstraintLayout.
      return new ItemFamilyEduSingleParentGameBinding((ConstraintLayout) rootView, clNewborn,
          clNewbornLeft, clNewbornRight, coverImg, descTxt, detailImg, ivNewbornLeft,
          ivNewbornRight, labelLl, labelTxt1, labelTxt2, titleTxt, tvGameLabel, tvNewbornLabel,
          tvNewbornLeft, tvNewbornRight);
    }
    // id names the failed lookup, for instance R.id.tv_game_label if that view is absent, so the
    // message ends in that resource name; the views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
