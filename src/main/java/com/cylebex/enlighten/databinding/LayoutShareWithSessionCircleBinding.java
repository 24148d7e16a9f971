/*
 * Gives typed access to the four required children of layout_share_with_session_circle under a
 * RelativeLayout root. It adds ll_session to the set of views that LayoutShareWithCircleBinding
 * resolves. inflate builds the view tree and passes its root to bind. bind looks up ll_circle,
 * ll_session, tv_invite_share_tip and tv_invite_share_tip1 in that order and stops at the first
 * one it cannot find.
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
 * Each field is final and assigned once by the constructor, which copies its arguments as given
 * without any null check.
 */
public final class LayoutShareWithSessionCircleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final TextView tvInviteShareTip;

  @NonNull
  public final TextView tvInviteShareTip1;

  public LayoutShareWithSessionCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llSession,
      @NonNull TextView tvInviteShareTip, @NonNull TextView tvInviteShareTip1) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llSession = llSession;
    this.tvInviteShareTip = tvInviteShareTip;
    this.tvInviteShareTip1 = tvInviteShareTip1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareWithSessionCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareWithSessionCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params. Adding the root to parent is a
    // separate step so that bind gets the root itself; it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_with_session_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareWithSessionCircleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the ID whose lookup returned null. For example, if ll_circle is
    // found and ll_session is not, the error names ll_session and neither tip TextView is looked
    // up.
    missingId: {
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

      // This line is reached only when all four lookups returned views. The cast still requires
      // the layout's root to be a RelativeLayout.
      return new LayoutShareWithSessionCircleBinding((RelativeLayout) rootView, llCircle, llSession,
          tvInviteShareTip, tvInviteShareTip1);
    }
    // The ID left from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
