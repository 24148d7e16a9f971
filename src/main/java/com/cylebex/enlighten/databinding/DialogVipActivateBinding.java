/*
 * Holds typed references to the views of the dialog_vip_activate layout: a ConstraintLayout root
 * with two nested ConstraintLayouts, two IconFontTextViews, three ImageViews and three TextViews.
 * The one-argument inflate delegates to the three-argument one, which inflates the layout,
 * attaches it only on request and then passes the root to bind. bind fetches the ten children in a
 * fixed order and stops at the first one that is absent, so callers get either every view or an
 * exception naming one missing ID.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogVipActivateBinding implements ViewBinding {
  /**
   * This is the root passed to bind, after the cast; getRoot exposes it so the caller can install
   * it as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAutoJumpWx;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final IconFontTextView itvAutoJumpWx;

  /**
   * The field is typed IconFontTextView, so a plain ImageView under iv_close would fail the
   * implicit cast in bind.
   */
  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSaveQrCode;

  @NonNull
  public final TextView tvAutoJumpMsg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogVipActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoJumpWx, @NonNull ConstraintLayout clTop,
      @NonNull IconFontTextView itvAutoJumpWx, @NonNull IconFontTextView ivClose,
      @NonNull ImageView ivHeaderBg, @NonNull ImageView ivQrCode, @NonNull ImageView ivSaveQrCode,
      @NonNull TextView tvAutoJumpMsg, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAutoJumpWx = clAutoJumpWx;
    this.clTop = clTop;
    this.itvAutoJumpWx = itvAutoJumpWx;
    this.ivClose = ivClose;
    this.ivHeaderBg = ivHeaderBg;
    this.ivQrCode = ivQrCode;
    this.ivSaveQrCode = ivSaveQrCode;
    this.tvAutoJumpMsg = tvAutoJumpMsg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogVipActivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is overwritten just before each lookup, it holds the failing ID at the break;
      // e.g. if only iv_qr_code is missing, the six views before it resolve and the message names
      // iv_qr_code.
      id = R.id.cl_auto_jump_wx;
      ConstraintLayout clAutoJumpWx = ViewBindings.findChildViewById(rootView, id);
      if (clAutoJumpWx == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.itv_auto_jump_wx;
      // The generic lookup result is cast to IconFontTextView here; a view of another class with
      // this ID raises ClassCastException rather than the missing-view error.
      IconFontTextView itvAutoJumpWx = ViewBindings.findChildViewById(rootView, id);
      if (itvAutoJumpWx == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save_qr_code;
      ImageView ivSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveQrCode == null) {
        break missingId;
      }

      id = R.id.tv_auto_jump_msg;
      TextView tvAutoJumpMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoJumpMsg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This runs only after all ten lookups returned non-null; the root must be a
      // ConstraintLayout or this cast throws.
      return new DialogVipActivateBinding((ConstraintLayout) rootView, clAutoJumpWx, clTop,
          itvAutoJumpWx, ivClose, ivHeaderBg, ivQrCode, ivSaveQrCode, tvAutoJumpMsg, tvContent,
          tvTitle);
    }
    // This is reached only via break. getResourceName converts the ID to its readable resource
    // name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
