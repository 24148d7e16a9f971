/*
 * Binds the activity_core_music_home layout by collecting nine child views, two of them
 * RecyclerViews and one a ShadowConstraintLayout, into final fields under a ConstraintLayout root.
 * Inflate creates the tree without attaching it first, adds it to the parent only on request, then
 * passes it to bind. Bind looks up each ID in field order and either returns a binding over all
 * nine views or throws a NullPointerException naming the first one it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ActivityCoreMusicHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backToFirstImg;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgTitle;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView moreIndicatorImg;

  @NonNull
  public final RecyclerView musicCardRv;

  /**
   * The lookup below is generic, so the cast to this custom type happens at the assignment. A view
   * with this ID of another class would fail there with ClassCastException.
   */
  @NonNull
  public final ShadowConstraintLayout tabIndicatorCl;

  @NonNull
  public final RecyclerView tabIndicatorRv;

  @NonNull
  public final ImageView titleLabelImg;

  @NonNull
  public final TextView titleTxt;

  /**
   * Takes the views already found by bind and does not check them, so a caller building one
   * directly must pass the matching views.
   */
  public ActivityCoreMusicHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backToFirstImg, @NonNull View bgTitle, @NonNull IconFontTextView ivBack,
      @NonNull ImageView moreIndicatorImg, @NonNull RecyclerView musicCardRv,
      @NonNull ShadowConstraintLayout tabIndicatorCl, @NonNull RecyclerView tabIndicatorRv,
      @NonNull ImageView titleLabelImg, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.backToFirstImg = backToFirstImg;
    this.bgTitle = bgTitle;
    this.ivBack = ivBack;
    this.moreIndicatorImg = moreIndicatorImg;
    this.musicCardRv = musicCardRv;
    this.tabIndicatorCl = tabIndicatorCl;
    this.tabIndicatorRv = tabIndicatorRv;
    this.titleLabelImg = titleLabelImg;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreMusicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, if given, only supplies LayoutParams during inflation. With attachToParent true it
   * must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityCoreMusicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_music_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreMusicHomeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Views are searched from backToFirstImg through titleTxt. Leaving the block early reports the
    // first view missing in that order, and the views after it are never searched.
    missingId: {
      id = R.id.backToFirstImg;
      ImageView backToFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (backToFirstImg == null) {
        break missingId;
      }

      id = R.id.bgTitle;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.moreIndicatorImg;
      ImageView moreIndicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (moreIndicatorImg == null) {
        break missingId;
      }

      id = R.id.musicCardRv;
      RecyclerView musicCardRv = ViewBindings.findChildViewById(rootView, id);
      if (musicCardRv == null) {
        break missingId;
      }

      id = R.id.tabIndicatorCl;
      ShadowConstraintLayout tabIndicatorCl = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorCl == null) {
        break missingId;
      }

      id = R.id.tabIndicatorRv;
      RecyclerView tabIndicatorRv = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorRv == null) {
        break missingId;
      }

      id = R.id.titleLabelImg;
      ImageView titleLabelImg = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelImg == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityCoreMusicHomeBinding((ConstraintLayout) rootView, backToFirstImg, bgTitle,
          ivBack, moreIndicatorImg, musicCardRv, tabIndicatorCl, tabIndicatorRv, titleLabelImg,
          titleTxt);
    }
    // Example: with every view present except titleTxt, the block breaks at the last check, id is
    // R.id.titleTxt, and the exception message names it as package:id/titleTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
