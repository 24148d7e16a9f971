/*
 * Binds the music centerweek layout, giving callers the icon, the list, the title, the subtitle
 * and the "more" label with its arrow as typed fields. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind looks up each child by ID in a fixed order and either
 * builds the binding through the constructor or throws an error for the first view it cannot find.
 * getRoot returns the top-level ConstraintLayout to be placed on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

/**
 * Typed handles to the views of layout_cylebex_music_centerweek. All six child views are required.
 */
public final class LayoutCylebexMusicCenterweekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Declared as ZhTextView rather than TextView, so the view with ID tv_more must be that class or
   * a subclass of it, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZhTextView tvMore;

  @NonNull
  public final IconFontTextView tvMoreArrow;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public LayoutCylebexMusicCenterweekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerview, @NonNull ZhTextView tvMore,
      @NonNull IconFontTextView tvMoreArrow, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.recyclerview = recyclerview;
    this.tvMore = tvMore;
    this.tvMoreArrow = tvMoreArrow;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCylebexMusicCenterweekBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCylebexMusicCenterweekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cylebex_music_centerweek, parent, false);
    // When attachToParent is true, parent must not be null. The view is added here rather than by
    // the inflater so that bind receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCylebexMusicCenterweekBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ZhTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_arrow;
      // Typed lookup as with tvMore: a view with this ID of an unrelated class makes the
      // assignment throw ClassCastException.
      IconFontTextView tvMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArrow == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCylebexMusicCenterweekBinding((ConstraintLayout) rootView, ivIcon, recyclerview,
          tvMore, tvMoreArrow, tvSubtitle, tvTitle);
    }
    // Only the first absent ID is reported, since id holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
