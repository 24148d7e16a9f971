/*
 * Gives typed access to the item_white_noisy layout: a ConstraintLayout root containing a text
 * view for the album name, a cover image and a lock image. Construction goes through inflate,
 * which builds the tree from the layout resource, then through bind. bind looks the three children
 * up in order and throws on the first one missing.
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

public final class ItemWhiteNoisyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivLock;

  public ItemWhiteNoisyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView albumName,
      @NonNull ImageView ivAlbumCover, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.ivAlbumCover = ivAlbumCover;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteNoisyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteNoisyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_white_noisy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteNoisyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run album_name, iv_album_cover, iv_lock. If several are absent, only the first of
      // these is reported; for example, missing cover and lock yields an error naming
      // iv_album_cover.
      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      return new ItemWhiteNoisyBinding((ConstraintLayout) rootView, albumName, ivAlbumCover,
          ivLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, since every field is
    // declared @NonNull and a partial binding is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
