/*
 * Holds typed references to the views of the listitem_book layout. inflate builds the tree from
 * R.layout.listitem_book, adds it to a parent only when asked, and hands the root to bind. bind
 * looks up twelve descendants by id and builds an instance around them and the root LinearLayout.
 * If any of them is absent, bind throws a NullPointerException naming the first one missing in
 * lookup order. Callers read the views through the public final fields or getRoot.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ListitemBookBinding implements ViewBinding {
  /**
   * rootView is the top LinearLayout of the inflated tree and is what getRoot returns; every other
   * field is a view found beneath it by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final RelativeLayout rlBook;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlPunch;

  @NonNull
  public final SimpleDraweeView sdvBook;

  @NonNull
  public final SimpleDraweeView sdvVideoCover;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vColor;

  @NonNull
  public final View vCover;

  /**
   * Stores the views exactly as given, without checks; bind calls this only after every lookup has
   * returned a non-null view.
   */
  public ListitemBookBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flItem,
      @NonNull RelativeLayout rlBook, @NonNull RelativeLayout rlCover,
      @NonNull RelativeLayout rlLock, @NonNull RelativeLayout rlPunch,
      @NonNull SimpleDraweeView sdvBook, @NonNull SimpleDraweeView sdvVideoCover,
      @NonNull TextView tvDay, @NonNull TextView tvThemeName, @NonNull View vBlank,
      @NonNull View vColor, @NonNull View vCover) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.rlBook = rlBook;
    this.rlCover = rlCover;
    this.rlLock = rlLock;
    this.rlPunch = rlPunch;
    this.sdvBook = sdvBook;
    this.sdvVideoCover = sdvVideoCover;
    this.tvDay = tvDay;
    this.tvThemeName = tvThemeName;
    this.vBlank = vBlank;
    this.vColor = vColor;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the add happens below only if requested; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.listitem_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListitemBookBinding.bind(root);
  }

  @NonNull
  public static ListitemBookBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after any break, it still holds the id that was
    // not found.
    int id;
    // Lookups run in the listed order and stop at the first miss: if fl_item and rl_book are found
    // but rl_cover is not, id is R.id.rl_cover at the break, rl_lock through v_cover are never
    // searched, and rl_cover is the name reported.
    missingId: {
      id = R.id.fl_item;
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.rl_book;
      RelativeLayout rlBook = ViewBindings.findChildViewById(rootView, id);
      if (rlBook == null) {
        break missingId;
      }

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

      id = R.id.rl_punch;
      RelativeLayout rlPunch = ViewBindings.findChildViewById(rootView, id);
      if (rlPunch == null) {
        break missingId;
      }

      id = R.id.sdv_book;
      SimpleDraweeView sdvBook = ViewBindings.findChildViewById(rootView, id);
      if (sdvBook == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      SimpleDraweeView sdvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_color;
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twelve lookups succeed, and throws
      // ClassCastException if rootView is some other type.
      return new ListitemBookBinding((LinearLayout) rootView, flItem, rlBook, rlCover, rlLock,
          rlPunch, sdvBook, sdvVideoCover, tvDay, tvThemeName, vBlank, vColor, vCover);
    }
    // Reached only through a break. The message carries the resource name, such as
    // com.cylebex.enlighten:id/fl_item, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
