/*
 * Binds the item_buyer_show_video layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to fields for a cover ImageView, an IconFontTextView and a VideoPlayerView.
 * The inflate overloads build the tree and pass its root to bind. bind looks up coverImg, playBtn
 * and videoView in that order and only builds the binding if all three are present.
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
import com.cylebex.videoplayer.VideoPlayerView;

public final class ItemBuyerShowVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final IconFontTextView playBtn;

  @NonNull
  public final VideoPlayerView videoView;

  public ItemBuyerShowVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImg,
      @NonNull IconFontTextView playBtn, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.playBtn = playBtn;
    this.videoView = videoView;
  }

  /**
   * getRoot returns FrameLayout, matching the cast in bind, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyerShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyerShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself, so it returns the FrameLayout item root. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_buyer_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyerShowVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.playBtn;
      IconFontTextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, so bind works
      // only on this layout's top view.
      return new ItemBuyerShowVideoBinding((FrameLayout) rootView, coverImg, playBtn, videoView);
    }
    // Reports the missing view by resource name, such as "com.cylebex.enlighten:id/videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
