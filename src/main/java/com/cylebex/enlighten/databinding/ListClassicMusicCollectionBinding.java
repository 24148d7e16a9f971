/*
 * Binds the views of the list_classic_music_collection layout, a LinearLayout root with six child
 * views, to typed fields. inflate creates the tree and passes it to bind. bind finds each child by
 * id under the root and builds the binding only when every one is found; otherwise it throws,
 * naming the first id that was missing. The object keeps no state beyond the found references.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ListClassicMusicCollectionBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root view to that type.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llMusic;

  /**
   * Held as a plain View, so any view class under music_line is accepted.
   */
  @NonNull
  public final View musicLine;

  @NonNull
  public final SimpleDraweeView sdvMusic;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvNoMoreData;

  /**
   * Only assigns fields; no lookups or checks are made here.
   */
  public ListClassicMusicCollectionBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llMusic, @NonNull View musicLine, @NonNull SimpleDraweeView sdvMusic,
      @NonNull TextView tvLoading, @NonNull TextView tvMusicName, @NonNull TextView tvNoMoreData) {
    this.root = root;
    this.llMusic = llMusic;
    this.musicLine = musicLine;
    this.sdvMusic = sdvMusic;
    this.tvLoading = tvLoading;
    this.tvMusicName = tvMusicName;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListClassicMusicCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListClassicMusicCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and false leaves attaching to the addView
    // step below.
    View root = inflater.inflate(R.layout.list_classic_music_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListClassicMusicCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order decides only which id is reported: if both music_line and tv_loading are missing,
    // the search stops at music_line, so id holds R.id.music_line when the block is left.
    missingId: {
      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.music_line;
      View musicLine = ViewBindings.findChildViewById(rootView, id);
      if (musicLine == null) {
        break missingId;
      }

      id = R.id.sdv_music;
      SimpleDraweeView sdvMusic = ViewBindings.findChildViewById(rootView, id);
      if (sdvMusic == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found.
      return new ListClassicMusicCollectionBinding((LinearLayout) rootView, llMusic, musicLine,
          sdvMusic, tvLoading, tvMusicName, tvNoMoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, for example one ending in id/tv_loading, rather
    // than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
