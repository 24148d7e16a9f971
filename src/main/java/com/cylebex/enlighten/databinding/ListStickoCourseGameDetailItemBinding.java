/*
 * Binds the list_sticko_course_game_detail_item layout, giving typed access to its LinearLayout
 * root and four descendants: a LinearLayout, a plain View, a SimpleDraweeView and a TextView.
 * Inflate builds the tree and defers to bind, which resolves the four ids one after another. It
 * constructs the binding only when all four are present; otherwise it throws, naming the first
 * missing id.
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

public final class ListStickoCourseGameDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGame;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View musicLine;

  @NonNull
  public final SimpleDraweeView sdvMusic;

  @NonNull
  public final TextView tvVideoName;

  public ListStickoCourseGameDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGame, @NonNull View musicLine, @NonNull SimpleDraweeView sdvMusic,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.llGame = llGame;
    this.musicLine = musicLine;
    this.sdvMusic = sdvMusic;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStickoCourseGameDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStickoCourseGameDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_sticko_course_game_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStickoCourseGameDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_game;
      // findChildViewById searches beneath rootView rather than matching rootView itself, so these
      // ids must belong to descendants.
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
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

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ListStickoCourseGameDetailItemBinding((LinearLayout) rootView, llGame, musicLine,
          sdvMusic, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
