/*
 * Binds the views of the activity_video_edit layout, whose root is a ConstraintLayout, to five
 * typed child fields plus the root. inflate creates the tree and hands it to bind, and bind
 * resolves each child by id before calling the constructor. If any lookup fails, bind throws a
 * NullPointerException instead of returning a partly filled binding, so every field of a returned
 * instance refers to a view found in the tree.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.videocut.VideoCutLayout;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final IconFontTextView itvCancel;

  @NonNull
  public final IconFontTextView itvNext;

  @NonNull
  public final TextureView textureViewPreview;

  @NonNull
  public final VideoCutLayout viewCutLayout;

  public ActivityVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull IconFontTextView itvCancel,
      @NonNull IconFontTextView itvNext, @NonNull TextureView textureViewPreview,
      @NonNull VideoCutLayout viewCutLayout) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.itvCancel = itvCancel;
    this.itvNext = itvNext;
    this.textureViewPreview = textureViewPreview;
    this.viewCutLayout = viewCutLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a container
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so when several views are absent only
    // the first one in this sequence is reported.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.itv_cancel;
      IconFontTextView itvCancel = ViewBindings.findChildViewById(rootView, id);
      if (itvCancel == null) {
        break missingId;
      }

      id = R.id.itv_next;
      IconFontTextView itvNext = ViewBindings.findChildViewById(rootView, id);
      if (itvNext == null) {
        break missingId;
      }

      id = R.id.texture_view_preview;
      TextureView textureViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (textureViewPreview == null) {
        break missingId;
      }

      id = R.id.view_cut_layout;
      VideoCutLayout viewCutLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCutLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new ActivityVideoEditBinding((ConstraintLayout) rootView, clBottom, itvCancel, itvNext,
          textureViewPreview, viewCutLayout);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
