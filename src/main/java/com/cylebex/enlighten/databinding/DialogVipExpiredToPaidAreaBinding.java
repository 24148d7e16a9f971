/*
 * Exposes the views of the dialog_vip_expired_to_paid_area layout as typed final fields: a
 * ConstraintLayout root with a CardView, an IconFontTextView, an ImageView and three TextViews.
 * Both inflate overloads inflate the layout and hand its root to bind, which can also be called
 * directly on an existing view. bind checks the six children in order and builds the object only
 * when all are present; otherwise it throws naming the first missing ID.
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

public final class DialogVipExpiredToPaidAreaBinding implements ViewBinding {
  /**
   * This is the cast root from bind; getRoot returns this object.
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

  public DialogVipExpiredToPaidAreaBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogVipExpiredToPaidAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent for layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExpiredToPaidAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens in the addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_expired_to_paid_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExpiredToPaidAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the ID being looked up, so after a break it names the first absent view; e.g.
      // with tv_ensure missing, card_content, ift_close and iv_banner resolve and the message
      // names tv_ensure.
      id = R.id.card_content;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.ift_close;
      // The result is cast to IconFontTextView on assignment; a different view class under
      // ift_close throws ClassCastException here.
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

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

      // This is reached only when all six lookups succeeded; the root must be a ConstraintLayout
      // for this cast.
      return new DialogVipExpiredToPaidAreaBinding((ConstraintLayout) rootView, cardContent,
          iftClose, ivBanner, tvEnsure, tvHint, tvHintLabel);
    }
    // getResourceName turns the failing int ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
