/*
 * Binds the item_pc_home_entry layout: its ConstraintLayout root plus four children are resolved
 * once and kept in final public fields. inflate creates the view tree and hands it to bind. bind
 * checks the children in declaration order and fails fast on the first one that is absent, so a
 * built instance never holds a null child.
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

import com.cylebex.enlighten.R;

public final class ItemPcHomeEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBlank;

  public ItemPcHomeEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImg,
      @NonNull ImageView ivBackTop, @NonNull TextView tvTitle, @NonNull View vBlank) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.ivBackTop = ivBackTop;
    this.tvTitle = tvTitle;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPcHomeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPcHomeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView below so the returned
    // root is the item itself and not the parent. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_pc_home_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPcHomeEntryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and goes straight to the
    // exception. Whatever id was assigned last is the one reported.
    missingId: {
      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // Only runs after coverImg, iv_back_top, tv_title and v_blank were all found. A root of any
      // other type than ConstraintLayout fails here with ClassCastException.
      return new ItemPcHomeEntryBinding((ConstraintLayout) rootView, coverImg, ivBackTop, tvTitle,
          vBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
