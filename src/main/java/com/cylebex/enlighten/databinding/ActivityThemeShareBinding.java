/*
 * Wraps the activity_theme_share view tree, whose root is a LinearLayout, in typed references to
 * eight required children. The inflate overloads only build the tree and delegate to bind. bind
 * resolves the children one by one and returns a binding only when all eight exist; otherwise it
 * throws a NullPointerException whose message carries the missing view's resource name. The fields
 * are final and are assigned once in the constructor, so a binding always refers to the tree it
 * was built from.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityThemeShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final RelativeLayout rlPrev;

  @NonNull
  public final RelativeLayout rlTouch;

  @NonNull
  public final ImageView sdvPrev;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvInviteShareTip;

  @NonNull
  public final TextView tvInviteShareTip1;

  public ActivityThemeShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llSession,
      @NonNull RelativeLayout rlPrev, @NonNull RelativeLayout rlTouch, @NonNull ImageView sdvPrev,
      @NonNull RelativeLayout title, @NonNull TextView tvInviteShareTip,
      @NonNull TextView tvInviteShareTip1) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llSession = llSession;
    this.rlPrev = rlPrev;
    this.rlTouch = rlTouch;
    this.sdvPrev = sdvPrev;
    this.title = title;
    this.tvInviteShareTip = tvInviteShareTip;
    this.tvInviteShareTip1 = tvInviteShareTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets parent build the root's layout params before the
    // optional addView; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_theme_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeShareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first absent child in the
    // order ll_circle, ll_session, rl_prev, rl_touch, sdv_prev, title, tv_invite_share_tip,
    // tv_invite_share_tip1; any later children are never searched.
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

      id = R.id.rl_prev;
      RelativeLayout rlPrev = ViewBindings.findChildViewById(rootView, id);
      if (rlPrev == null) {
        break missingId;
      }

      id = R.id.rl_touch;
      RelativeLayout rlTouch = ViewBindings.findChildViewById(rootView, id);
      if (rlTouch == null) {
        break missingId;
      }

      id = R.id.sdv_prev;
      ImageView sdvPrev = ViewBindings.findChildViewById(rootView, id);
      if (sdvPrev == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityThemeShareBinding((LinearLayout) rootView, llCircle, llSession, rlPrev,
          rlTouch, sdvPrev, title, tvInviteShareTip, tvInviteShareTip1);
    }
    // The full resource name goes into the message, for example "com.cylebex.enlighten:id/rl_touch"
    // when rl_touch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised on purpose, so callers see a missing view as a failure here
    // rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
