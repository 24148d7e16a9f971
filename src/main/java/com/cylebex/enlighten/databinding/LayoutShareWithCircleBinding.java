/*
 * Gives typed access to the three required children of layout_share_with_circle, whose root is a
 * RelativeLayout. inflate builds the tree and delegates to bind. bind resolves ll_circle,
 * tv_invite_share_tip and tv_invite_share_tip1 in that order and builds the binding only when all
 * three are found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

/**
 * All fields are final references set once by the constructor; bind guarantees they are non-null,
 * while direct constructor calls are not checked.
 */
public final class LayoutShareWithCircleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final TextView tvInviteShareTip;

  @NonNull
  public final TextView tvInviteShareTip1;

  public LayoutShareWithCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCircle, @NonNull TextView tvInviteShareTip,
      @NonNull TextView tvInviteShareTip1) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.tvInviteShareTip = tvInviteShareTip;
    this.tvInviteShareTip1 = tvInviteShareTip1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareWithCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareWithCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is done by hand afterwards so that bind sees
    // the inflated root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_share_with_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareWithCircleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // On the first null lookup the break skips the remaining IDs and id still holds the failed
    // one. For example, if ll_circle is found and tv_invite_share_tip is missing, the exception
    // names tv_invite_share_tip and tv_invite_share_tip1 is never searched.
    missingId: {
      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutShareWithCircleBinding((RelativeLayout) rootView, llCircle, tvInviteShareTip,
          tvInviteShareTip1);
    }
    // The resource name of the failed ID is turned into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
