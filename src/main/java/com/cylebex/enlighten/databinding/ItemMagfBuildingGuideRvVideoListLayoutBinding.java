/*
 * Binds the item_magf_building_guide_rv_video_list_layout layout: a LinearLayout root with a
 * play-icon IconFontTextView, a Fresco SimpleDraweeView cover and a name TextView. bind searches
 * for three ids, iftv_icon_play, sdv_magf_video_cover and tv_video_name, and throws
 * NullPointerException for the first one missing. The root itself also serves as the content
 * layout. Both inflate overloads build the view and pass it to bind.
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
import com.cylebex.enlighten.R;

public final class ItemMagfBuildingGuideRvVideoListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView iftvIconPlay;

  /**
   * This field is not looked up by id; bind sets it to the root itself, so when bind builds the
   * binding, llContent and rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SimpleDraweeView sdvMagfVideoCover;

  @NonNull
  public final TextView tvVideoName;

  public ItemMagfBuildingGuideRvVideoListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView iftvIconPlay, @NonNull LinearLayout llContent,
      @NonNull SimpleDraweeView sdvMagfVideoCover, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.iftvIconPlay = iftvIconPlay;
    this.llContent = llContent;
    this.sdvMagfVideoCover = sdvMagfVideoCover;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagfBuildingGuideRvVideoListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagfBuildingGuideRvVideoListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the item view with layout params that
    // match the parent, and bind then treats that view as the root.
    View root = inflater.inflate(R.layout.item_magf_building_guide_rv_video_list_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagfBuildingGuideRvVideoListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iftv_icon_play;
      IconFontTextView iftvIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iftvIconPlay == null) {
        break missingId;
      }

      // The content layout is the root element, so it is taken by cast rather than by search and
      // cannot be missing. A non-LinearLayout root throws ClassCastException here. id is not
      // updated because this step never breaks to the throw.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.sdv_magf_video_cover;
      SimpleDraweeView sdvMagfVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvMagfVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The rootView and llContent arguments are the same object, so the two fields end up
      // aliased.
      return new ItemMagfBuildingGuideRvVideoListLayoutBinding((LinearLayout) rootView, iftvIconPlay,
          llContent, sdvMagfVideoCover, tvVideoName);
    }
    // id names the lookup that returned null; for example, the message ends in
    // id/sdv_magf_video_cover when the play icon was found but the cover was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
