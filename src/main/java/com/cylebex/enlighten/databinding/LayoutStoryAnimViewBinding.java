/*
 * Resolves the views of layout_story_anim_view under a ConstraintLayout root: an album cover
 * image, a RecyclerView, a ShadowConstraintLayout and a title text. inflate builds the tree and
 * delegates to bind. bind looks up iv_album_cover, recyclerview, scl_cover and tv_title in that
 * order and returns a binding only when all four are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

/**
 * Every field is final and set once in the constructor; the fields are non-null only when the
 * instance is created by bind.
 */
public final class LayoutStoryAnimViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The field is typed as the app's ShadowConstraintLayout, so the view found under R.id.scl_cover
   * is used at that type.
   */
  @NonNull
  public final ShadowConstraintLayout sclCover;

  @NonNull
  public final TextView tvTitle;

  public LayoutStoryAnimViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbumCover, @NonNull RecyclerView recyclerview,
      @NonNull ShadowConstraintLayout sclCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAlbumCover = ivAlbumCover;
    this.recyclerview = recyclerview;
    this.sclCover = sclCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The explicit addView below attaches the root and
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_story_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryAnimViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding that lookup's ID. For example, if the cover and the
    // RecyclerView are found but scl_cover is missing, the error names scl_cover and tv_title is
    // skipped.
    missingId: {
      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scl_cover;
      ShadowConstraintLayout sclCover = ViewBindings.findChildViewById(rootView, id);
      if (sclCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new LayoutStoryAnimViewBinding((ConstraintLayout) rootView, ivAlbumCover, recyclerview,
          sclCover, tvTitle);
    }
    // The ID of the failed lookup is converted to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
