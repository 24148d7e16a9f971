/*
 * Binds the activity_classic_music_collection layout: a LinearLayout root, an inner LinearLayout
 * and a NestInRecyclerView. inflate creates the view tree, optionally adds it to a parent, and
 * hands it to bind. bind finds ll_content, then rl_collection, and if either is missing throws
 * NullPointerException carrying its resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public final class ActivityClassicMusicCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestInRecyclerView rlCollection;

  public ActivityClassicMusicCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull NestInRecyclerView rlCollection) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rlCollection = rlCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassicMusicCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassicMusicCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_classic_music_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassicMusicCollectionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed ID and leads to the throw below. Reaching the return means
    // both views exist.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_collection;
      // The generic lookup casts to NestInRecyclerView at this assignment, so a view of another
      // class under this ID throws ClassCastException rather than the missing-ID error.
      NestInRecyclerView rlCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlCollection == null) {
        break missingId;
      }

      return new ActivityClassicMusicCollectionBinding((LinearLayout) rootView, llContent,
          rlCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
