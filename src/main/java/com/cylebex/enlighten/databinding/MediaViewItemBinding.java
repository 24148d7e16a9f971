/*
 * Holds typed references to the root FrameLayout of the media_view_item layout and to eight of its
 * child views, so callers reach the children through fields rather than by looking up IDs. inflate
 * builds the layout and hands its root to bind. Callers can also call bind on a root they inflated
 * themselves. bind resolves each child once, in a fixed order, and either returns a fully filled
 * instance or throws naming the first ID it could not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class MediaViewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final RelativeLayout gifInfo;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView textViewSize;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout videoInfo;

  /**
   * Assigns the references without checking them; only bind ensures none is null, so a direct
   * caller must supply every view.
   */
  public MediaViewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkImage,
      @NonNull RelativeLayout gifInfo, @NonNull View maskView, @NonNull ImageView mediaImage,
      @NonNull RelativeLayout rlCheck, @NonNull TextView textViewSize, @NonNull TextView tvNum,
      @NonNull RelativeLayout videoInfo) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.gifInfo = gifInfo;
    this.maskView = maskView;
    this.mediaImage = mediaImage;
    this.rlCheck = rlCheck;
    this.textViewSize = textViewSize;
    this.tvNum = tvNum;
    this.videoInfo = videoInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The separate addView below keeps the returned view as the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.media_view_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that ID and skips the return,
    // and the throw below is reached only this way. For example, if check_image and gif_info
    // resolve but mask_view does not, id is R.id.mask_view and the last five IDs are never
    // searched.
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.gif_info;
      RelativeLayout gifInfo = ViewBindings.findChildViewById(rootView, id);
      if (gifInfo == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.textView_size;
      TextView textViewSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewSize == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.video_info;
      RelativeLayout videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      // The root is cast only after all eight children resolve, so a root that is not a
      // FrameLayout fails with ClassCastException instead of a missing-ID error.
      return new MediaViewItemBinding((FrameLayout) rootView, checkImage, gifInfo, maskView,
          mediaImage, rlCheck, textViewSize, tvNum, videoInfo);
    }
    // getResourceName returns the package:type/entry form, so the mask_view example yields a
    // message ending in id/mask_view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
