/*
 * Holds typed references to the root LinearLayout and four child views of the activity_local_music
 * layout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child by ID in a fixed order and either builds the binding or throws on the first ID it cannot
 * find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public final class ActivityLocalMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivPlayWhole;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ZhXiTextView tvMusicCount;

  @NonNull
  public final HeaderScrollView viewHover;

  public ActivityLocalMusicBinding(@NonNull LinearLayout root, @NonNull ImageView ivPlayWhole,
      @NonNull LinearLayout llContent, @NonNull ZhXiTextView tvMusicCount,
      @NonNull HeaderScrollView viewHover) {
    this.root = root;
    this.ivPlayWhole = ivPlayWhole;
    this.llContent = llContent;
    this.tvMusicCount = tvMusicCount;
    this.viewHover = viewHover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The addView below
    // does any attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the absent view. For example, if
    // iv_play_whole is found but ll_content is not, the message reports ll_content and the later
    // IDs are never checked.
    int id;
    missingId: {
      id = R.id.iv_play_whole;
      ImageView ivPlayWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWhole == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      ZhXiTextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.view_hover;
      HeaderScrollView viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ActivityLocalMusicBinding((LinearLayout) rootView, ivPlayWhole, llContent,
          tvMusicCount, viewHover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
