/*
 * Holds typed references to the activity_parent_child layout: the RelativeLayout root plus twelve
 * child views, so callers use fields instead of repeated lookups. Both inflate methods build the
 * view tree and hand it to bind, and a tree that was already inflated can go straight to bind.
 * bind looks up each required child by ID in a fixed order and builds the instance only after
 * every lookup succeeds. The first absent view stops it with a NullPointerException that names
 * that ID.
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
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;

public final class ActivityParentChildBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and bind sets it by casting the view it receives to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iftPlayOrigin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final RelativeLayout ivSound;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final RelativeLayout rlPlayOrigin;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final SimpleDraweeView sdvPlay;

  @NonNull
  public final SimpleDraweeView sdvPlayOrigin;

  @NonNull
  public final BDTextView tvName;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final ZhTextView tvZhName;

  /**
   * Only stores the references and checks nothing itself; the non-null guarantee comes from bind,
   * which calls this only after every lookup returned a view.
   */
  public ActivityParentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iftPlayOrigin, @NonNull ImageView ivBack, @NonNull TextView ivPlay,
      @NonNull RelativeLayout ivSound, @NonNull FrameLayout llContent,
      @NonNull RelativeLayout rlPlayOrigin, @NonNull SimpleDraweeView sdvImage,
      @NonNull SimpleDraweeView sdvPlay, @NonNull SimpleDraweeView sdvPlayOrigin,
      @NonNull BDTextView tvName, @NonNull TextView tvPlayDuration,
      @NonNull ZhTextView tvZhName) {
    this.rootView = rootView;
    this.iftPlayOrigin = iftPlayOrigin;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivSound = ivSound;
    this.llContent = llContent;
    this.rlPlayOrigin = rlPlayOrigin;
    this.sdvImage = sdvImage;
    this.sdvPlay = sdvPlay;
    this.sdvPlayOrigin = sdvPlayOrigin;
    this.tvName = tvName;
    this.tvPlayDuration = tvPlayDuration;
    this.tvZhName = tvZhName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is attached
   * nowhere; the caller has to place getRoot() itself.
   */
  @NonNull
  public static ActivityParentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters for
    // the root. With true the inflater would return the parent, and bind would then be handed the
    // parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_parent_child, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first of the twelve IDs not found under rootView, and
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityParentChildBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw below, with id still holding
    // the ID that failed; only the return at the end of the block avoids the throw.
    missingId: {
      id = R.id.ift_play_origin;
      // findChildViewById searches below rootView and returns null when no view has the ID; the
      // result is cast to the declared type, so a view of another class with this ID fails with
      // ClassCastException instead.
      IconFontTextView iftPlayOrigin = ViewBindings.findChildViewById(rootView, id);
      if (iftPlayOrigin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      TextView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      RelativeLayout ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_play_origin;
      RelativeLayout rlPlayOrigin = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayOrigin == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.sdv_play;
      SimpleDraweeView sdvPlay = ViewBindings.findChildViewById(rootView, id);
      if (sdvPlay == null) {
        break missingId;
      }

      id = R.id.sdv_play_origin;
      SimpleDraweeView sdvPlayOrigin = ViewBindings.findChildViewById(rootView, id);
      if (sdvPlayOrigin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BDTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_zh_name;
      ZhTextView tvZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new ActivityParentChildBinding((RelativeLayout) rootView, iftPlayOrigin, ivBack,
          ivPlay, ivSound, llContent, rlPlayOrigin, sdvImage, sdvPlay, sdvPlayOrigin, tvName,
          tvPlayDuration, tvZhName);
    }
    // Turns the numeric ID of the first missing view into its resource name. For example, if
    // ift_play_origin is found but iv_back is not, id holds R.id.iv_back and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
