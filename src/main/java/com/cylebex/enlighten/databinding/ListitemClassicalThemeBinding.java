/*
 * Wraps the listitem_classical_theme layout in typed references; its root FrameLayout also serves
 * as flItem. inflate builds the tree and passes it to bind. bind resolves five descendants by id
 * in a fixed order and stops at the first one absent, with a NullPointerException naming it. The
 * resulting instance only holds the views for callers to read.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ListitemClassicalThemeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final SimpleDraweeView sdvClassical;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final View vCover;

  public ListitemClassicalThemeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull RelativeLayout rlCover, @NonNull RelativeLayout rlLock,
      @NonNull SimpleDraweeView sdvClassical, @NonNull TextView tvThemeName,
      @NonNull View vCover) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.rlCover = rlCover;
    this.rlLock = rlLock;
    this.sdvClassical = sdvClassical;
    this.tvThemeName = tvThemeName;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemClassicalThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemClassicalThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; the root is added to the parent
    // next, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.listitem_classical_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListitemClassicalThemeBinding.bind(root);
  }

  @NonNull
  public static ListitemClassicalThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flItem is the root itself rather than a child lookup, so it has no null check; this cast
      // runs before any id is searched, so a root that is not a FrameLayout fails first with
      // ClassCastException.
      FrameLayout flItem = (FrameLayout) rootView;

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_lock;
      RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.sdv_classical;
      SimpleDraweeView sdvClassical = ViewBindings.findChildViewById(rootView, id);
      if (sdvClassical == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // rootView and flItem receive the same object, so both fields refer to one view.
      return new ListitemClassicalThemeBinding((FrameLayout) rootView, flItem, rlCover, rlLock,
          sdvClassical, tvThemeName, vCover);
    }
    // The label above and this String share the name missingId; Java keeps labels apart from
    // variables, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
