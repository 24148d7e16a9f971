/*
 * Wraps the item_short_video layout: a ConstraintLayout root holding a Group, an IconFontTextView,
 * an ImageView, four text views and a ShortVideoView. inflate builds the tree and delegates to
 * bind, which resolves all eight children by id in a fixed order and returns a binding only if
 * every one is found. On the first lookup that fails it throws naming that id, so the later ids
 * are never searched.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.ShortVideoView;

public final class ItemShortVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it on
   * this field shows or hides those views together.
   */
  @NonNull
  public final Group groupLock;

  @NonNull
  public final IconFontTextView itvLock;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLockDesc;

  @NonNull
  public final TextView tvLockSubDesc;

  @NonNull
  public final TextView tvLockTitle;

  @NonNull
  public final ShortVideoView videoView;

  /**
   * Stores the nine views as given with no checks; bind is the path that guarantees each one was
   * found.
   */
  public ItemShortVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLock,
      @NonNull IconFontTextView itvLock, @NonNull ImageView ivBlur, @NonNull TextView tvContact,
      @NonNull TextView tvLockDesc, @NonNull TextView tvLockSubDesc,
      @NonNull TextView tvLockTitle, @NonNull ShortVideoView videoView) {
    this.rootView = rootView;
    this.groupLock = groupLock;
    this.itvLock = itvLock;
    this.ivBlur = ivBlur;
    this.tvContact = tvContact;
    this.tvLockDesc = tvLockDesc;
    this.tvLockSubDesc = tvLockSubDesc;
    this.tvLockTitle = tvLockTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without attaching it; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.group_lock;
      // Lookups run in declaration order: if group_lock and itv_lock resolve but iv_blur does not,
      // id still holds R.id.iv_blur and that name is reported.
      Group groupLock = ViewBindings.findChildViewById(rootView, id);
      if (groupLock == null) {
        break missingId;
      }

      id = R.id.itv_lock;
      IconFontTextView itvLock = ViewBindings.findChildViewById(rootView, id);
      if (itvLock == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_lock_desc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock_sub_desc;
      TextView tvLockSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Last check; reaching the return below means all eight children were found.
      ShortVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemShortVideoBinding((ConstraintLayout) rootView, groupLock, itvLock, ivBlur,
          tvContact, tvLockDesc, tvLockSubDesc, tvLockTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
