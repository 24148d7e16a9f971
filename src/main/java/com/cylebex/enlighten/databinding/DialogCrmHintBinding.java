/*
 * Binds the views of the dialog_crm_hint layout: a content text, a confirm text and a horizontal
 * divider. The inflate overloads inflate the layout, attach it to a parent only on request, and
 * pass the root to bind. bind looks up the three children in order and throws with the resource
 * name of the first one missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class DialogCrmHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View vDividerHor;

  /**
   * Stores the references without runtime null checks; in instances made by bind, root and clHint
   * are the same object.
   */
  public DialogCrmHintBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clHint,
      @NonNull TextView tvContent, @NonNull TextView tvYes, @NonNull View vDividerHor) {
    this.root = root;
    this.clHint = clHint;
    this.tvContent = tvContent;
    this.tvYes = tvYes;
    this.vDividerHor = vDividerHor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCrmHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root is returned. Attaching is done by
    // hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_crm_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The root itself serves as clHint, so no lookup or missing-ID check covers it. A root that
      // is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout clHint = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.v_divider_hor;
      View vDividerHor = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHor == null) {
        break missingId;
      }

      return new DialogCrmHintBinding((ConstraintLayout) rootView, clHint, tvContent, tvYes,
          vDividerHor);
    }
    // For example, with v_divider_hor absent, tv_content and tv_yes are found, id is left as
    // v_divider_hor, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
