/*
 * Binds the include_vip_lock layout, exposing its root ConstraintLayout both as root and as
 * layoutBottomLock, alongside a ShadowConstraintLayout and three text views. bind looks up the
 * four child views by id, stops at the first one missing and throws a NullPointerException with
 * its resource name. inflate builds the tree and defers to bind.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class IncludeVipLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShadowConstraintLayout clContact;

  /**
   * Same reference as root, assigned from the root view in bind.
   */
  @NonNull
  public final ConstraintLayout layoutBottomLock;

  @NonNull
  public final TextView tvLockDesc;

  @NonNull
  public final TextView tvLockEvent;

  @NonNull
  public final TextView tvLockTitle;

  public IncludeVipLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowConstraintLayout clContact, @NonNull ConstraintLayout layoutBottomLock,
      @NonNull TextView tvLockDesc, @NonNull TextView tvLockEvent, @NonNull TextView tvLockTitle) {
    this.root = rootView;
    this.clContact = clContact;
    this.layoutBottomLock = layoutBottomLock;
    this.tvLockDesc = tvLockDesc;
    this.tvLockEvent = tvLockEvent;
    this.tvLockTitle = tvLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeVipLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static IncludeVipLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_vip_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVipLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_contact is checked first, so when it is absent the error names it even if later views
      // are missing too.
      id = R.id.cl_contact;
      ShadowConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. This cast sits between lookups, so a root of
      // another type fails with ClassCastException only after cl_contact was found.
      ConstraintLayout layoutBottomLock = (ConstraintLayout) rootView;

      id = R.id.tv_lock_desc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock_event;
      TextView tvLockEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvLockEvent == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      return new IncludeVipLockBinding((ConstraintLayout) rootView, clContact, layoutBottomLock,
          tvLockDesc, tvLockEvent, tvLockTitle);
    }
    // id holds the last id tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
