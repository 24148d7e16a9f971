/*
 * Holds typed references to every view in layout_theme_share that callers need, so they can be
 * read without repeated lookups. Both inflate overloads create the layout detached, attach it to a
 * parent only on request, then pass the root to bind. Bind finds each of the ten child views by id
 * in a fixed order and builds the binding only when all are present. A missing view stops binding
 * with an exception that names its id.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.JustifyTextView;

public final class LayoutThemeShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final JustifyTextView tvThemeSubtitle;

  @NonNull
  public final TextView tvThemeTitle;

  /**
   * Stores the views as given, without checks. Bind is the route that checks every argument is
   * non-null and comes from the same inflated tree.
   */
  public LayoutThemeShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContent, @NonNull ImageView sdvAvatar,
      @NonNull TextView tvArtist, @NonNull TextView tvDesc, @NonNull TextView tvTag,
      @NonNull TextView tvThemeName, @NonNull JustifyTextView tvThemeSubtitle,
      @NonNull TextView tvThemeTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.sdvAvatar = sdvAvatar;
    this.tvArtist = tvArtist;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvThemeName = tvThemeName;
    this.tvThemeSubtitle = tvThemeSubtitle;
    this.tvThemeTitle = tvThemeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false, so the returned View is the layout's own root
    // rather than the parent. A non-null parent still supplies layout params for it. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_theme_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break out of this labeled block leaves id
    // holding the first view not found. Later lookups are skipped once one misses.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tv_theme_subtitle;
      JustifyTextView tvThemeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutThemeShareBinding((RelativeLayout) rootView, ivBg, ivIcon, llContent,
          sdvAvatar, tvArtist, tvDesc, tvTag, tvThemeName, tvThemeSubtitle, tvThemeTitle);
    }
    // Only reached through a break. For example, if iv_bg is found but iv_icon is not, id is
    // R.id.iv_icon and getResourceName gives its full package:id/iv_icon form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
