/*
 * Binds the views of the page_music_gallery_say_hello layout to typed final fields, so callers
 * reach them without doing their own lookups. Both inflate overloads end in bind. bind looks up
 * every required child by id and stops at the first one it cannot find, throwing with that id's
 * resource name. If all are found, it builds the binding around the root, which must be a
 * ConstraintLayout. An instance holds only these view references, and none of them changes after
 * construction.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class PageMusicGallerySayHelloBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; bind casts the view it is given to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView arrow;

  @NonNull
  public final ConstraintLayout clSayHello;

  @NonNull
  public final ImageView helloImg;

  @NonNull
  public final TextView helloTitle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView moreTxt;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final View vBlank;

  public PageMusicGallerySayHelloBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView arrow, @NonNull ConstraintLayout clSayHello,
      @NonNull ImageView helloImg, @NonNull TextView helloTitle, @NonNull ImageView ivPlay,
      @NonNull TextView moreTxt, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItem3, @NonNull TextView tvPlay, @NonNull View vBlank) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clSayHello = clSayHello;
    this.helloImg = helloImg;
    this.helloTitle = helloTitle;
    this.ivPlay = ivPlay;
    this.moreTxt = moreTxt;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvPlay = tvPlay;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMusicGallerySayHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMusicGallerySayHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // is false here, so the inflater returns this layout's own root rather than the parent, and
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.page_music_gallery_say_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMusicGallerySayHelloBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path after it. id always
    // holds the id tried last, so the message names the first missing view in lookup order. For
    // example, if arrow is found but cl_say_hello is not, id equals R.id.cl_say_hello when the
    // block is left, and the later lookups never run.
    missingId: {
      id = R.id.arrow;
      IconFontTextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cl_say_hello;
      ConstraintLayout clSayHello = ViewBindings.findChildViewById(rootView, id);
      if (clSayHello == null) {
        break missingId;
      }

      id = R.id.helloImg;
      ImageView helloImg = ViewBindings.findChildViewById(rootView, id);
      if (helloImg == null) {
        break missingId;
      }

      id = R.id.helloTitle;
      TextView helloTitle = ViewBindings.findChildViewById(rootView, id);
      if (helloTitle == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.moreTxt;
      TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PageMusicGallerySayHelloBinding((ConstraintLayout) rootView, arrow, clSayHello,
          helloImg, helloTitle, ivPlay, moreTxt, tvItem1, tvItem2, tvItem3, tvPlay, vBlank);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message is
    // readable. The NullPointerException then reports a layout that lacks a view this binding
    // requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
