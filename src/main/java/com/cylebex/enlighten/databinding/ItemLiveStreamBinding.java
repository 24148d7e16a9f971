/*
 * Binds the item_live_stream layout. bind looks up seven child views by id in declaration order
 * and stops at the first one that is absent, throwing NullPointerException that names it.
 * Otherwise it casts the root to ShadowConstraintLayout and stores all the views in final fields
 * through the constructor. Both inflate overloads pass their new view to bind, so any binding
 * obtained through inflate or bind has passed these checks.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ItemLiveStreamBinding implements ViewBinding {
  @NonNull
  public final ShadowConstraintLayout rootView;

  /**
   * This field is typed TextView, so the view with id enterBtn must be a TextView or a subclass
   * such as Button.
   */
  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final TextView reservationTimeTxt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTitle;

  public ItemLiveStreamBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView enterBtn, @NonNull ImageView ivCover, @NonNull ImageView ivLiving,
      @NonNull TextView reservationTimeTxt, @NonNull TextView tvDesc, @NonNull TextView tvHot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.ivCover = ivCover;
    this.ivLiving = ivLiving;
    this.reservationTimeTxt = reservationTimeTxt;
    this.tvDesc = tvDesc;
    this.tvHot = tvHot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params, which the caller attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false makes the inflater apply the parent's
    // layout params and return the item view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_live_stream, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every failed lookup breaks out to the throw below, so the remaining
    // checks don't need to be nested.
    missingId: {
      id = R.id.enterBtn;
      TextView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.reservationTimeTxt;
      TextView reservationTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (reservationTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated or passed view is not a
      // ShadowConstraintLayout.
      return new ItemLiveStreamBinding((ShadowConstraintLayout) rootView, enterBtn, ivCover,
          ivLiving, reservationTimeTxt, tvDesc, tvHot, tvTitle);
    }
    // This point is reached only by a break, and id is the last id assigned, which is the missing
    // one; for example, it is R.id.tv_hot when the first five lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
