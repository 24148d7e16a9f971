/*
 * Holds typed references to the views of the item_month_age_week_list_card layout: a
 * ConstraintLayout root with two ImageViews, a RecyclerView and two TextViews. Both inflate
 * overloads lead into bind. bind looks up each child by id under the root and builds the binding
 * only when all five are found. Callers can either inflate a fresh layout or pass a root they
 * already inflated straight to bind. The fields are final, so one binding stays tied to one view
 * tree.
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

import com.cylebex.enlighten.R;

public final class ItemMonthAgeWeekListCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  public ItemMonthAgeWeekListCardBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivCardLogo, @NonNull ImageView ivHead, @NonNull RecyclerView rvContent,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle) {
    this.root = root;
    this.ivCardLogo = ivCardLogo;
    this.ivHead = ivHead;
    this.rvContent = rvContent;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeWeekListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeWeekListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets matching LayoutParams; attaching
    // is done by hand below, so the view is never added twice.
    View root = inflater.inflate(R.layout.item_month_age_week_list_card, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeWeekListCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Children are looked up in a fixed order, so when several are missing only the first one in
    // that order is named.
    missingId: {
      id = R.id.iv_card_logo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemMonthAgeWeekListCardBinding((ConstraintLayout) rootView, ivCardLogo, ivHead,
          rvContent, tvMainTitle, tvSubTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing iv_head yields a name ending in id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
