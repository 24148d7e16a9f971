/*
 * Wraps the album list with detail layout so callers reach its views through typed fields instead
 * of repeated ID lookups. Both inflate overloads inflate the layout resource and pass the root to
 * bind. bind looks up every child by ID in a fixed order and stops at the first one that is
 * absent, throwing an error. Otherwise it builds the instance through the constructor, and getRoot
 * then returns the top-level ConstraintLayout that callers place on screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

/**
 * Typed handles to the fifteen views of layout_cylebex_album_list_with_detail, root included. All of
 * them are required and none are optional.
 */
public final class LayoutCylebexAlbumListWithDetailBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view the layout XML
   * lists for it rather than to one widget.
   */
  @NonNull
  public final Group groupWithAlbumDetail;

  @NonNull
  public final IconFontTextView iftvMoreArrow;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivBackGradient;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvMusic1;

  @NonNull
  public final ShadowConstraintLayout sclAlbumCover;

  @NonNull
  public final ShadowConstraintLayout sclCover;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTopBlank;

  /**
   * Stores the references without checking them. Only bind guarantees that each one was found, so
   * code that builds an instance directly must supply real views itself.
   */
  public LayoutCylebexAlbumListWithDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group groupWithAlbumDetail,
      @NonNull IconFontTextView iftvMoreArrow, @NonNull ImageView ivAlbumCover,
      @NonNull ImageView ivBackGradient, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView rvMusic1, @NonNull ShadowConstraintLayout sclAlbumCover,
      @NonNull ShadowConstraintLayout sclCover, @NonNull TextView tvLabel, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull View vTop, @NonNull View vTopBlank) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.groupWithAlbumDetail = groupWithAlbumDetail;
    this.iftvMoreArrow = iftvMoreArrow;
    this.ivAlbumCover = ivAlbumCover;
    this.ivBackGradient = ivBackGradient;
    this.recyclerview = recyclerview;
    this.rvMusic1 = rvMusic1;
    this.sclAlbumCover = sclAlbumCover;
    this.sclCover = sclCover;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.vTopBlank = vTopBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCylebexAlbumListWithDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCylebexAlbumListWithDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done separately below. This way bind receives the layout root rather than the parent, which
    // is what inflate returns when it attaches. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_cylebex_album_list_with_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCylebexAlbumListWithDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, so reaching
    // the return inside it means every view was found.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent, and that null is the only failure checked here.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_with_album_detail;
      Group groupWithAlbumDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupWithAlbumDetail == null) {
        break missingId;
      }

      id = R.id.iftv_more_arrow;
      IconFontTextView iftvMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (iftvMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.iv_back_gradient;
      ImageView ivBackGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGradient == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rv_music_1;
      RecyclerView rvMusic1 = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic1 == null) {
        break missingId;
      }

      id = R.id.scl_album_cover;
      ShadowConstraintLayout sclAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (sclAlbumCover == null) {
        break missingId;
      }

      id = R.id.scl_cover;
      ShadowConstraintLayout sclCover = ViewBindings.findChildViewById(rootView, id);
      if (sclCover == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_top_blank;
      View vTopBlank = ViewBindings.findChildViewById(rootView, id);
      if (vTopBlank == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level element is not a ConstraintLayout.
      return new LayoutCylebexAlbumListWithDetailBinding((ConstraintLayout) rootView, clContent,
          groupWithAlbumDetail, iftvMoreArrow, ivAlbumCover, ivBackGradient, recyclerview,
          rvMusic1, sclAlbumCover, sclCover, tvLabel, tvMore, tvTitle, vTop, vTopBlank);
    }
    // id still holds the ID of the first lookup that failed, because lookups run in the order
    // above and break at the first null. For example, if every earlier view is found but tv_label
    // is absent, the message ends with a name of the form package:id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
