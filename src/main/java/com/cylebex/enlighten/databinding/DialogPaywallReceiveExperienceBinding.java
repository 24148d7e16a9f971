/*
 * Wraps the dialog_paywall_receive_experience layout, giving typed access to a card, a close
 * control, a banner image and three text views under a ConstraintLayout root. Its fields and ID
 * checks are the same six as in DialogOnlyForVipMemberBinding, but inflate reads a different
 * layout resource. inflate creates the tree and optionally attaches it to parent. bind resolves
 * card_content through tv_hint_label in order and returns a binding only when all six are found,
 * otherwise throwing with the name of the first missing ID.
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

public final class DialogPaywallReceiveExperienceBinding implements ViewBinding {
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
   * The argument order matches the field order and the constructor call at the end of bind.
   */
  public DialogPaywallReceiveExperienceBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static DialogPaywallReceiveExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaywallReceiveExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The second argument only lets the inflater build LayoutParams for the root from parent; the
    // third is always false, so the addView below is the only attachment.
    View root = inflater.inflate(R.layout.dialog_paywall_receive_experience, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaywallReceiveExperienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step assigns id before its lookup, so a break always leaves id naming the view that was
    // not found.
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

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // If tv_ensure is missing and the first three are present, id becomes R.id.tv_ensure, the
      // null check breaks, and tv_hint and tv_hint_label are skipped.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogPaywallReceiveExperienceBinding((ConstraintLayout) rootView, cardContent,
          iftClose, ivBanner, tvEnsure, tvHint, tvHintLabel);
    }
    // getResourceName turns the int ID into a readable name, for example
    // "com.cylebex.enlighten:id/tv_hint_label".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type sees a missing view the
    // same way as any null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
