/*
 * Gives typed access to the children of R.layout.activity_paywall, including two included
 * sub-layouts that are exposed as their own binding objects rather than as plain views. Inflation
 * goes through the inflate overloads into bind, and bind can also wrap an existing tree. bind
 * checks the children one after another and returns only when all of them are found. A missing
 * child ends it with an exception that names that child's id.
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

public final class ActivityPaywallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView ivPayHint;

  /**
   * Holds a nested binding object, not a View; its own children are reached through that object's
   * fields.
   */
  @NonNull
  public final ItemExpireValidityAaBinding layoutExpireAa;

  @NonNull
  public final ItemExpireValidityBbBinding layoutExpireBb;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView tvPayFav;

  @NonNull
  public final TextView tvTitle;

  public ActivityPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView ivBack,
      @NonNull ImageView ivPayHint, @NonNull ItemExpireValidityAaBinding layoutExpireAa,
      @NonNull ItemExpireValidityBbBinding layoutExpireBb, @NonNull RecyclerView recyclerview,
      @NonNull ImageView tvPayFav, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivPayHint = ivPayHint;
    this.layoutExpireAa = layoutExpireAa;
    this.layoutExpireBb = layoutExpireBb;
    this.recyclerview = recyclerview;
    this.tvPayFav = tvPayFav;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to work out layout params; the root is added to parent below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Leaving this block by break lands on the error path with id set to the last id tried.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pay_hint;
      ImageView ivPayHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPayHint == null) {
        break missingId;
      }

      id = R.id.layout_expire_aa;
      View layoutExpireAa = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpireAa == null) {
        break missingId;
      }
      // Wraps the found view with its own binding; any exception from that bind leaves this method
      // before the lookups after it run.
      ItemExpireValidityAaBinding binding_layoutExpireAa = ItemExpireValidityAaBinding.bind(layoutExpireAa);

      id = R.id.layout_expire_bb;
      View layoutExpireBb = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpireBb == null) {
        break missingId;
      }
      // Same wrapping step as for layout_expire_aa, and it likewise runs before recyclerview,
      // tv_pay_fav and tv_title are looked up.
      ItemExpireValidityBbBinding binding_layoutExpireBb = ItemExpireValidityBbBinding.bind(layoutExpireBb);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_pay_fav;
      ImageView tvPayFav = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFav == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root is some other type fails here
      // with ClassCastException even when every child was found.
      return new ActivityPaywallBinding((ConstraintLayout) rootView, clTitle, ivBack, ivPayHint,
          binding_layoutExpireAa, binding_layoutExpireBb, recyclerview, tvPayFav, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
