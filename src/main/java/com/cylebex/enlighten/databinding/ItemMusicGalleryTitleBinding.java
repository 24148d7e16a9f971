/*
 * Binds the item_music_gallery_title layout, which is a single TextView. bind wraps that root
 * directly, so after bind, root and titleTxt name the same view and no child lookup can fail.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemMusicGalleryTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView titleTxt;

  public ItemMusicGalleryTitleBinding(@NonNull TextView root, @NonNull TextView titleTxt) {
    this.root = root;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMusicGalleryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicGalleryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_gallery_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicGalleryTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root, and it throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView titleTxt = (TextView) rootView;

    return new ItemMusicGalleryTitleBinding((TextView) rootView, titleTxt);
  }
}
