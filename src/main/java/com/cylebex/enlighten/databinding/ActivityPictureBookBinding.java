/*
 * Holds direct references to the views of R.layout.activity_picture_book, so callers reach them
 * through typed final fields instead of repeated id lookups. Both inflate methods build the view
 * tree and pass its root to bind. bind finds each required child by id in a fixed order and
 * constructs the binding only when all twelve are present. If a lookup comes back null, bind turns
 * the id it was checking into its resource name and throws a NullPointerException, so a layout
 * that lacks one of these views fails at binding time rather than at first use.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylebex.enlighten.R;

public final class ActivityPictureBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgLevelImg;

  @NonNull
  public final View bgMaskView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView pageRv;

  @NonNull
  public final TextView pbDescTxt;

  @NonNull
  public final TextView pbTitleTxt;

  @NonNull
  public final View spaceHolder;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTxt;

  public ActivityPictureBookBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView bgImg,
      @NonNull ImageView bgLevelImg, @NonNull View bgMaskView,
      @NonNull CollapsingToolbarLayout collapsingToolBar, @NonNull ImageView ivBack,
      @NonNull RecyclerView pageRv, @NonNull TextView pbDescTxt, @NonNull TextView pbTitleTxt,
      @NonNull View spaceHolder, @NonNull ConstraintLayout titleCl, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bgImg = bgImg;
    this.bgLevelImg = bgLevelImg;
    this.bgMaskView = bgMaskView;
    this.collapsingToolBar = collapsingToolBar;
    this.ivBack = ivBack;
    this.pageRv = pageRv;
    this.pbDescTxt = pbDescTxt;
    this.pbTitleTxt = pbTitleTxt;
    this.spaceHolder = spaceHolder;
    this.titleCl = titleCl;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from for the root, so layout
    // attributes on the root tag are not applied until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is
    // always left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBookBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call with id still holding the id
    // that failed; for example, if appbarLayout is found but bgImg is not, id is R.id.bgImg when
    // the block is left.
    missingId: {
      id = R.id.appbarLayout;
      // The declared type of the local fixes the class expected for this id, so a view with this
      // id but of another class raises a ClassCastException at this assignment rather than
      // yielding null.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bgLevelImg;
      ImageView bgLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (bgLevelImg == null) {
        break missingId;
      }

      id = R.id.bgMaskView;
      View bgMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bgMaskView == null) {
        break missingId;
      }

      id = R.id.collapsingToolBar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pageRv;
      RecyclerView pageRv = ViewBindings.findChildViewById(rootView, id);
      if (pageRv == null) {
        break missingId;
      }

      id = R.id.pbDescTxt;
      TextView pbDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (pbDescTxt == null) {
        break missingId;
      }

      id = R.id.pbTitleTxt;
      TextView pbTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pbTitleTxt == null) {
        break missingId;
      }

      id = R.id.spaceHolder;
      View spaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolder == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new ActivityPictureBookBinding((FrameLayout) rootView, appbarLayout, bgImg,
          bgLevelImg, bgMaskView, collapsingToolBar, ivBack, pageRv, pbDescTxt, pbTitleTxt,
          spaceHolder, titleCl, titleTxt);
    }
    // Lookups run in field order, so when several views are missing only the first one checked
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
