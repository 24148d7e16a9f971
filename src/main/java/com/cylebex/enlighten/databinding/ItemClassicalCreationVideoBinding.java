/*
 * Gives typed access to the item_classical_creation_video layout, whose LinearLayout root holds a
 * FrameLayout, a RelativeLayout, a Fresco SimpleDraweeView and a ZhTextView. Both inflate
 * overloads inflate the tree and end in bind, which also accepts a tree inflated elsewhere. bind
 * finds fl_container, rl_video_play, sdv_video_cover and tv_type in that order. It builds the
 * binding only when all four exist, and otherwise throws with the missing ID's resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ItemClassicalCreationVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlVideoPlay;

  @NonNull
  public final SimpleDraweeView sdvVideoCover;

  @NonNull
  public final ZhTextView tvType;

  public ItemClassicalCreationVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout rlVideoPlay,
      @NonNull SimpleDraweeView sdvVideoCover, @NonNull ZhTextView tvType) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlVideoPlay = rlVideoPlay;
    this.sdvVideoCover = sdvVideoCover;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicalCreationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicalCreationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but inflate does not attach. Attaching
    // happens next through addView, so root stays the LinearLayout item root.
    View root = inflater.inflate(R.layout.item_classical_creation_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicalCreationVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so a break always leaves id on the first
    // missing view. A layout lacking only tv_type fails after three successful searches.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rl_video_play;
      RelativeLayout rlVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlay == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      SimpleDraweeView sdvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ZhTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new ItemClassicalCreationVideoBinding((LinearLayout) rootView, flContainer,
          rlVideoPlay, sdvVideoCover, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
