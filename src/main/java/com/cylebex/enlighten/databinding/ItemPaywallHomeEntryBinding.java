/*
 * Holds direct references to the root ConstraintLayout and five child views of the
 * item_paywall_home_entry layout, so callers read fields instead of repeating id lookups. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order. bind either
 * builds the instance or throws an exception naming the first id it could not find. The fields are
 * final and set once in the constructor, so a binding stays tied to the view tree it was built
 * from.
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

public final class ItemPaywallHomeEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView tvPaywallHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBlank;

  public ItemPaywallHomeEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImg, @NonNull ImageView ivBackTop, @NonNull ImageView tvPaywallHint,
      @NonNull TextView tvTitle, @NonNull View vBlank) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.ivBackTop = ivBackTop;
    this.tvPaywallHint = tvPaywallHint;
    this.tvTitle = tvTitle;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallHomeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallHomeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating with true would
    // return the parent rather than the item root. Passing parent still lets the inflater build
    // layout params for it. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_paywall_home_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallHomeEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the missing view's id. For
    // example, if coverImg is found but iv_back_top is not, the message names iv_back_top.
    missingId: {
      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.tv_paywall_hint;
      ImageView tvPaywallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaywallHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemPaywallHomeEntryBinding((ConstraintLayout) rootView, coverImg, ivBackTop,
          tvPaywallHint, tvTitle, vBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
