/*
 * Binds the page_item_today_buyershow layout, with its ConstraintLayout root and fourteen child
 * views, to final fields. Besides framework ImageViews, TextViews and a LinearLayout, the children
 * include SimpleVideoView, IconFontTextView and UgcTagView. inflate creates the tree and passes
 * its root to bind. bind resolves the fourteen IDs in a fixed order and then casts the root. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * ID that was not found.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.UgcTagView;
import com.cylebex.videoplayer.SimpleVideoView;

public final class PageItemTodayBuyershowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView coverImg;

  /**
   * Typed as plain View, so bind accepts a view of any class under R.id.coverStrokeView.
   */
  @NonNull
  public final View coverStrokeView;

  @NonNull
  public final SimpleVideoView coverVideoView;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final IconFontTextView iconLike;

  @NonNull
  public final ImageView labelImg;

  @NonNull
  public final TextView likeCountTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final IconFontTextView playFlagIcon;

  @NonNull
  public final LinearLayout textLl;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final UgcTagView ugcTagView;

  /**
   * Assigns all fifteen references unchecked; only bind verifies that each was found under the
   * root.
   */
  public PageItemTodayBuyershowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView bgImg, @NonNull ImageView coverImg,
      @NonNull View coverStrokeView, @NonNull SimpleVideoView coverVideoView,
      @NonNull TextView descTxt, @NonNull IconFontTextView iconLike, @NonNull ImageView labelImg,
      @NonNull TextView likeCountTxt, @NonNull TextView nameTxt,
      @NonNull IconFontTextView playFlagIcon, @NonNull LinearLayout textLl,
      @NonNull TextView titleTxt, @NonNull UgcTagView ugcTagView) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.bgImg = bgImg;
    this.coverImg = coverImg;
    this.coverStrokeView = coverStrokeView;
    this.coverVideoView = coverVideoView;
    this.descTxt = descTxt;
    this.iconLike = iconLike;
    this.labelImg = labelImg;
    this.likeCountTxt = likeCountTxt;
    this.nameTxt = nameTxt;
    this.playFlagIcon = playFlagIcon;
    this.textLl = textLl;
    this.titleTxt = titleTxt;
    this.ugcTagView = ugcTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemTodayBuyershowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemTodayBuyershowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The addView below attaches it when requested.
    View root = inflater.inflate(R.layout.page_item_today_buyershow, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemTodayBuyershowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The fourteen lookups run in the order of the constructor parameters, and the first null
    // breaks out with id still set to that ID. For example, if avatarImg through descTxt resolve
    // but iconLike is absent, id is R.id.iconLike and the remaining seven lookups never run.
    missingId: {
      id = R.id.avatarImg;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.coverStrokeView;
      View coverStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (coverStrokeView == null) {
        break missingId;
      }

      id = R.id.coverVideoView;
      // findChildViewById's result is cast to the declared type at this assignment. If the view
      // under this ID is not a SimpleVideoView, a ClassCastException is thrown here instead of
      // taking the missing-view path, and the other typed lookups behave the same way.
      SimpleVideoView coverVideoView = ViewBindings.findChildViewById(rootView, id);
      if (coverVideoView == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.iconLike;
      IconFontTextView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.labelImg;
      ImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.likeCountTxt;
      TextView likeCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.playFlagIcon;
      IconFontTextView playFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (playFlagIcon == null) {
        break missingId;
      }

      id = R.id.textLl;
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.ugcTagView;
      UgcTagView ugcTagView = ViewBindings.findChildViewById(rootView, id);
      if (ugcTagView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child resolves, so a root of the
      // wrong class throws ClassCastException at this point.
      return new PageItemTodayBuyershowBinding((ConstraintLayout) rootView, avatarImg, bgImg,
          coverImg, coverStrokeView, coverVideoView, descTxt, iconLike, labelImg, likeCountTxt,
          nameTxt, playFlagIcon, textLl, titleTxt, ugcTagView);
    }
    // Converts the first unresolved ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
