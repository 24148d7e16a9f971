/*
 * Gives typed access to the activity_album_picker layout: a ConstraintLayout root with a title
 * bar, a RecyclerView, and two text views for a folder name and a next action. bind resolves
 * rl_title, rv_album, tv_folder_name and tv_next in that order. The first one absent ends the
 * search and its resource name goes into the thrown exception; otherwise all four go to the
 * constructor with the cast root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityAlbumPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvNext;

  public ActivityAlbumPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvAlbum,
      @NonNull TextView tvFolderName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvAlbum = rvAlbum;
    this.tvFolderName = tvFolderName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView so it can be optional; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_album_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPickerBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error message.
    int id;
    // If rl_title is found but rv_album is absent, id equals R.id.rv_album at the break,
    // tv_folder_name and tv_next are never searched, and the message names rv_album.
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children are found.
      return new ActivityAlbumPickerBinding((ConstraintLayout) rootView, rlTitle, rvAlbum,
          tvFolderName, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
