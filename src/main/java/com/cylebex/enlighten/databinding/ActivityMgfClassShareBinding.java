/*
 * Gives typed, final fields for the views of the activity_mgf_class_share layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id and wraps the bottom_share_view subtree in its own LayoutMgfShareWithSessionCircleBinding. It
 * then hands everything to the constructor. The first missing child ends bind with an exception
 * naming that id. The root is both what getRoot returns and the llShare field.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityMgfClassShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the bottom_share_view subtree, not a plain View; the views inside that
   * subtree are reached through its own fields.
   */
  @NonNull
  public final LayoutMgfShareWithSessionCircleBinding bottomShareView;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final ImageView ivTip;

  /**
   * The same object as rootView: bind casts the root itself into this field instead of looking it
   * up by id.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlPrev;

  @NonNull
  public final RelativeLayout rlTouch;

  public ActivityMgfClassShareBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMgfShareWithSessionCircleBinding bottomShareView,
      @NonNull IconFontTextView iftClose, @NonNull ImageView ivTip, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlPrev,
      @NonNull RelativeLayout rlTouch) {
    this.rootView = rootView;
    this.bottomShareView = bottomShareView;
    this.iftClose = iftClose;
    this.ivTip = ivTip;
    this.llShare = llShare;
    this.rlClose = rlClose;
    this.rlPrev = rlPrev;
    this.rlTouch = rlTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgfClassShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgfClassShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the root.
    // The root is added by hand below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mgf_class_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgfClassShareBinding bind(@NonNull View rootView) {
    // The id is tracked so a missing view can be reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so once one fails the later
    // ids are not searched.
    missingId: {
      id = R.id.bottom_share_view;
      View bottomShareView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so its own checks happen
      // ahead of ift_close and the rest.
      LayoutMgfShareWithSessionCircleBinding bindingBottomShareView = LayoutMgfShareWithSessionCircleBinding.bind(bottomShareView);

      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The root needs no lookup. The cast requires the layout's root to be a LinearLayout; any
      // other type ends bind with a ClassCastException.
      LinearLayout llShare = (LinearLayout) rootView;

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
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

      return new ActivityMgfClassShareBinding((LinearLayout) rootView, bindingBottomShareView,
          iftClose, ivTip, llShare, rlClose, rlPrev, rlTouch);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing rl_prev yields a message ending in id/rl_prev.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
