/*
 * Binds the views of the list_classic_music_video_collection layout, a LinearLayout root with six
 * child views, to typed fields. inflate builds the tree and always finishes through bind. bind
 * searches under the root for each id in turn and constructs the binding only after every search
 * succeeds. When one fails, it throws with the resource name of that id. Apart from these view
 * references, the class holds no state.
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

public final class ListClassicMusicVideoCollectionBinding implements ViewBinding {
  /**
   * bind requires the root view to be a LinearLayout and casts it to that type.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up as a plain View, so whatever view class sits under line_local_video is accepted.
   */
  @NonNull
  public final View lineLocalVideo;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final SimpleDraweeView sdvAlbum;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoMoreData;

  /**
   * Stores references only; callers using it directly are responsible for passing views of one
   * tree.
   */
  public ListClassicMusicVideoCollectionBinding(@NonNull LinearLayout root,
      @NonNull View lineLocalVideo, @NonNull LinearLayout llAlbum, @NonNull SimpleDraweeView sdvAlbum,
      @NonNull TextView tvAlbumName, @NonNull TextView tvLoading, @NonNull TextView tvNoMoreData) {
    this.root = root;
    this.lineLocalVideo = lineLocalVideo;
    this.llAlbum = llAlbum;
    this.sdvAlbum = sdvAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvLoading = tvLoading;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListClassicMusicVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListClassicMusicVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching is left to the addView call
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_classic_music_video_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListClassicMusicVideoCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // line_local_video is searched first; if it is absent, id stays R.id.line_local_video and the
    // other five lookups are skipped.
    missingId: {
      id = R.id.line_local_video;
      View lineLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineLocalVideo == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.sdv_album;
      SimpleDraweeView sdvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (sdvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // All six lookups succeeded by this point.
      return new ListClassicMusicVideoCollectionBinding((LinearLayout) rootView, lineLocalVideo,
          llAlbum, sdvAlbum, tvAlbumName, tvLoading, tvNoMoreData);
    }
    // The id is turned into its package:id/entry name, such as one ending in id/ll_album, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
