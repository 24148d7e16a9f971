/*
 * Wraps the activity_share layout: the LinearLayout root, four children found by ID, and the root
 * again exposed as llShare. inflate feeds the inflated root to bind. bind checks the children in
 * order and either builds the binding or throws naming the first absent ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BulletinView bulletinview;

  @NonNull
  public final IconFontTextView iftClose;

  /**
   * Not a separate child: bind assigns the root itself, so llShare and rootView always refer to
   * the same object.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlPrev;

  @NonNull
  public final RelativeLayout rlTouch;

  public ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull BulletinView bulletinview,
      @NonNull IconFontTextView iftClose, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlPrev, @NonNull RelativeLayout rlTouch) {
    this.rootView = rootView;
    this.bulletinview = bulletinview;
    this.iftClose = iftClose;
    this.llShare = llShare;
    this.rlPrev = rlPrev;
    this.rlTouch = rlTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false so the call returns the layout
    // root, and attaching is left to the line below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bulletinview, ift_close, rl_prev, rl_touch. Example: if rl_prev is missing, the
    // first two succeed, id becomes R.id.rl_prev, and the break skips the rl_touch lookup.
    missingId: {
      id = R.id.bulletinview;
      BulletinView bulletinview = ViewBindings.findChildViewById(rootView, id);
      if (bulletinview == null) {
        break missingId;
      }

      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged. The root is reused as llShare, and this cast
      // fails with a ClassCastException before rl_prev is searched if the root is not a
      // LinearLayout.
      LinearLayout llShare = (LinearLayout) rootView;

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

      return new ActivityShareBinding((LinearLayout) rootView, bulletinview, iftClose, llShare,
          rlPrev, rlTouch);
    }
    // id holds the ID of the view just searched for, and the error message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
