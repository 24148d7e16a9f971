/*
 * Wraps the item_tm_music_detail layout in a ViewBinding with one final field per view. The layout
 * has a ConstraintLayout root holding an ImageView, a Fresco SimpleDraweeView and two TextViews.
 * The inflate overloads create the tree from the layout resource and pass it to bind. bind
 * resolves the four children in a fixed order and fails on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ItemTmMusicDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView discFlag;

  @NonNull
  public final SimpleDraweeView sdvMusic;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvTag;

  public ItemTmMusicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView discFlag,
      @NonNull SimpleDraweeView sdvMusic, @NonNull TextView tvMusicName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.discFlag = discFlag;
    this.sdvMusic = sdvMusic;
    this.tvMusicName = tvMusicName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTmMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTmMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tm_music_detail, parent, false);
    // With attachToParent true, a null parent makes this addView call throw, so that combination
    // needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTmMusicDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup so that after a break it still holds the ID that was not found; for example, if
    // sdv_music is absent, id equals R.id.sdv_music when the message is built.
    missingId: {
      id = R.id.discFlag;
      ImageView discFlag = ViewBindings.findChildViewById(rootView, id);
      if (discFlag == null) {
        break missingId;
      }

      id = R.id.sdv_music;
      SimpleDraweeView sdvMusic = ViewBindings.findChildViewById(rootView, id);
      if (sdvMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type would
      // throw ClassCastException here rather than the missing-view error.
      return new ItemTmMusicDetailBinding((ConstraintLayout) rootView, discFlag, sdvMusic,
          tvMusicName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
