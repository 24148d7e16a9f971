/*
 * Binds the views of the dialog_crm_leave_confirm layout: a title, a hint, cancel and ensure
 * texts, and horizontal and vertical dividers. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and delegate to bind. bind takes the root as the content
 * container, looks up the six children in order, and constructs the binding only when all of them
 * are present. Otherwise it throws with the name of the first missing ID.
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

public final class DialogCrmLeaveConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerHor;

  @NonNull
  public final View vDividerVer;

  /**
   * Assigns the fields as passed, with no runtime null check. Through bind, root and
   * clContentContainer always refer to the same view.
   */
  public DialogCrmLeaveConfirmBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clContentContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvEnsure, @NonNull TextView tvHint, @NonNull TextView tvTitle,
      @NonNull View vDividerHor, @NonNull View vDividerVer) {
    this.root = root;
    this.clContentContainer = clContentContainer;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.vDividerHor = vDividerHor;
    this.vDividerVer = vDividerVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCrmLeaveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmLeaveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; the parent, if any,
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_crm_leave_confirm, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmLeaveConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The container is the root itself rather than a looked-up child, so it can never be
      // reported missing. A non-ConstraintLayout root fails with ClassCastException at this cast.
      ConstraintLayout clContentContainer = (ConstraintLayout) rootView;

      // The generic lookup casts to the receiving variable's type, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_hor;
      View vDividerHor = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHor == null) {
        break missingId;
      }

      id = R.id.v_divider_ver;
      View vDividerVer = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is passed twice, as root and as
      // clContentContainer.
      return new DialogCrmLeaveConfirmBinding((ConstraintLayout) rootView, clContentContainer,
          tvCancel, tvEnsure, tvHint, tvTitle, vDividerHor, vDividerVer);
    }
    // id holds the first failed ID. For example, if only v_divider_ver is absent, the five earlier
    // lookups pass and the message names v_divider_ver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
