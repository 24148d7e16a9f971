/*
 * Wraps an inflated album-picker item so callers reach its thumbnail, check frame, duration and
 * number text, and mask view through typed final fields instead of repeated lookups. Both inflate
 * overloads build the tree from R.layout.item_album_picker and pass it to bind. bind resolves
 * every child by id and builds the binding, and the constructor only stores what bind found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemAlbumPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final FrameLayout rlCheck;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewMask;

  public ItemAlbumPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThumb,
      @NonNull FrameLayout rlCheck, @NonNull TextView tvDuration, @NonNull TextView tvNum,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.rlCheck = rlCheck;
    this.tvDuration = tvDuration;
    this.tvNum = tvNum;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is left
    // false and done by hand below. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_album_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block with id still
    // holding that lookup's id, so later views are never searched. For example, if iv_thumb is
    // found but rl_check is not, id stays R.id.rl_check.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rl_check;
      FrameLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top-level type fails this cast with
      // ClassCastException.
      return new ItemAlbumPickerBinding((ConstraintLayout) rootView, ivThumb, rlCheck, tvDuration,
          tvNum, viewMask);
    }
    // This is reached only through a break, and the resource name turns the raw integer id into a
    // readable entry such as id/rl_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
