/*
 * Binds the multi_media_view_item layout to the same eight child fields, the same ID lookup order
 * and the same FrameLayout root as MediaViewItemBinding. The only difference is the layout
 * resource that inflate reads. inflate creates the view tree and passes its root to bind. bind
 * either returns an instance whose fields are all resolved or throws on the first ID it cannot
 * find.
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

public final class MultiMediaViewItemBinding implements ViewBinding {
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
   * Performs no validation; bind is the path that guarantees every argument was found under the
   * root.
   */
  public MultiMediaViewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkImage,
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
  public static MultiMediaViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiMediaViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is deferred to the explicit
    // addView so that the root is what reaches bind.
    View root = inflater.inflate(R.layout.multi_media_view_item, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiMediaViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id set to the ID that failed. Earlier successful lookups
    // are discarded and later ones are skipped. For example, a layout missing only tv_num gets
    // through six lookups and stops with id equal to R.id.tv_num, so video_info is never searched.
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

      // The FrameLayout cast comes last, so a root of a different class throws ClassCastException
      // only after every child was found.
      return new MultiMediaViewItemBinding((FrameLayout) rootView, checkImage, gifInfo, maskView,
          mediaImage, rlCheck, textViewSize, tvNum, videoInfo);
    }
    // Turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
