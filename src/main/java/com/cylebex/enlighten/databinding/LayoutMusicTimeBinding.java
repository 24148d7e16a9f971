/*
 * Binds the tree inflated from R.layout.layout_music_time, whose ConstraintLayout root holds a
 * ShadowConstraintLayout, an ImageView and a RecyclerView. inflate creates the tree and forwards
 * it to bind, which checks the three ids in order and constructs the binding only if all exist.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class LayoutMusicTimeBinding implements ViewBinding {
  /**
   * getRoot returns this field with the ConstraintLayout type, so the root must be a
   * ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout clViewAll;

  @NonNull
  public final ImageView ivMusicTimeLabel;

  @NonNull
  public final RecyclerView rvMusicTime;

  public LayoutMusicTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowConstraintLayout clViewAll, @NonNull ImageView ivMusicTimeLabel,
      @NonNull RecyclerView rvMusicTime) {
    this.rootView = rootView;
    this.clViewAll = clViewAll;
    this.ivMusicTimeLabel = ivMusicTimeLabel;
    this.rvMusicTime = rvMusicTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The tree is attached on the next line when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_music_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_view_all;
      ShadowConstraintLayout clViewAll = ViewBindings.findChildViewById(rootView, id);
      if (clViewAll == null) {
        break missingId;
      }

      id = R.id.iv_music_time_label;
      ImageView ivMusicTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTimeLabel == null) {
        break missingId;
      }

      id = R.id.rv_music_time;
      // Declared as RecyclerView, so any RecyclerView subclass with this id is accepted.
      RecyclerView rvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicTime == null) {
        break missingId;
      }

      return new LayoutMusicTimeBinding((ConstraintLayout) rootView, clViewAll, ivMusicTimeLabel,
          rvMusicTime);
    }
    // Reached only through a break, with id holding the first id not found. For example, it holds
    // R.id.iv_music_time_label when cl_view_all exists but the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
