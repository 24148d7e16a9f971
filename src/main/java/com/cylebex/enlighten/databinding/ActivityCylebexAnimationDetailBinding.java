/*
 * Builds a typed holder for the animation-detail screen. inflate creates the view tree from
 * activity_cylebex_animation_detail and hands its root to bind. bind looks up six child views by
 * id and stores them with the root. The lookups run in a fixed order inside a labeled block, and
 * instances hold no state beyond these final view references.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;

/**
 * Typed references to the views of activity_cylebex_animation_detail. bind fills every field or
 * throws, so none is ever null.
 */
public final class ActivityCylebexAnimationDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView animationRv;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ConstraintLayout lockCl;

  @NonNull
  public final TextView lockDescTxt;

  @NonNull
  public final TextView unlockBtn;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures each one was
   * actually found.
   */
  public ActivityCylebexAnimationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView animationRv, @NonNull IconFontTextView ivBack,
      @NonNull ConstraintLayout lockCl, @NonNull TextView lockDescTxt,
      @NonNull TextView unlockBtn, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.animationRv = animationRv;
    this.ivBack = ivBack;
    this.lockCl = lockCl;
    this.lockDescTxt = lockDescTxt;
    this.unlockBtn = unlockBtn;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCylebexAnimationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCylebexAnimationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while leaving the add to the next step; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_cylebex_animation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCylebexAnimationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Getting past all six checks reaches the return; any break skips it and carries the failing
    // id to the code after the block, so the exception names the first absent view in this lookup
    // order.
    missingId: {
      id = R.id.animationRv;
      RecyclerView animationRv = ViewBindings.findChildViewById(rootView, id);
      if (animationRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lockCl;
      ConstraintLayout lockCl = ViewBindings.findChildViewById(rootView, id);
      if (lockCl == null) {
        break missingId;
      }

      id = R.id.lockDescTxt;
      TextView lockDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (lockDescTxt == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      TextView unlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; if it is not, this throws
      // ClassCastException even though every lookup passed.
      return new ActivityCylebexAnimationDetailBinding((ConstraintLayout) rootView, animationRv,
          ivBack, lockCl, lockDescTxt, unlockBtn, videoView);
    }
    // The message carries the full resource name of the missing id, like
    // "com.cylebex.enlighten:id/unlockBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
