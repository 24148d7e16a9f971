/*
 * Binds the views of the activity_video_cover layout to typed final fields so callers can reach
 * them without looking each one up. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new tree on to bind, or hands an already inflated tree straight to
 * bind. bind looks up the required children by id in a fixed order and builds the instance only
 * when every one is found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityVideoCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clThumb;

  @NonNull
  public final IconFontTextView itvNext;

  @NonNull
  public final RecyclerView rvThumb;

  @NonNull
  public final TextureView textureCover;

  public ActivityVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clThumb,
      @NonNull IconFontTextView itvNext, @NonNull RecyclerView rvThumb,
      @NonNull TextureView textureCover) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clThumb = clThumb;
    this.itvNext = itvNext;
    this.rvThumb = rvThumb;
    this.textureCover = textureCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // bind always receives the layout's own root rather than the parent. Attaching is done by hand
    // below, which means a true attachToParent needs a non-null parent, or addView fails on null.
    View root = inflater.inflate(R.layout.activity_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block gives an early exit: any break skips the constructor and falls through to
    // the error path, with id still holding the id that failed. For example, if cl_bottom is found
    // but cl_thumb is not, the second break leaves id at R.id.cl_thumb, and the message names that
    // view.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_thumb;
      ConstraintLayout clThumb = ViewBindings.findChildViewById(rootView, id);
      if (clThumb == null) {
        break missingId;
      }

      id = R.id.itv_next;
      IconFontTextView itvNext = ViewBindings.findChildViewById(rootView, id);
      if (itvNext == null) {
        break missingId;
      }

      id = R.id.rv_thumb;
      RecyclerView rvThumb = ViewBindings.findChildViewById(rootView, id);
      if (rvThumb == null) {
        break missingId;
      }

      id = R.id.texture_cover;
      TextureView textureCover = ViewBindings.findChildViewById(rootView, id);
      if (textureCover == null) {
        break missingId;
      }

      return new ActivityVideoCoverBinding((ConstraintLayout) rootView, clBottom, clThumb, itvNext,
          rvThumb, textureCover);
    }
    // The numeric id is turned into its readable package:type/name form, so the message names the
    // view itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
