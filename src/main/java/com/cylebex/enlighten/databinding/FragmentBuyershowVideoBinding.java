/*
 * Binds the fragment_buyershow_video layout and exposes its close button, DraggableVideoView and
 * IconFontTextView as typed final fields. Each inflate overload builds the tree and passes it to
 * bind. bind looks up the three required children in a fixed order and either constructs the
 * binding or throws, naming the first id it could not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.imageviewer.core.DraggableVideoView;

public final class FragmentBuyershowVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final DraggableVideoView videoContainer;

  @NonNull
  public final IconFontTextView volumeTxt;

  /**
   * Stores the references as given; the non-null promise of each field is checked only when the
   * instance is built through bind.
   */
  public FragmentBuyershowVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull DraggableVideoView videoContainer, @NonNull IconFontTextView volumeTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.videoContainer = videoContainer;
    this.volumeTxt = volumeTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyershowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
    // params, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyershowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so the inflater returns the new root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_buyershow_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyershowVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order closeBtn, videoContainer, volumeTxt; if both closeBtn and
      // volumeTxt were absent, only closeBtn's id would reach the exception.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        id = R.id.closeBtn;
        break missingId;
      }

      // If the view with this id is of another class, the implicit generic cast throws
      // ClassCastException instead of the missing-view error.
      DraggableVideoView videoContainer = ViewBindings.findChildViewById(rootView, R.id.videoContainer);
      if (videoContainer == null) {
        id = R.id.videoContainer;
        break missingId;
      }

      IconFontTextView volumeTxt = ViewBindings.findChildViewById(rootView, R.id.volumeTxt);
      if (volumeTxt == null) {
        id = R.id.volumeTxt;
        break missingId;
      }

      // The FrameLayout cast assumes the layout's top element is a FrameLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentBuyershowVideoBinding((FrameLayout) rootView, closeBtn, videoContainer,
          volumeTxt);
    }
    // Turns the int id back into a readable name such as com.cylebex.enlighten:id/volumeTxt, so the
    // message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
