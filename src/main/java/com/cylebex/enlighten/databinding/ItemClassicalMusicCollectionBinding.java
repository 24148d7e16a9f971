/*
 * Holds typed references to the views of the item_classical_music_collection layout: a FrameLayout
 * root and one SimpleDraweeView child. Both inflate overloads lead to bind, which looks up the
 * child by id and throws if it is absent, so every instance has both fields set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ItemClassicalMusicCollectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdCollectionThemeBg;

  public ItemClassicalMusicCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdCollectionThemeBg) {
    this.rootView = rootView;
    this.sdCollectionThemeBg = sdCollectionThemeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicalMusicCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicalMusicCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends LayoutParams and inflate returns the layout
    // root itself rather than the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_classical_music_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicalMusicCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sd_collection_theme_bg;
      SimpleDraweeView sdCollectionThemeBg = ViewBindings.findChildViewById(rootView, id);
      // A missing child leaves the labelled block with id still set, so the exception below can
      // name it.
      if (sdCollectionThemeBg == null) {
        break missingId;
      }

      return new ItemClassicalMusicCollectionBinding((FrameLayout) rootView, sdCollectionThemeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
