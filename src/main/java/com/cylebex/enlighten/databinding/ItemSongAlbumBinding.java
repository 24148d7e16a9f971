/*
 * Holds the five child views of the item_song_album layout with its ConstraintLayout root, found
 * once so callers reach them as fields. Control runs from inflate to bind to the constructor, and
 * bind looks the views up in a fixed order, stopping at the first one that is absent. albumName is
 * typed as MTextView, so the layout must use that class or a subclass there, or the cast in bind
 * fails.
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
import com.cylebex.enlighten.view.MTextView;

public final class ItemSongAlbumBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MTextView albumName;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlay;

  public ItemSongAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTextView albumName, @NonNull ImageView ivAlbumCover, @NonNull ImageView ivPlay,
      @NonNull TextView tvLabel, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.ivAlbumCover = ivAlbumCover;
    this.ivPlay = ivPlay;
    this.tvLabel = tvLabel;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container, and the caller must
    // attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_song_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the throw below. The return runs
    // only when all five views are found, so a binding made here never holds a null field. With
    // only tv_label missing, id is R.id.tv_label at the break and the message names it.
    missingId: {
      id = R.id.album_name;
      MTextView albumName = (MTextView) ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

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

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      return new ItemSongAlbumBinding((ConstraintLayout) rootView, albumName, ivAlbumCover, ivPlay,
          tvLabel, tvPlay);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
