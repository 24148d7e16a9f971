/*
 * Binds the views of the list_local_video layout, a LinearLayout root with eight child views, to
 * typed fields. inflate builds the tree and hands it to bind. bind searches under the root for
 * each id in a fixed order and constructs the binding only when all eight are found. Otherwise it
 * throws with the resource name of the first id that was missing. Three fields use the app's own
 * view classes, so the layout must declare those exact types for bind to succeed.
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
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;

public final class ListLocalVideoBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as IconFontTextView even though its name starts with iv; the lookup result is assigned
   * with this type, so the view under iv_next must be of this class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final IconFontTextView ivNext;

  @NonNull
  public final View lineLocalVideo;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final SimpleDraweeView sdvAlbum;

  @NonNull
  public final BDTextView tvAlbumName;

  @NonNull
  public final ZhTextView tvCount;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoMoreData;

  /**
   * Assigns the given views without lookups or checks; bind is the usual way to get a filled
   * binding.
   */
  public ListLocalVideoBinding(@NonNull LinearLayout root, @NonNull IconFontTextView ivNext,
      @NonNull View lineLocalVideo, @NonNull LinearLayout llAlbum, @NonNull SimpleDraweeView sdvAlbum,
      @NonNull BDTextView tvAlbumName, @NonNull ZhTextView tvCount, @NonNull TextView tvLoading,
      @NonNull TextView tvNoMoreData) {
    this.root = root;
    this.ivNext = ivNext;
    this.lineLocalVideo = lineLocalVideo;
    this.llAlbum = llAlbum;
    this.sdvAlbum = sdvAlbum;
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
  public static ListLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root is left without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root, and false leaves attaching to the addView call
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLocalVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_next is checked first, so when it is absent id stays R.id.iv_next and none of the other
    // seven views is searched; likewise a missing ll_album stops the lookups after
    // line_local_video.
    missingId: {
      id = R.id.iv_next;
      IconFontTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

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

      // The root is cast only here, once all eight children were found.
      return new ListLocalVideoBinding((LinearLayout) rootView, ivNext, lineLocalVideo, llAlbum,
          sdvAlbum, tvAlbumName, tvCount, tvLoading, tvNoMoreData);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/iv_next, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
