/*
 * Wraps the views of the dialog_only_for_vip_member layout in one object, so callers reach its six
 * child views through final fields instead of repeated lookups by ID. Either inflate overload
 * builds the view tree from the layout resource and hands the root to bind. bind finds each child
 * by ID and passes them all to the constructor, and it can also be called on its own for a tree
 * inflated elsewhere. The binding holds references to the live views, so any change made through a
 * field acts on the hierarchy that the root belongs to.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogOnlyForVipMemberBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintLabel;

  /**
   * Stores the arguments as given, with no checks; only bind verifies that each view exists before
   * calling this.
   */
  public DialogOnlyForVipMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull IconFontTextView iftClose,
      @NonNull ImageView ivBanner, @NonNull TextView tvEnsure, @NonNull TextView tvHint,
      @NonNull TextView tvHintLabel) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.iftClose = iftClose;
    this.ivBanner = ivBanner;
    this.tvEnsure = tvEnsure;
    this.tvHint = tvHint;
    this.tvHintLabel = tvHintLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no LayoutParams from a container, and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogOnlyForVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyForVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so parent only supplies
    // LayoutParams for the root, and bind sees the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.dialog_only_for_vip_member, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyForVipMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.card_content;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      // If card_content and ift_close are found but iv_banner is not, id is R.id.iv_banner when
      // the break runs, so the exception names iv_banner and the last three IDs are never looked
      // up.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_label;
      TextView tvHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DialogOnlyForVipMemberBinding((ConstraintLayout) rootView, cardContent, iftClose,
          ivBanner, tvEnsure, tvHint, tvHintLabel);
    }
    // getResourceName gives the package-qualified name, such as "com.cylebex.enlighten:id/tv_hint".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception rather than a partly filled binding, so a layout edit
    // that drops or renames one of these IDs fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
