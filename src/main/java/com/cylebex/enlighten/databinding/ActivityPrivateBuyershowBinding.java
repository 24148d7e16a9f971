/*
 * Binds the seven views of R.layout.activity_private_buyershow that the code needs to typed final
 * fields under a ConstraintLayout root. inflate creates the tree from the layout and hands its
 * root to bind. bind looks up each child by id in order, returns a binding only when none is null,
 * and otherwise names the missing id in a NullPointerException.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityPrivateBuyershowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ageRv;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final RecyclerView buyershowRv;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView shadowHolder;

  @NonNull
  public final View statusBarView;

  /**
   * Takes views already resolved; bind is the path that checks each one before calling this.
   */
  public ActivityPrivateBuyershowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ageRv, @NonNull ImageView avatarImg, @NonNull RecyclerView buyershowRv,
      @NonNull IconFontTextView ivBack, @NonNull ImageView ivCamera,
      @NonNull ImageView shadowHolder, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.ageRv = ageRv;
    this.avatarImg = avatarImg;
    this.buyershowRv = buyershowRv;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.shadowHolder = shadowHolder;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateBuyershowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateBuyershowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so it must only
    // be true when parent is non-null.
    View root = inflater.inflate(R.layout.activity_private_buyershow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateBuyershowBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the error path with id set to the id that failed, skipping
    // construction.
    missingId: {
      id = R.id.ageRv;
      RecyclerView ageRv = ViewBindings.findChildViewById(rootView, id);
      if (ageRv == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.buyershowRv;
      RecyclerView buyershowRv = ViewBindings.findChildViewById(rootView, id);
      if (buyershowRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // This id is expected to resolve to an IconFontTextView; a view of another class here throws
      // a ClassCastException at this line.
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.shadowHolder;
      ImageView shadowHolder = ViewBindings.findChildViewById(rootView, id);
      if (shadowHolder == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      return new ActivityPrivateBuyershowBinding((ConstraintLayout) rootView, ageRv, avatarImg,
          buyershowRv, ivBack, ivCamera, shadowHolder, statusBarView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view that must be added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
