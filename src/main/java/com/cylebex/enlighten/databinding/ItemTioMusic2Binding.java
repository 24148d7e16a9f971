/*
 * Binds the item_tio_music_2 layout, exposing its cover ImageView, play ImageView and play
 * TextView with the ConstraintLayout root. Its IDs iv_album_cover, iv_play and tv_play are the
 * same R.id constants that ItemSongAlbumBinding looks up, but each class searches only the tree it
 * was given. bind checks the three children in order and stops at the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemTioMusic2Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvPlay;

  public ItemTioMusic2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbumCover, @NonNull ImageView ivPlay, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.ivAlbumCover = ivAlbumCover;
    this.ivPlay = ivPlay;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTioMusic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTioMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tio_music_2, parent, false);
    // addView is reached only when attachToParent is true, and then parent must be non-null. The
    // root is added with the layout params it got from inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTioMusic2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the type getRoot returns, and a root of another type
      // throws ClassCastException here.
      return new ItemTioMusic2Binding((ConstraintLayout) rootView, ivAlbumCover, ivPlay, tvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
