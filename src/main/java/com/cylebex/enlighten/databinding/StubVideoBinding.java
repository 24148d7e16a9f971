/*
 * Holds typed references to the views of the stub_video layout, so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which builds the layout and hands its
 * root to bind, or from bind called directly on a view inflated elsewhere. bind looks up each
 * required child by id in a fixed order and stops at the first one it cannot find, naming that id
 * in a NullPointerException. The root also serves as videoCl, so those two fields point at the
 * same ConstraintLayout.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class StubVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImgVideo;

  @NonNull
  public final IconFontTextView playIcon;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final IconFontTextView videoLock;

  public StubVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImgVideo,
      @NonNull IconFontTextView playIcon, @NonNull ConstraintLayout videoCl,
      @NonNull IconFontTextView videoLock) {
    this.rootView = rootView;
    this.coverImgVideo = coverImgVideo;
    this.playIcon = playIcon;
    this.videoCl = videoCl;
    this.videoLock = videoLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent. The parent is still
    // passed so the root can get layout params from it, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.stub_video, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubVideoBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the code after the block can name the lookup that failed. For
    // example, if playIcon is absent, id holds R.id.playIcon when the break runs.
    int id;
    missingId: {
      id = R.id.coverImgVideo;
      ImageView coverImgVideo = ViewBindings.findChildViewById(rootView, id);
      if (coverImgVideo == null) {
        break missingId;
      }

      id = R.id.playIcon;
      IconFontTextView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast and reused. A root that is not a
      // ConstraintLayout fails with a ClassCastException, not the missing-id message.
      ConstraintLayout videoCl = (ConstraintLayout) rootView;

      id = R.id.videoLock;
      IconFontTextView videoLock = ViewBindings.findChildViewById(rootView, id);
      if (videoLock == null) {
        break missingId;
      }

      return new StubVideoBinding((ConstraintLayout) rootView, coverImgVideo, playIcon, videoCl,
          videoLock);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
