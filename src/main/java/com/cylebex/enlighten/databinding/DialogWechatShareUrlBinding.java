/*
 * Gives typed access to the views of the dialog_wechat_share_url layout: a ConstraintLayout root
 * containing three LinearLayouts and two TextViews. The inflate overloads inflate the layout,
 * attach it only when asked and then call bind, which resolves the five children in a fixed order.
 * A binding is returned only when every child is found; otherwise bind throws with the first
 * missing ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class DialogWechatShareUrlBinding implements ViewBinding {
  /**
   * This is the root passed to bind, after the cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final TextView tvInviteShareTip;

  @NonNull
  public final TextView tvInviteShareTip1;

  public DialogWechatShareUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llSession, @NonNull TextView tvInviteShareTip,
      @NonNull TextView tvInviteShareTip1) {
    this.rootView = rootView;
    this.llBottomView = llBottomView;
    this.llCircle = llCircle;
    this.llSession = llSession;
    this.tvInviteShareTip = tvInviteShareTip;
    this.tvInviteShareTip1 = tvInviteShareTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatShareUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no container-derived layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatShareUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; the addView below handles that and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wechat_share_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatShareUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the failing ID there; e.g. if
      // ll_session is absent, ll_bottom_view and ll_circle resolve and the message names
      // ll_session.
      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.tv_invite_share_tip;
      TextView tvInviteShareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteShareTip == null) {
        break missingId;
      }

      id = R.id.tv_invite_share_tip1;
      TextView tvInviteShareTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteShareTip1 == null) {
        break missingId;
      }

      // This is reached only when all five views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogWechatShareUrlBinding((ConstraintLayout) rootView, llBottomView, llCircle,
          llSession, tvInviteShareTip, tvInviteShareTip1);
    }
    // getResourceName expands the failing ID into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
