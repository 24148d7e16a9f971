/*
 * Inflates or wraps the item_parents_class layout and holds its root ConstraintLayout with five
 * typed child views. Either inflate overload hands the new root to bind. bind looks up itv_praise,
 * iv_cover, iv_lock, tv_tag_new and tv_total_praise in that order and throws naming the first one
 * absent.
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

public final class ItemParentsClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as IconFontTextView, so bind fails with ClassCastException if the layout puts a
   * different view type under itv_praise.
   */
  @NonNull
  public final IconFontTextView itvPraise;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvTagNew;

  @NonNull
  public final TextView tvTotalPraise;

  public ItemParentsClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvPraise, @NonNull ImageView ivCover, @NonNull ImageView ivLock,
      @NonNull TextView tvTagNew, @NonNull TextView tvTotalPraise) {
    this.rootView = rootView;
    this.itvPraise = itvPraise;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.tvTagNew = tvTagNew;
    this.tvTotalPraise = tvTotalPraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentsClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root have no container to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentsClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The flag is honoured by the addView below, so
    // the returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_parents_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentsClassBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    // The first miss wins. If itv_praise and iv_cover exist but iv_lock does not, id stays
    // R.id.iv_lock and control jumps to the throw below. The lookups for tv_tag_new and
    // tv_total_praise never run.
    missingId: {
      id = R.id.itv_praise;
      IconFontTextView itvPraise = ViewBindings.findChildViewById(rootView, id);
      if (itvPraise == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_tag_new;
      TextView tvTagNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNew == null) {
        break missingId;
      }

      id = R.id.tv_total_praise;
      TextView tvTotalPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPraise == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemParentsClassBinding((ConstraintLayout) rootView, itvPraise, ivCover, ivLock,
          tvTagNew, tvTotalPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
