/*
 * Binds the include_anim_video_lock layout, whose root ConstraintLayout is also exposed as
 * clVideoLock. bind requires five child views, looked up in this order: a back icon, a blank view,
 * a description, a title and an unlock text. The first missing one stops the lookups and is
 * reported by resource name in a NullPointerException. inflate builds the tree and passes its root
 * to bind.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class IncludeAnimVideoLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the same object as root.
   */
  @NonNull
  public final ConstraintLayout clVideoLock;

  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final TextView tvLockBlankView;

  @NonNull
  public final TextView tvLockDesc;

  @NonNull
  public final TextView tvLockTitle;

  @NonNull
  public final TextView tvToUnlock;

  public IncludeAnimVideoLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoLock, @NonNull IconFontTextView itvBack,
      @NonNull TextView tvLockBlankView, @NonNull TextView tvLockDesc,
      @NonNull TextView tvLockTitle, @NonNull TextView tvToUnlock) {
    this.root = rootView;
    this.clVideoLock = clVideoLock;
    this.itvBack = itvBack;
    this.tvLockBlankView = tvLockBlankView;
    this.tvLockDesc = tvLockDesc;
    this.tvLockTitle = tvLockTitle;
    this.tvToUnlock = tvToUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeAnimVideoLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after an
   * unattached inflate.
   */
  @NonNull
  public static IncludeAnimVideoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_anim_video_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAnimVideoLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root instead of being looked up, because the root carries this view. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clVideoLock = (ConstraintLayout) rootView;

      // Recording the id before each lookup lets the exception below report exactly which view was
      // not found.
      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.tv_lock_blank_view;
      TextView tvLockBlankView = ViewBindings.findChildViewById(rootView, id);
      if (tvLockBlankView == null) {
        break missingId;
      }

      id = R.id.tv_lock_desc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_unlock;
      TextView tvToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvToUnlock == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; root and clVideoLock receive the same
      // reference.
      return new IncludeAnimVideoLockBinding((ConstraintLayout) rootView, clVideoLock, itvBack,
          tvLockBlankView, tvLockDesc, tvLockTitle, tvToUnlock);
    }
    // For instance, with tv_lock_title absent but the three views before it found, id still holds
    // R.id.tv_lock_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
