/*
 * Binds the album preview item, giving typed access to a PhotoView, a TextureView, an ImageView
 * and a number TextView under a ConstraintLayout root. inflate builds the tree from
 * R.layout.item_album_preview and always hands it to bind. bind looks up the four children in
 * order and fails on the first one that is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.cylebex.enlighten.R;

public final class ItemAlbumPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView pvPreview;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextureView videoViewPreview;

  public ItemAlbumPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView pvPreview, @NonNull TextView tvNum, @NonNull ImageView videoPlay,
      @NonNull TextureView videoViewPreview) {
    this.rootView = rootView;
    this.pvPreview = pvPreview;
    this.tvNum = tvNum;
    this.videoPlay = videoPlay;
    this.videoViewPreview = videoViewPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent, while the add itself follows the caller's flag. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return, leaving id at the view that was missing. For
    // example, a layout lacking video_play throws naming video_play, even though pv_preview and
    // tv_num were found first.
    missingId: {
      id = R.id.pv_preview;
      PhotoView pvPreview = ViewBindings.findChildViewById(rootView, id);
      if (pvPreview == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_view_preview;
      TextureView videoViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPreview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new ItemAlbumPreviewBinding((ConstraintLayout) rootView, pvPreview, tvNum, videoPlay,
          videoViewPreview);
    }
    // The resource name of the failed id goes into the NullPointerException message in place of
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
