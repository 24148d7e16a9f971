/*
 * Gives typed access to the item_buyer_show_pic layout: a ConstraintLayout root, an ImageView img
 * and an IconFontTextView playIcon. inflate creates the view tree and then runs bind, while bind
 * alone wraps a tree inflated elsewhere. bind searches for img and then playIcon and throws on the
 * first one absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemBuyerShowPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final IconFontTextView playIcon;

  public ItemBuyerShowPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull IconFontTextView playIcon) {
    this.rootView = rootView;
    this.img = img;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyerShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyerShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root. The parent is used only to build
    // layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.item_buyer_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyerShowPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.playIcon;
      IconFontTextView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if bind is handed a view of
      // another type, even when both children are found.
      return new ItemBuyerShowPicBinding((ConstraintLayout) rootView, img, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
