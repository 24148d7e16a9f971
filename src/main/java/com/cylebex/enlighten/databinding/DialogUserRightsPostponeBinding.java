/*
 * Binds the dialog_user_rights_postpone layout to typed final fields: a ConstraintLayout root
 * holding two nested ConstraintLayouts, two IconFontTextViews, three ImageViews and four
 * TextViews. Callers either inflate the layout through one of the inflate overloads or hand an
 * already inflated view to bind. Both routes end in bind, which looks up the eleven children in a
 * fixed order and either returns a complete binding or throws, naming the first child it could not
 * find. No field changes after construction.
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

public final class DialogUserRightsPostponeBinding implements ViewBinding {
  /**
   * This field is typed ConstraintLayout because bind casts the view it receives; getRoot returns
   * this same object.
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
   * The field is typed IconFontTextView, not ImageView, so the view under iv_close must be of that
   * class or the assignment in bind throws ClassCastException.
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
  public final TextView tvHintQuery;

  @NonNull
  public final TextView tvTitle;

  public DialogUserRightsPostponeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoJumpWx, @NonNull ConstraintLayout clTop,
      @NonNull IconFontTextView itvAutoJumpWx, @NonNull IconFontTextView ivClose,
      @NonNull ImageView ivHeaderBg, @NonNull ImageView ivQrCode, @NonNull ImageView ivSaveQrCode,
      @NonNull TextView tvAutoJumpMsg, @NonNull TextView tvContent, @NonNull TextView tvHintQuery,
      @NonNull TextView tvTitle) {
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
    this.tvHintQuery = tvHintQuery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserRightsPostponeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate: there is no parent and nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserRightsPostponeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches the view itself; the addView below
    // does the attaching, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_rights_postpone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogUserRightsPostponeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup and read only after a break, so it names the first missing
      // view in this order; e.g. with cl_top and tv_title both absent, the message names cl_top.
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
      // Each result is cast to its declared type on assignment, so a view of another class under
      // this ID throws ClassCastException instead of taking the missing-ID path.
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

      id = R.id.tv_hint_query;
      TextView tvHintQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvHintQuery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups found a view; the cast requires the root
      // passed to bind to be a ConstraintLayout.
      return new DialogUserRightsPostponeBinding((ConstraintLayout) rootView, clAutoJumpWx, clTop,
          itvAutoJumpWx, ivClose, ivHeaderBg, ivQrCode, ivSaveQrCode, tvAutoJumpMsg, tvContent,
          tvHintQuery, tvTitle);
    }
    // getResourceName expands the failing int ID into its package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
