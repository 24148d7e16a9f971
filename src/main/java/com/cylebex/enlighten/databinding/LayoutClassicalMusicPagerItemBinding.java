/*
 * Binds layout_classical_music_pager_item, a RelativeLayout root holding an IconFontTextView, a
 * SimpleDraweeView, an MDTextView, a TextView and a ZhTextView. inflate builds the tree and calls
 * bind. bind fetches those five children with their concrete types and returns the binding only
 * when all are present; otherwise it throws with the first missing ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public final class LayoutClassicalMusicPagerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iftShare;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final MDTextView tvEnTitle;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final ZhTextView tvTitle;

  public LayoutClassicalMusicPagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iftShare, @NonNull SimpleDraweeView sdvIcon,
      @NonNull MDTextView tvEnTitle, @NonNull TextView tvLearn, @NonNull ZhTextView tvTitle) {
    this.rootView = rootView;
    this.iftShare = iftShare;
    this.sdvIcon = sdvIcon;
    this.tvEnTitle = tvEnTitle;
    this.tvLearn = tvLearn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassicalMusicPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicalMusicPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Adding the root to it is done explicitly
    // below, so the same path serves both attached and unattached roots.
    View root = inflater.inflate(R.layout.layout_classical_music_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassicalMusicPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Check order is ift_share, sdv_icon, tv_en_title, tv_learn, tv_title; the first null breaks
    // out with id left at that resource.
    missingId: {
      id = R.id.ift_share;
      IconFontTextView iftShare = ViewBindings.findChildViewById(rootView, id);
      if (iftShare == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_en_title;
      // The assignment target fixes the expected class, so a view with this ID that is not an
      // MDTextView causes a ClassCastException here instead of the missing-view error.
      MDTextView tvEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnTitle == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutClassicalMusicPagerItemBinding((RelativeLayout) rootView, iftShare, sdvIcon,
          tvEnTitle, tvLearn, tvTitle);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.cylebex.enlighten:id/tv_learn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so a
    // caller sees an NPE from bind rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
