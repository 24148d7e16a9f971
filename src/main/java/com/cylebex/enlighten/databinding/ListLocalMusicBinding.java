/*
 * Binds the views of the list_local_music layout, a LinearLayout root with seven child views, to
 * typed fields. inflate creates the tree and passes it to bind. bind looks each child up by id
 * below the root, in a fixed order, and calls the constructor only when all seven are present.
 * Otherwise it throws, naming the first missing id. Two of the fields use the app's own text view
 * classes, so the layout must declare those exact types.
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
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;

public final class ListLocalMusicBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View lineLocalMusic;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final SimpleDraweeView sdvMusic;

  /**
   * Typed as the app's BDTextView; the lookup result is assigned with this type, so a view of
   * another class under tv_album_name makes bind throw ClassCastException.
   */
  @NonNull
  public final BDTextView tvAlbumName;

  /**
   * Typed as ZhTextView; the same type rule applies to the view under tv_count.
   */
  @NonNull
  public final ZhTextView tvCount;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoMoreData;

  /**
   * Only assigns fields; it does no lookups and no checks.
   */
  public ListLocalMusicBinding(@NonNull LinearLayout root, @NonNull View lineLocalMusic,
      @NonNull LinearLayout llMusic, @NonNull SimpleDraweeView sdvMusic,
      @NonNull BDTextView tvAlbumName, @NonNull ZhTextView tvCount, @NonNull TextView tvLoading,
      @NonNull TextView tvNoMoreData) {
    this.root = root;
    this.lineLocalMusic = lineLocalMusic;
    this.llMusic = llMusic;
    this.sdvMusic = sdvMusic;
    this.tvAlbumName = tvAlbumName;
    this.tvCount = tvCount;
    this.tvLoading = tvLoading;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; attaching waits for the addView
    // call below.
    View root = inflater.inflate(R.layout.list_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLocalMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null; if tv_album_name is missing, id holds R.id.tv_album_name
    // when the block is left, and tv_count, tv_loading and tv_no_more_data are not searched.
    missingId: {
      id = R.id.line_local_music;
      View lineLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (lineLocalMusic == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.sdv_music;
      SimpleDraweeView sdvMusic = ViewBindings.findChildViewById(rootView, id);
      if (sdvMusic == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      BDTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ZhTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // Reached only after all seven lookups found a view.
      return new ListLocalMusicBinding((LinearLayout) rootView, lineLocalMusic, llMusic, sdvMusic,
          tvAlbumName, tvCount, tvLoading, tvNoMoreData);
    }
    // The message uses the resource name of the form package:id/entry, for example one ending in
    // id/tv_count, so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
