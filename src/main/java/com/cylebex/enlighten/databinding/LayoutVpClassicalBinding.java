/*
 * Binds the views of the layout_vp_classical resource to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up eight child views by id and builds the binding through the constructor only when
 * all of them are found. The root view becomes the root field, which getRoot returns. A binding
 * holds only these references and its fields never change after construction.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhMarqueeTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MarqueeTextView;

public final class LayoutVpClassicalBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given root view to FrameLayout, so a tree whose root
   * is another class fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivClassicalTheme;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvLookupOrder;

  @NonNull
  public final TextView tvStart;

  /**
   * Typed as the app's MarqueeTextView; the lookup result is assigned with this type, so a view of
   * another class under tv_sub_title makes bind throw ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvSubTitle;

  @NonNull
  public final ZhMarqueeTextView tvTitle;

  @NonNull
  public final TextView tvUnlockDate;

  /**
   * Stores the given views as they are, with no lookup or check, so code that calls this directly
   * instead of bind must pass views from one tree itself.
   */
  public LayoutVpClassicalBinding(@NonNull FrameLayout root, @NonNull ImageView ivClassicalTheme,
      @NonNull RelativeLayout rlLock, @NonNull SimpleDraweeView sdvCover,
      @NonNull TextView tvLookupOrder, @NonNull TextView tvStart, @NonNull MarqueeTextView tvSubTitle,
      @NonNull ZhMarqueeTextView tvTitle, @NonNull TextView tvUnlockDate) {
    this.root = root;
    this.ivClassicalTheme = ivClassicalTheme;
    this.rlLock = rlLock;
    this.sdvCover = sdvCover;
    this.tvLookupOrder = tvLookupOrder;
    this.tvStart = tvStart;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnlockDate = tvUnlockDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVpClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVpClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; attaching happens below through addView, and only when asked.
    View root = inflater.inflate(R.layout.layout_vp_classical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a missing child makes bind throw even though the root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVpClassicalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null; if rl_lock is absent, id still
    // holds R.id.rl_lock when the block is left, and the five views after it are never searched.
    missingId: {
      id = R.id.iv_classical_theme;
      ImageView ivClassicalTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivClassicalTheme == null) {
        break missingId;
      }

      id = R.id.rl_lock;
      RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_lookup_order;
      TextView tvLookupOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLookupOrder == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MarqueeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhMarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_date;
      TextView tvUnlockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new LayoutVpClassicalBinding((FrameLayout) rootView, ivClassicalTheme, rlLock, sdvCover,
          tvLookupOrder, tvStart, tvSubTitle, tvTitle, tvUnlockDate);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, for example
    // one ending in id/rl_lock, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
