/*
 * Inflates or wraps the global player widget and holds typed references to its LinearLayout root
 * and fifteen descendants. These are the expand arrows and blanks on each side, the play and close
 * icons with their containers, the cover icon and the Fresco loading image. Both inflate overloads
 * funnel into bind, which resolves every id in declaration order and throws on the first missing
 * one. As a result a returned binding always has all sixteen fields non-null. Callers keep the
 * binding and reach each part of the widget through these final fields rather than by repeated id
 * searches.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class LayoutGlobalPlayerKitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View expandLeftBlank;

  /**
   * Each side has a container LinearLayout, a blank View and an ImageView arrow, bound as separate
   * fields so either side can be changed alone.
   */
  @NonNull
  public final LinearLayout expandLeftContainer;

  @NonNull
  public final View expandRightBlank;

  @NonNull
  public final LinearLayout expandRightContainer;

  @NonNull
  public final IconFontTextView iftCloseRight;

  /**
   * Although named like an icon, this id is bound as a LinearLayout that wraps the close icon.
   */
  @NonNull
  public final LinearLayout iftCloseRightContainer;

  @NonNull
  public final IconFontTextView iftPlayRight;

  @NonNull
  public final ImageView ivExpandLeft;

  @NonNull
  public final ImageView ivExpandRight;

  @NonNull
  public final LinearLayout llPlayContainer;

  @NonNull
  public final RelativeLayout rlCloseContainer;

  @NonNull
  public final RelativeLayout rlIconContainer;

  @NonNull
  public final RelativeLayout rlPlayContainer;

  /**
   * Declared as a plain ImageView, so only ImageView members are reachable through this field.
   */
  @NonNull
  public final ImageView sdvIcon;

  /**
   * SimpleDraweeView is the Fresco image view; images are typically assigned through its
   * controller or URI setters rather than as a bitmap.
   */
  @NonNull
  public final SimpleDraweeView sdvLoading;

  public LayoutGlobalPlayerKitBinding(@NonNull LinearLayout rootView,
      @NonNull View expandLeftBlank, @NonNull LinearLayout expandLeftContainer,
      @NonNull View expandRightBlank, @NonNull LinearLayout expandRightContainer,
      @NonNull IconFontTextView iftCloseRight, @NonNull LinearLayout iftCloseRightContainer,
      @NonNull IconFontTextView iftPlayRight, @NonNull ImageView ivExpandLeft,
      @NonNull ImageView ivExpandRight, @NonNull LinearLayout llPlayContainer,
      @NonNull RelativeLayout rlCloseContainer, @NonNull RelativeLayout rlIconContainer,
      @NonNull RelativeLayout rlPlayContainer, @NonNull ImageView sdvIcon,
      @NonNull SimpleDraweeView sdvLoading) {
    this.rootView = rootView;
    this.expandLeftBlank = expandLeftBlank;
    this.expandLeftContainer = expandLeftContainer;
    this.expandRightBlank = expandRightBlank;
    this.expandRightContainer = expandRightContainer;
    this.iftCloseRight = iftCloseRight;
    this.iftCloseRightContainer = iftCloseRightContainer;
    this.iftPlayRight = iftPlayRight;
    this.ivExpandLeft = ivExpandLeft;
    this.ivExpandRight = ivExpandRight;
    this.llPlayContainer = llPlayContainer;
    this.rlCloseContainer = rlCloseContainer;
    this.rlIconContainer = rlIconContainer;
    this.rlPlayContainer = rlPlayContainer;
    this.sdvIcon = sdvIcon;
    this.sdvLoading = sdvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalPlayerKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalPlayerKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the widget root rather than the parent. The parent still
    // determines the root's layout params, and the explicit addView below attaches it.
    View root = inflater.inflate(R.layout.layout_global_player_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalPlayerKitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves the id of the first view not found. For
    // example, if sdv_icon is missing, the first thirteen lookups have already succeeded and id
    // holds R.id.sdv_icon.
    missingId: {
      id = R.id.expand_left_blank;
      // findChildViewById looks only through descendants of rootView. A view with this id
      // elsewhere in the window does not satisfy the lookup.
      View expandLeftBlank = ViewBindings.findChildViewById(rootView, id);
      if (expandLeftBlank == null) {
        break missingId;
      }

      id = R.id.expand_left_container;
      LinearLayout expandLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandLeftContainer == null) {
        break missingId;
      }

      id = R.id.expand_right_blank;
      View expandRightBlank = ViewBindings.findChildViewById(rootView, id);
      if (expandRightBlank == null) {
        break missingId;
      }

      id = R.id.expand_right_container;
      LinearLayout expandRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandRightContainer == null) {
        break missingId;
      }

      id = R.id.ift_close_right;
      IconFontTextView iftCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (iftCloseRight == null) {
        break missingId;
      }

      id = R.id.ift_close_right_container;
      LinearLayout iftCloseRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (iftCloseRightContainer == null) {
        break missingId;
      }

      id = R.id.ift_play_right;
      IconFontTextView iftPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (iftPlayRight == null) {
        break missingId;
      }

      id = R.id.iv_expand_left;
      ImageView ivExpandLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandLeft == null) {
        break missingId;
      }

      id = R.id.iv_expand_right;
      ImageView ivExpandRight = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandRight == null) {
        break missingId;
      }

      id = R.id.ll_play_container;
      LinearLayout llPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayContainer == null) {
        break missingId;
      }

      id = R.id.rl_close_container;
      RelativeLayout rlCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseContainer == null) {
        break missingId;
      }

      id = R.id.rl_icon_container;
      RelativeLayout rlIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlIconContainer == null) {
        break missingId;
      }

      id = R.id.rl_play_container;
      RelativeLayout rlPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayContainer == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.sdv_loading;
      SimpleDraweeView sdvLoading = ViewBindings.findChildViewById(rootView, id);
      if (sdvLoading == null) {
        break missingId;
      }

      // The cast requires the widget root to be a LinearLayout; a different root class throws
      // ClassCastException here.
      return new LayoutGlobalPlayerKitBinding((LinearLayout) rootView, expandLeftBlank,
          expandLeftContainer, expandRightBlank, expandRightContainer, iftCloseRight,
          iftCloseRightContainer, iftPlayRight, ivExpandLeft, ivExpandRight, llPlayContainer,
          rlCloseContainer, rlIconContainer, rlPlayContainer, sdvIcon, sdvLoading);
    }
    // Only reached via a break. getResourceName converts the remembered id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
